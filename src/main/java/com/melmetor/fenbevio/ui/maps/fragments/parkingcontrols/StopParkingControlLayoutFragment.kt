/*
 * Shows the stop-parking confirmation panel bound to the activity-shared MapViewModel, so the
 * layout's data-binding expressions and this fragment observe the same state. onCreateView
 * inflates and binds the layout. onActivityCreated then subscribes to two things: the loading
 * flag, which swaps the confirm button's label for a progress bar, and a cancel event that
 * triggers the activity's back press.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentStopParkingControlLayoutBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.EventObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StopParkingControlLayoutFragment : BaseFragment() {

    private lateinit var binding: FragmentStopParkingControlLayoutBinding
    private val mapViewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance(): StopParkingControlLayoutFragment {
            return StopParkingControlLayoutFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentStopParkingControlLayoutBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle rather than the fragment's, so
        // they stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = mapViewModel
        this.binding = binding
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mapViewModel.stopParkingLoading.observe(viewLifecycleOwner) {
            showProgress(it)
        }

        mapViewModel.cancelStopParking.observe(viewLifecycleOwner, EventObserver {
           activity?.onBackPressed()
        })
    }

    private fun showProgress(value: Boolean) {
        binding.pbStopParking.visibility = if (value) View.VISIBLE else View.GONE
        // Clearing the label while loading leaves only the progress bar visible on the button. The
        // confirm text is restored from resources when loading ends.
        binding.btnConfirmStopParking.text = if (value) "" else getString(R.string.confirm)
    }


}
