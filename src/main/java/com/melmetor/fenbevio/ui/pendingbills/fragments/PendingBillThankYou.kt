/*
 * Shows the thank-you screen that ends the pending-bill flow and reports back presses as
 * unhandled, so the hosting activity decides where the user goes next.
 */
package com.melmetor.fenbevio.ui.pendingbills.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentPendingBillThankYouBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

class PendingBillThankYou : BaseFragment(), IOnBackPressed {

    private lateinit var binding: FragmentPendingBillThankYouBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPendingBillThankYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabSuccessUpdate.setOnClickListener {
            FenbevioTrack.trackEvent("tap_finish_add_card")
            // The finish button reuses the activity's back path; under PayBillActivity's handling,
            // the false returned below sends the user to MapActivity.
            activity?.onBackPressed()
        }
    }

    /**
     * Always returns false, so this screen never consumes back itself.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

}
