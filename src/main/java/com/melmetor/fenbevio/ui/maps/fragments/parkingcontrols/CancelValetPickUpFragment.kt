/*
 * Shows the confirmation step for cancelling a valet pick-up, using the MapViewModel shared with
 * the host activity. Each tap on the confirm button calls cancelValetPickUp. A progress observer
 * watches the view model's parking-action loading flag and swaps the button label for a spinner
 * while it is true. There is no decline button here.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCancelValetPickUpLayoutBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CancelValetPickUpFragment : BaseFragment() {
    private val mapViewModel by sharedViewModel<MapViewModel>()
    private lateinit var binding: FragmentCancelValetPickUpLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCancelValetPickUpLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This observes ldParkingActionLoading, not the ldLoading flag that the booking-request
        // cancel screen uses.
        mapViewModel.ldParkingActionLoading.observe(viewLifecycleOwner) { loading ->
            showProgress(loading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirmCancelValetPickUp.setOnClickListener {
            mapViewModel.cancelValetPickUp()
        }
    }

    /**
     * When true, this shows the progress bar and empties the label. When false, it hides the bar
     * and restores the confirm text.
     */
    private fun showProgress(value: Boolean) {
        binding.pbCancelRequest.visibility = when (value) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.btnConfirmCancelValetPickUp.text = when (value) {
            true -> ""
            false -> getString(R.string.confirm)
        }
    }

    companion object {
        fun newInstance(): CancelValetPickUpFragment {
            return CancelValetPickUpFragment()
        }
    }
}
