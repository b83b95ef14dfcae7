/*
 * Shows a bottom sheet for confirming that parking stops, bound through data binding to the
 * activity-wide MapViewModel. The view model's loading flag swaps the confirm button's label for a
 * progress bar, and its cancel event closes the sheet. The binding is created in onCreateView, so
 * the observers added later in onActivityCreated can rely on it.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentStopParkingControlLayoutV2Binding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StopParkingControlLayoutV2Fragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentStopParkingControlLayoutV2Binding
    /**
     * sharedViewModel takes the instance from the host activity's scope, so this sheet sees the
     * same state as the map screen that opened it.
     */
    private val mapViewModel: MapViewModel by sharedViewModel<MapViewModel>()

    companion object {
        fun newInstance(): StopParkingControlLayoutV2Fragment {
            return StopParkingControlLayoutV2Fragment()
        }
    }

    override fun getDialogTag(): String {
        return "stop_parking"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStopParkingControlLayoutV2Binding.inflate(inflater, container, false)
        // Needed so LiveData expressions in the layout update while this view exists and stop once
        // it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = mapViewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mapViewModel.stopParkingLoading.observe(viewLifecycleOwner, Observer { loading ->
            showProgress(loading)
        })

        mapViewModel.cancelStopParking.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    private fun showProgress(loading: Boolean) {
        binding.pbStopParking.visibility = if (loading) View.VISIBLE else View.GONE
        // While loading, the label is emptied so only the progress bar shows on the button;
        // afterwards the confirm text comes back.
        binding.btnConfirmStopParking.text = if (loading) "" else getString(R.string.confirm)
    }
}
