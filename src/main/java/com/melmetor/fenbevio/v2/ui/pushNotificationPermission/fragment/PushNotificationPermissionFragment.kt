/*
 * Shows a prompt asking the user to allow push notifications, and logs an analytics event when it
 * is shown and on each button tap. Close and cancel only finish the host activity. Confirm
 * launches the system POST_NOTIFICATIONS permission request and then finishes the activity.
 */
package com.melmetor.fenbevio.v2.ui.pushNotificationPermission.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPushNotificationPermissionBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

class PushNotificationPermissionFragment : BaseFragment() {
    /**
     * Set in onCreateView, so it can only be read after the view is inflated.
     */
    private lateinit var binding: FragmentPushNotificationPermissionBinding

    // The permission result is not used.
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPushNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged each time the view is created, including after recreation.
        FenbevioTrack.trackEvent("ask_enable_push_notification")

        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_enable_push_notification")
            activity?.finish()
        }

        binding.btnCancelNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_cancel_on_enable_push_notification")
            activity?.finish()
        }

        binding.btnConfirmNotice.setOnClickListener {
            FenbevioTrack.trackEvent("tap_continue_on_enable_push_notification")

            // The activity finishes right after the launch, without waiting for the user's answer.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            activity?.finish()
        }
    }
}
