/*
 * Shows a confirm button that requests valet pick-up through the shared MapViewModel. A tap logs
 * an event and calls requestValetPickUp. The view model's ldParkingActionLoading feed drives
 * showProgress, which swaps the button label for a spinner while the action runs.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentRequestValetPickUpControlLayoutBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RequestValetPickUpControlLayoutFragment : BaseFragment() {
    private lateinit var binding: FragmentRequestValetPickUpControlLayoutBinding

    private val mapViewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance(): RequestValetPickUpControlLayoutFragment {
            return RequestValetPickUpControlLayoutFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentRequestValetPickUpControlLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed and do
        // not reach a binding that belongs to a destroyed view.
        mapViewModel.ldParkingActionLoading.observe(viewLifecycleOwner) {
            showProgress(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirmRequestPickUp.setOnClickListener {
            FenbevioTrack.trackEvent("confirm_request_pickup")
            mapViewModel.requestValetPickUp()
        }
    }

    /**
     * True shows the spinner and blanks the label, and false hides it and restores the confirm
     * text, so the spinner and label always change together.
     */
    private fun showProgress(value: Boolean) {
        binding.pbRequestPickUp.visibility = if (value) View.VISIBLE else View.GONE
        binding.btnConfirmRequestPickUp.text = if (value) "" else getString(R.string.confirm)
    }
}
