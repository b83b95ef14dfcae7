package com.melmetor.fenbevio.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.location.LocationManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.responsemodels.GeneralErrorNetworkResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import okhttp3.ResponseBody
import kotlin.math.abs

class GeneralUtils {
    companion object {

        @JvmStatic
        fun vibrateDevice(context: Context) {
            val vibrator: Vibrator? = ContextCompat.getSystemService(context, Vibrator::class.java)

            // Vibration is skipped quietly when the device has no vibrator service.
            vibrator?.apply {
                // The one-shot effect API exists from API 26; older devices use the deprecated
                // duration overload. Both vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrate(500)
                }
            }
        }

        @JvmStatic
        fun cancelVibration(context: Context) {
            val vibrator: Vibrator? = ContextCompat.getSystemService(context, Vibrator::class.java)
            vibrator?.cancel()
        }

        /**
         * Depending on the type of user - shows toggle or arrow dependent on the user for diff ab-testing
         */
        @JvmStatic
        @Deprecated("will be removed")
        fun showToggleOrArrow(layout: View, user: UserData) {
            val isBelongToCompany = user.companyData != null

            if (!isBelongToCompany) {
                val ivNext = layout.findViewById<ImageView>(R.id.iv_next)
                val ivSwitch = layout.findViewById<SwitchCompat>(R.id.iv_switch)

                ivSwitch?.let {
                    if (user.personalData.userId.toInt() % 2 == 0) {
                        it.visibility = View.VISIBLE
                        ivNext.visibility = View.GONE
                        FenbevioTrack.trackEvent("show_automate_receipts_toggle")
                    } else {
                        it.visibility = View.GONE
                        ivNext.visibility = View.VISIBLE
                        FenbevioTrack.trackEvent("show_automate_receipts_arrow")
                    }
                }
            }
            // Company users always have the whole row hidden, so the toggle/arrow split and its
            // tracking event happen only for users without company data.
            layout.visibility = if (isBelongToCompany) View.GONE else View.VISIBLE
        }

        /**
         * Depending on the type of user - shows toggle or arrow dependent on the user for diff ab-testing
         */
        @JvmStatic
        fun showToggleOrArrow(
            layout: View,
            belongToCompany: Boolean,
            userId: String
        ) {
            val isBelongToCompany = belongToCompany

            if (!isBelongToCompany) {
                val ivNext = layout.findViewById<ImageView>(R.id.iv_next)

                val ivSwitch = layout.findViewById<SwitchCompat>(R.id.iv_switch)

                // Nothing changes on either icon unless the layout has the switch view. The arrow
                // view is then assumed to exist too, since ivNext is used without a null check.
                ivSwitch?.let {
                    // Even ids get the toggle and odd ids the arrow. A non-numeric id makes toInt
                    // throw NumberFormatException, and an id beyond the Int range throws as well.
                    if (userId.toInt() % 2 == 0) {
                        it.visibility = View.VISIBLE
                        ivNext.visibility = View.GONE
                        FenbevioTrack.trackEvent("show_automate_receipts_toggle")
                    } else {
                        it.visibility = View.GONE
                        ivNext.visibility = View.VISIBLE
                        FenbevioTrack.trackEvent("show_automate_receipts_arrow")
                    }
                }
            }
            layout.visibility = if (isBelongToCompany) View.GONE else View.VISIBLE
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            try {
                // From API 23 only the GPS provider counts, so network-only location reports
                // false. Older versions read the system location mode, where any mode other than
                // off counts as enabled.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val locationManager =
                        context.getSystemService(LocationManager::class.java)
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                } else {
                    val locationProviders = Settings.Secure.getInt(
                        context.contentResolver,
                        Settings.Secure.LOCATION_MODE
                    )
                    locationProviders != Settings.Secure.LOCATION_MODE_OFF
                }
            } catch (e: Settings.SettingNotFoundException) {
                // missing setting is treated as location disabled
            }
            // Reached only when the location mode setting is missing, which counts as location
            // being disabled.
            return false
        }

        @JvmStatic
        fun isDarkMode(context: Context): Boolean {
            val currentNightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            // Undefined or unknown night-mode bits are treated as light mode.
            return when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }

        @JvmStatic
        fun initTheme(context: Context) {
            // The context is not used; the app always follows the system night mode setting.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        @JvmStatic
        fun getCenterPointV2(parentView: View): Point {
            // Vertical centre of the map area: the bottom margin is removed, then the difference
            // between the top and bottom padding. Example: height 1000, margin 100, paddings 80
            // and 20 give 1000 - 100 - 60 = 840, so y is 420.
            val height = parentView.height - parentView.resources.getDimensionPixelSize(R.dimen.map_margin_bottom) -
                    abs(
                        parentView.resources.getDimensionPixelSize(R.dimen.map_padding_top_v2) -
                                parentView.resources.getDimensionPixelSize(R.dimen.map_padding_bottom_v2)
                    )
            return Point(parentView.width / 2, height / 2)
        }

        @JvmStatic
        fun showSimpleDialog(context: Context, text: String, title: String? = null) {
            val builder = BaseAlertDialogBuilder(context)
                .setMessage(text)
                .setPositiveButton(R.string.ok) { _, _ ->
                }

            val alertDialog = builder.create()

            // A null or empty title leaves the dialog without a title.
            if (!title.isNullOrEmpty()) {
                alertDialog.setTitle(title)
            }

            alertDialog.show()
        }

        /**
         * The response body can be read only once, so the caller cannot read it again after this.
         * An empty body makes Gson return null, which fails the non-null return type.
         */
        fun handleErrorResponse(errorBody: ResponseBody): GeneralErrorNetworkResponse {
            return Gson().fromJson(
                errorBody.string(),
                GeneralErrorNetworkResponse::class.java
            )
        }
    }
}
