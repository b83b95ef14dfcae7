/*
 * Collects unrelated Android helpers: vibration, an A/B display split on user-id parity, location
 * and night-mode checks, map centring, simple dialogs and error-body parsing in the GeneralUtils
 * companion, plus top-level extensions for login state, link opening, edge-to-edge windows,
 * token-refresh scheduling, fragment guards, null guards and file saving. Most helpers stand
 * alone. Two pairs are coupled by shared names: isUserLoggedOut reads the "FenbevioAppLog"
 * preferences, and setTokensRefreshTimer and clearTokensRefreshTimer both act on the unique work
 * name "refreshTokens". For saving, saveToFile uses MediaStore from Q on and the public Downloads
 * folder below Q, and the returned Uri can be passed to openPdfFile.
 */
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
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.melmetor.fenbevio.ui.SafeClickListener
import com.melmetor.fenbevio.utils.worker.TokenRefreshWorker
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

class GeneralUtils {
    companion object {

        @JvmStatic
        fun vibrateDevice(context: Context) {
            // If the system returns no Vibrator, the apply block is skipped and nothing happens.
            val vibrator: Vibrator? = ContextCompat.getSystemService(context, Vibrator::class.java)

            vibrator?.apply {
                // Both branches give one 500 ms pulse; before O only the deprecated vibrate(long)
                // exists, so the default strength is used there too.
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
            // Stops any vibration in progress, including the 500 ms pulse started by
            // vibrateDevice.
            vibrator?.cancel()
        }

        /**
         * Depending on the type of user - shows toggle or arrow dependent on the user for diff ab-testing
         */
        @JvmStatic
        @Deprecated("will be removed")
        fun showToggleOrArrow(layout: View, user: UserData) {
            // Company users never see the variant: the whole layout is hidden at the end.
            val isBelongToCompany = user.companyData != null

            if (!isBelongToCompany) {
                val ivNext = layout.findViewById<ImageView>(R.id.iv_next)
                val ivSwitch = layout.findViewById<SwitchCompat>(R.id.iv_switch)

                ivSwitch?.let {
                    // Even user ids show the switch and odd ids show the arrow, so "42" gives the
                    // toggle and "7" gives the arrow; each branch logs which variant was shown. If
                    // the layout has no iv_switch, neither view changes and no event is tracked.
                    if (user.personalData.userId.toInt() % 2 == 0) {
                        it.visibility = View.VISIBLE
                        ivNext?.visibility = View.GONE
                        FenbevioTrack.trackEvent("show_automate_receipts_toggle")
                    } else {
                        it.visibility = View.GONE
                        ivNext?.visibility = View.VISIBLE
                        FenbevioTrack.trackEvent("show_automate_receipts_arrow")
                    }
                }
            }
            // This runs in both cases, so a non-company user gets the layout made visible even
            // when iv_switch was not found.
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

                ivSwitch?.let {
                    // The same parity rule as the UserData overload, applied to an id passed as a
                    // string.
                    if (userId.toInt() % 2 == 0) {
                        it.visibility = View.VISIBLE
                        ivNext?.visibility = View.GONE
                        FenbevioTrack.trackEvent("show_automate_receipts_toggle")
                    } else {
                        it.visibility = View.GONE
                        ivNext?.visibility = View.VISIBLE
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
                // From M on, only the GPS provider is checked, so location that is on without GPS
                // counts as off; below M, any LOCATION_MODE other than OFF counts as on.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val locationManager =
                        context.getSystemService(LocationManager::class.java)
                    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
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
            // Reached only when the setting lookup throws; in that case location is reported as
            // disabled.
            return false
        }

        @JvmStatic
        fun isDarkMode(context: Context): Boolean {
            val currentNightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            // UI_MODE_NIGHT_UNDEFINED and any other masked value count as light mode.
            return when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }

        @JvmStatic
        fun initTheme(context: Context) {
            // The context argument is not used; the night-mode setting applies to the whole app
            // and follows the system setting.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        @JvmStatic
        fun getCenterPointV2(parentView: View): Point {
            // The height drops the bottom margin and the difference between the two paddings; abs
            // makes their order irrelevant. Example: height 2000, margin 100, paddings 300 and 100
            // give 2000 - 100 - 200 = 1700, so the point is (width / 2, 850).
            val height = parentView.height - parentView.resources.getDimensionPixelSize(R.dimen.map_margin_bottom) -
                    abs(
                        parentView.resources.getDimensionPixelSize(R.dimen.map_padding_top_v2) -
                                parentView.resources.getDimensionPixelSize(R.dimen.map_padding_bottom_v2)
                    )
            return Point(parentView.width / 2, height / 2)
        }

        @JvmStatic
        fun showSimpleDialog(context: Context, text: String, title: String? = null) {
            // The OK button has an empty handler, so pressing it only dismisses the dialog.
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
         * An empty body gives a response parsed from an empty JSON object, with no fields filled in.
         */
        fun handleErrorResponse(errorBody: ResponseBody): GeneralErrorNetworkResponse {
            // Gson throws a JsonSyntaxException for malformed JSON, and this method does not catch
            // it.
            return Gson().fromJson(
                errorBody.string(),
                GeneralErrorNetworkResponse::class.java
            ) ?: Gson().fromJson("{}", GeneralErrorNetworkResponse::class.java)
        }
    }
}

/**
 * Logged-out means no "user_id" key in "FenbevioAppLog"; the key's value is never read, so even an
 * empty id counts as logged in.
 */
val Context.isUserLoggedOut: Boolean
    get() {
        val sp =
            this.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        val result = !sp.contains("user_id")
        if (result) MyPrint.d("Logged out: $result")
        else MyPrint.e("Logged out: $result")
        return result
    }

// Notification channels whose content is only shown to a logged-in user
fun isNotificationRequiredLogIn(channelId: String?): Boolean = when (channelId) {
    "end_camera_parking",
    "PARKING_ENDS_SOON",
    "PARKING_ENDED",
    "start_camera_parking",
    "ACTIVE_PARKING",
    "VALET_PARKING_TIME_RUNS_OUT",
    "cancel_camera_parking",
    "end_valet" -> true
    else -> false
}

// Opens the link in a non-browser app able to handle it, otherwise falls back to a Custom Tab
fun Activity.openBrowser(url: String) {
    val uri = Uri.parse(url)
    try {
        @Suppress("DEPRECATION")
        startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
            // REQUIRE_NON_BROWSER makes the start fail when only browsers can handle the URI, and
            // REQUIRE_DEFAULT makes it fail when a chooser would be needed; both failures throw
            // ActivityNotFoundException, which leads to the Custom Tab.
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or
                    Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
        })
    } catch (e: ActivityNotFoundException) {
        CustomTabsIntent.Builder().build().launchUrl(this, uri)
    }
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Each click goes through SafeClickListener before onSafeClick runs; the filtering of clicks
    // is done there.
    val safeClickListener = SafeClickListener { v ->
        onSafeClick(v)
    }
    setOnClickListener(safeClickListener)
}

@Suppress("DEPRECATION")
fun Activity.transparentNavigation(systemUiScrim: Int = ContextCompat.getColor(this, R.color.colorNavigationBar)) {
    // The attributes are changed on this object and assigned back at the end, so clearing the
    // translucent flags takes effect.
    val winParams = window.attributes as WindowManager.LayoutParams
    var uiFlags = 0
    // Below M a light status bar cannot be requested, so the bar keeps the scrim colour instead of
    // going transparent behind light icons; the same applies to the navigation bar below O.
    var statusBarColor = systemUiScrim
    var navigationColor = systemUiScrim

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        statusBarColor = Color.TRANSPARENT
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        navigationColor = Color.TRANSPARENT
    }
    // The layout flags let content draw behind both system bars while the bars stay visible; they
    // are combined with any light-icon flags set above.
    window.decorView.systemUiVisibility =
        uiFlags or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    // The translucent flags are cleared because the window ignores statusBarColor and
    // navigationBarColor while they are set.
    winParams.flags = winParams.flags and (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION).inv()
    window.statusBarColor = statusBarColor
    window.navigationBarColor = navigationColor

    window.attributes = winParams
}

/**
 * True only on O or later in portrait orientation; every other case returns false.
 */
fun Activity.shouldNotZoomIn() =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun setTokensRefreshTimer(context: Context, delayedMsTime: Long): UUID {
    // The worker runs only after the delay has passed and a network connection is available.
    val workRequest = OneTimeWorkRequestBuilder<TokenRefreshWorker>()
        .setInitialDelay(delayedMsTime, TimeUnit.MILLISECONDS)
        .setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        )
        .build()
    val id = workRequest.id
    MyPrint.d("refresh timer: enqueue a task worker $id (will replace the another in a queue or append), delay = ${DateUtils.milliSecondsToTime(delayedMsTime)} ", "TOKEN")

    WorkManager
        .getInstance(context)
        .enqueueUniqueWork("refreshTokens", ExistingWorkPolicy.REPLACE, workRequest)
    return id
}

fun clearTokensRefreshTimer(context: Context) {
    MyPrint.d("The worker with name \"refreshTokens\" is cancelled", "TOKEN")
    // Uses the same unique name as setTokensRefreshTimer, so any pending refresh is cancelled.
    WorkManager.getInstance(context).cancelUniqueWork("refreshTokens")
}

fun Fragment.checkIfFragmentAttachedToContext(block: Context.() -> Unit, onError: () -> Unit = {}) {
    // Checking isAdded and context first keeps requireContext from throwing on a detached
    // fragment; in that case onError runs instead.
    if (isAdded && context != null)
        requireContext().block()
    else
        onError.invoke()
}

fun Fragment.checkIfFragmentAttachedToActivity(block: FragmentActivity.() -> Unit, onError: () -> Unit = {}) {
    if (isAdded && activity != null)
        requireActivity().block()
    else
        onError.invoke()
}

fun <T> MutableLiveData<T>.notifyObserver() {
    // The current value is posted again so observers fire after the held object was changed in
    // place. postValue delivers on the main thread, so this can be called from a background
    // thread.
    this.postValue(this.value)
}

// Returns the non-null elements, or leaves through closure when any of them is null
fun <T> guardLet(vararg elements: T?, closure: () -> Nothing): List<T> {
    // guardLet(a, b) returns listOf(a, b) when both are non-null; guardLet(a, null) calls closure,
    // whose Nothing return type forces the caller to return or throw there.
    return if (elements.all { it != null }) {
        elements.filterNotNull()
    } else {
        closure()
    }
}

fun <T> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    // If any element is null the closure is not called; otherwise the list keeps the order of the
    // arguments.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}

fun saveFile(body: ResponseBody?, path: String): String {
    var result = ""
    // An empty string means no body or a failed write; on success the path itself is returned.
    if ( body == null) return result
    var inputStream: InputStream? = null
    try {
        inputStream = body.byteStream()
        FileOutputStream(path).use { outputStream ->
            var read: Int
            val bufferSize = 1024 * 4
            val buffer = ByteArray(bufferSize)
            // The body is copied in 4 KB chunks until read returns -1 at the end of the stream.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        }
        result = path
    } catch (e: Exception) {
        MyPrint.e("saveFile", e.toString())
    } finally {
        // The input stream is closed whether or not the copy succeeded; the output stream is
        // closed by use.
        inputStream?.close()
    }
    return result
}

val Context.isBetaNewUi: Boolean
    get() = true

/**
 * A null context gives null without reading or closing the stream.
 */
fun InputStream.saveToFile(context: Context?, fileName: String): Uri? = if (context != null) {
    val uri = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> this.saveFileUsingMediaStore(context, fileName)
        else -> this.saveFile(context, fileName)
    }
    uri
} else null

fun InputStream.saveFileToPackageDir(context: Context, fileName: String): File {
    // Writes to the app-specific external folder and overwrites any file with the same name; both
    // streams are closed by use.
    val file = File(context.getExternalFilesDir(null), fileName)
    this.use { input ->
        file.outputStream().use { output ->
            input.copyTo(output)
        }
    }
    return file
}

fun InputStream.saveFile(context: Context, fileName: String): Uri {
    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
    this.use { input -> file.outputStream().use { input.copyTo(it) } }
    // FileProvider needs a provider declared with the authority packageName + ".provider" and a
    // path that covers the Downloads folder; otherwise getUriForFile throws.
    return FileProvider.getUriForFile(context, (context.applicationContext.packageName + ".provider"), file)
}

@RequiresApi(Build.VERSION_CODES.Q)
fun InputStream.saveFileUsingMediaStore(context: Context, fileName: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // The MIME type is always PDF, whatever the contents of the stream.
        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
    }
    val resolver = context.contentResolver
    // If insert returns null, the stream is not read and null is returned.
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
    uri?.let {
        use { input ->
            resolver.openOutputStream(it)!!.use { output ->
                input.copyTo(output, 8 * 1024)
            }
        }
    }
    return uri
}

fun Context.openPdfFile(uri: Uri) {
    Intent().apply {
        action = Intent.ACTION_VIEW
        // The type comes from the content resolver; the read grant lets the viewing app open a
        // content or FileProvider Uri it could not read otherwise.
        setDataAndType(uri, contentResolver.getType(uri))
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }.also {
        startActivity(it)
    }
}
