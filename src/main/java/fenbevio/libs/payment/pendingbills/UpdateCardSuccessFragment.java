/*
 * Shows a confirmation after a card update. Its floating button logs the finish tap and pops the
 * top entry of the activity's fragment back stack to leave the screen.
 */
package fenbevio.libs.payment.pendingbills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.analytics.events.EventTracker;
import fenbevio.libs.payment.R;

public class UpdateCardSuccessFragment extends Fragment {

    public static UpdateCardSuccessFragment newInstance (Bundle args) {
    UpdateCardSuccessFragment fragment = new UpdateCardSuccessFragment();
    fragment.setArguments(args);
    return fragment;
}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_card_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FloatingActionButton fabSuccessUpdate = view.findViewById(R.id.fab_success_update);
        fabSuccessUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("tap_finish_add_card", "payment_failed_add_card", null);
                // Returns early when the fragment has no activity, because the back stack can only
                // be reached through the activity.
                if (getActivity() == null) {
                    return;
                }
                // popBackStack is asynchronous, so the pop happens when the fragment manager next
                // runs its pending transactions, not during this click.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }
}
