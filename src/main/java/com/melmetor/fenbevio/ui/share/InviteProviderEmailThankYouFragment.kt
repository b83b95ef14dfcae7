/*
 * A thank-you screen that logs a completed provider invite when its button is tapped and then goes
 * back. The view binding is created in onCreateView before onActivityCreated uses it.
 * getProviderBundle reads the invited zones and the view-message id from the "FenbevioAppLog"
 * preferences, then clears them. Each stored value is therefore reported with one event only.
 */
package com.melmetor.fenbevio.ui.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentRequestParkingEmailThankYouBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

class InviteProviderEmailThankYouFragment : BaseFragment() {
    /**
     * Set in onCreateView; touching it before then throws.
     */
    private lateinit var binding: FragmentRequestParkingEmailThankYouBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRequestParkingEmailThankYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            btnOkayThankYou.setOnClickListener {
                // The bundle is built before going back, while the fragment still has a context.
                // With no context both values would be null.
                FenbevioTrack.trackEvent("finalize_invite_provider", getProviderBundle())
                activity?.onBackPressed()
            }
        }
    }

    private fun getProviderBundle(): Bundle {
        // "-1" is returned when the key is missing, such as on a second tap after the keys were
        // cleared.
        val str =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getString("invited_zones", "-1")
        val vmId =
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.getString("view_message_id", "-1")
        // Putting null removes the key, so a later read falls back to "-1". apply() writes
        // asynchronously.
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            ?.edit()
            ?.putString("invited_zones", null)
            ?.apply()
        context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            ?.edit()
            ?.putString("view_message_id", null)
            ?.apply()
        return bundleOf(
            "request_via" to "recommendation",
            "invited_zones" to str,
            "view_message_id" to vmId
        )
    }
}
