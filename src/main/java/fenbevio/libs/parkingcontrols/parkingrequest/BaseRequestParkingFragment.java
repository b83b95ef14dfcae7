/*
 * Fragment base adding an overridable back-press hook that returns true by default.
 */
package fenbevio.libs.parkingcontrols.parkingrequest;

import androidx.fragment.app.Fragment;

public class BaseRequestParkingFragment extends Fragment {

    public boolean onBackPressed(){
        return true;
    }
}
