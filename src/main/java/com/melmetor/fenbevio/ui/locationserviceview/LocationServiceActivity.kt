/*
 * The permission screen checks the grant on every resume, so coming back from the settings page
 * closes it once the user has allowed access. The view model keeps whether background access is
 * required too, and isPermissionGranted reads it.
 */
package com.melmetor.fenbevio.ui.locationserviceview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.FragmentLocationPermissionDisabledBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown when location permission is missing (BaseActivity.showNeedLocationPermission). Confirm
 * opens the app's system settings; the screen closes by itself once the needed permission is
 * granted, or on cancel or close. Extra "is_always_needed" asks for background access as well.
 */
class LocationServiceActivity : BaseActivity() {

    private val viewModel: LocationServiceViewModel by viewModel()

    private lateinit var binding: FragmentLocationPermissionDisabledBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLocationPermissionDisabledBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra means foreground access is enough.
        viewModel.setAlwaysNeeded(intent.getBooleanExtra("is_always_needed", false))

        binding.btnConfirmNotice.setOnClickListener {
            // The package URI opens this app's own page in the system settings.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
        binding.btnCancelNotice.setOnClickListener { finish() }
        binding.btnClose.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first start, so a screen opened while the permission is already
        // granted closes at once.
        if (isPermissionGranted()) finish()
    }

    private fun isPermissionGranted(): Boolean {
        // Coarse location stands for the foreground grant.
        val foreground = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        // Background access is a separate permission only from API 29 on.
        return if (viewModel.ldAlwaysNeeded.value == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and later with background access required, while-in-use access alone keeps
            // the screen open.
            foreground && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            foreground
        }
    }
}
