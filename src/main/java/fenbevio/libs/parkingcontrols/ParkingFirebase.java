/*
 * Plain data holder for a valet parking record: the car number and three flags for pickup
 * requested, user confirmed and worker checked in. Public fields, an empty constructor and getter
 * and setter pairs let a reflective mapper build an instance and fill it by name.
 */
package fenbevio.libs.parkingcontrols;

public class ParkingFirebase {

    public String car_num;
    public boolean pickup_requested;
    public boolean user_confirmed;
    public boolean worker_checked_in;

    /**
     * Leaves car_num null and every flag false.
     */
    public ParkingFirebase(){
    }

    /**
     * Copies the four values as given, without checks.
     */
    public ParkingFirebase(String car_num, boolean pickup_requested,
                           boolean user_confirmed, boolean worker_checked_in){
        this.car_num = car_num;
        this.pickup_requested = pickup_requested;
        this.user_confirmed = user_confirmed;
        this.worker_checked_in = worker_checked_in;
    }
    public String getCar_num() {
        return car_num;
    }

    public boolean isPickup_requested() {
        return pickup_requested;
    }

    public boolean isUser_confirmed() {
        return user_confirmed;
    }

    public boolean isWorker_checked_in() {
        return worker_checked_in;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setPickup_requested(boolean pickup_requested) {
        this.pickup_requested = pickup_requested;
    }

    public void setUser_confirmed(boolean user_confirmed) {
        this.user_confirmed = user_confirmed;
    }

    public void setWorker_checked_in(boolean worker_checked_in) {
        this.worker_checked_in = worker_checked_in;
    }
}
