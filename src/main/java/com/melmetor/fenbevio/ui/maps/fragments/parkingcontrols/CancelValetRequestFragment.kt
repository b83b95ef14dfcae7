/*
 * Shows a button that cancels a pending valet request through the activity-scoped MapViewModel.
 * While the model's parking-action loading flag is true, the button shows a progress bar in place
 * of its label. The binding is inflated in onCreateView, and both later callbacks rely on it being
 * set by then.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCancelValetRequestLayoutBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CancelValetRequestFragment : BaseFragment() {

    private lateinit var binding: FragmentCancelValetRequestLayoutBinding

    /**
     * Shared at activity scope, so the loading flag and cancel call reach the same MapViewModel
     * instance the host activity uses.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()

    companion object {
        fun newInstance() = CancelValetRequestFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelValetRequestLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(mapViewModel) {
            // Observed with viewLifecycleOwner so updates stop when the view is destroyed and
            // never touch a stale binding.
            ldParkingActionLoading.observe(viewLifecycleOwner) { showProgress(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancelRequestValet.setOnClickListener { mapViewModel.cancelRequestValet() }
    }

    private fun showProgress(value: Boolean) {
        binding.pbStopParking.isVisible = value
        // While loading, the text is blanked so only the spinner shows on the button; when loading
        // ends, the label is reloaded from resources.
        binding.btnCancelRequestValet.text = if (value) "" else getString(R.string.cancel_request)
    }
}
