package fenbevio.libs.parkingcontrols.parkingrequest;

import b.l.a.h_2;

public class BaseRequestParkingFragment extends h_2 {

    /**
     * Returning true lets the back press proceed; subclasses return false to keep the screen open.
     */
    public boolean onBackPressed(){
        return true;
    }
}
