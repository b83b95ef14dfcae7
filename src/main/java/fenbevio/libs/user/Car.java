/*
 * One car in the car picker. The id, registration and company flag are fixed when it is made, and
 * only the checked flag changes afterwards.
 */
package fenbevio.libs.user;

/**
 * A car of the user: its backend id and registration number. A company car is not the user's to
 * edit or remove. The checked flag is the car picker's selection.
 */
public class Car {

    private final int carId;
    private final String regNum;
    private final boolean companyCar;
    private boolean checked;

    public Car(int carId, String regNum, boolean companyCar) {
        this.carId = carId;
        this.regNum = regNum;
        this.companyCar = companyCar;
    }

    public int getCarId() {
        return carId;
    }

    public String getRegNum() {
        return regNum;
    }

    /**
     * Depends only on the company flag: a company car gives false, and any other car gives true.
     */
    public boolean canEdit() {
        return !companyCar;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
