/*
 * Provides the shared behaviour for screens that extend BaseActivity: adding fragments with
 * direction-specific animations, caching dialogs for lost connectivity, progress, app updates and
 * auto-dismissing messages, keyboard and system-bar helpers, notification and location permission
 * checks, and logout. Activity launches and finishes pass through the overridden
 * startActivityForResult and finish, so enter and exit transitions follow
 * getActivityTransitionDirection when isBetaNewUi is on. startActivityWithoutAnimation turns that
 * enter transition off for one launch through the withoutAnimation flag. Dialogs are created
 * lazily and kept in fields, and the progress dialog is dismissed in onDestroy. Subclasses change
 * behaviour through open hooks such as getNavHostFragmentId, getActivityTransitionDirection and
 * setUpViewWithRemoteConfig.
 */
package com.melmetor.fenbevio.base

import android.Manifest
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.Navigation
import androidx.work.WorkManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.authentication.AuthenticationActivity
import com.melmetor.fenbevio.ui.customviews.AutoDismissAlertDialogBuilder
import com.melmetor.fenbevio.ui.locationserviceview.LocationServiceActivity
import com.melmetor.fenbevio.utils.isBetaNewUi
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment

abstract class BaseActivity: AppCompatActivity() {
    /**
     * Bound to the Looper of the thread that first calls showNoInternetAlertWithDelay, and created
     * only on that first call.
     */
    private lateinit var noInternetHandler: Handler
    /**
     * One shared runnable, so dismissNoInternetAlert can remove every pending delayed show with a
     * single removeCallbacks.
     */
    private lateinit var noInternetRunnable: Runnable

    /**
     * Built on first use by showNoInternetAlert and then reused, so at most one no-internet dialog
     * exists for each activity.
     */
    private lateinit var dlgNoInternet: AlertDialog
    /**
     * Read by both startActivityForResult overrides; it is true only while
     * startActivityWithoutAnimation is inside its startActivity call.
     */
    private var withoutAnimation = false
    /**
     * Progress dialog created lazily by showProgressDialog or hideProgressDialog and reused for
     * the life of the activity.
     */
    private var dialog: AlertDialog? = null

    /**
     * Locks the activity into portrait mode, except on Android 8.0 (API 26).
     **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 26 the platform throws if a translucent activity requests a fixed orientation, so
        // that one version keeps its default orientation.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * add fragment
     */
    fun addFragment(
        baseFragment: BaseFragment,
        layoutId: Int,
        addToBackStack: Boolean,
        backStackName: String?
    ) {
        // Only records an analytics event; the transaction still runs, and the
        // commitAllowingStateLoss variants below accept a saved state.
        if (supportFragmentManager.isStateSaved) {
            FenbevioTrack.trackEvent(
                "add_fragment_error",
                bundleOf("name" to "baseFragment.fragmentName"))
        }
        // isInstance is true when the new fragment belongs to the class of an already added
        // fragment, or to a subclass of it. In that case the method returns without adding the new
        // fragment.
        for (addedFragment in supportFragmentManager.fragments) {
            if (addedFragment::class.java.isInstance(baseFragment)) {
                addedFragment.onDestroy()
                return
            }
        }
        val ft = supportFragmentManager.beginTransaction()
        // commitNow cannot be combined with addToBackStack, so a back-stack add is committed
        // asynchronously and a plain add is committed at once.
        if (addToBackStack) {
            // The arguments are enter, exit, popEnter and popExit. A 0 leaves the fragment
            // underneath unanimated, so only the new fragment slides up on entry and down on pop.
            ft.setCustomAnimations(
                R.animator.enter_from_bottom,
                0,
                0, R.animator.exit_to_bottom)
            ft.addToBackStack(backStackName)
            ft.add(layoutId, baseFragment)
            ft.commitAllowingStateLoss()
        } else {
            ft.add(layoutId, baseFragment)
            ft.commitNowAllowingStateLoss()
        }
    }

    /**
     * A call with exactly four arguments resolves to the overload above, because Kotlin prefers a
     * candidate that needs no default values. The default BOTTOM here only matters when
     * fromDirection is passed by name.
     */
    fun addFragment(
        baseFragment: BaseFragment,
        layoutId: Int,
        addToBackStack: Boolean,
        backStackName: String?,
        fromDirection: Int = BOTTOM
    ) {
        if (supportFragmentManager.isStateSaved) {
            FenbevioTrack.trackEvent(
                "add_fragment_error",
                bundleOf("name" to "baseFragment.fragmentName"))
        }
        for (addedFragment in supportFragmentManager.fragments) {
            if (addedFragment::class.java.isInstance(baseFragment)) {
                addedFragment.onDestroy()
                return
            }
        }
        val ft = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            // LEFT and RIGHT both use the horizontal slide pair. Any other value, TOP included,
            // falls back to the bottom animators.
            if (fromDirection == LEFT || fromDirection == RIGHT) {
                ft.setCustomAnimations(
                    R.anim.anim_slide_in_right_to_left,
                    R.anim.anim_slide_out_right_to_left,
                    R.anim.anim_slide_in_left_to_right,
                    R.anim.anim_slide_out_left_to_right)
            } else {
                ft.setCustomAnimations(
                    R.animator.enter_from_bottom,
                    0,
                    0, R.animator.exit_to_bottom)
            }
            ft.addToBackStack(backStackName)
            ft.add(layoutId, baseFragment)
            ft.commitAllowingStateLoss()
        } else {
            ft.add(layoutId, baseFragment)
            ft.commitNowAllowingStateLoss()
        }
    }

    /**
     * add fragment
     */
    fun addFragmentSlideDown(
        baseFragment: BaseFragment,
        layoutId: Int,
        addToBackStack: Boolean,
        backStackName: String?
    ) {
        if (supportFragmentManager.isStateSaved) {
            FenbevioTrack.trackEvent(
                "add_fragment_error",
                bundleOf("name" to "baseFragment.fragmentName"))
        }
        for (addedFragment in supportFragmentManager.fragments) {
            if (addedFragment::class.java.isInstance(baseFragment)) {
                addedFragment.onDestroy()
                return
            }
        }
        val ft = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            // Uses the same flow as addFragment, but the new fragment enters from the top and
            // exits back to the top when popped.
            ft.setCustomAnimations(
                R.animator.enter_from_top,
                0,
                0, R.animator.exit_to_top)
            ft.addToBackStack(backStackName)
            ft.add(layoutId, baseFragment)
            ft.commitAllowingStateLoss()
        } else {
            ft.add(layoutId, baseFragment)
            ft.commitNowAllowingStateLoss()
        }
    }

    /**
     * add fragment
     */
    fun addFragmentWithoutAnimation(
        baseFragment: BaseFragment,
        layoutId: Int,
        addToBackStack: Boolean,
        backStackName: String?
    ) {
        // Unlike the animated variants, a duplicate found here is removed in its own transaction.
        // The method still returns without adding baseFragment, so a second call is needed to add
        // it.
        for (addedFragment in supportFragmentManager.fragments) {
            if (addedFragment::class.java.isInstance(baseFragment)) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(addedFragment)
                    .commitAllowingStateLoss()
                return
            }
        }
        val ft = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            ft.addToBackStack(backStackName)
            ft.add(layoutId, baseFragment)
            ft.commitAllowingStateLoss()
        } else {
            ft.add(layoutId, baseFragment)
            ft.commitNowAllowingStateLoss()
        }
    }

    /**
     * show bottom sheet dialog fragment
     */
    fun showBottomSheetDialogFragment(
        fragment: BottomSheetDialogFragment,
        tag: String = "dialog"
    ) {
        // Base sheets are de-duplicated by their own dialog tag, so a second show while one is
        // attached does nothing. Other sheets are always shown under the given tag.
        if (fragment is BaseBottomSheetDialogFragment) {
            val dialogTag = fragment.getDialogTag()
            if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
                fragment.show(supportFragmentManager, dialogTag)
            }
        } else {
            fragment.show(supportFragmentManager, tag)
        }
    }

    fun hideKeyboard(view: View) {
        // Clearing focus first stops the focused view from asking for the keyboard again after it
        // is hidden.
        view.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun showKeyboard(view: View) {
        // The 100 ms delay lets the view attach and get a window token before focus and the
        // keyboard are requested.
        view.postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            if (view is EditText) {
                // Puts the cursor after the last character, for example at index 5 for the text
                // "hello".
                view.setSelection(view.text.length)
            }
        }, 100)
    }

    fun getStatusBarHeight(): Int {
        var result: Int = 0
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimen is missing, and in that case the height
        // stays 0.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    protected fun startAuthenticationActivity() {
        // Writes the flag asynchronously before the authentication screen starts; presumably that
        // screen reads it to know it was reached by sign-out.
        with(getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()) {
            putBoolean("JUST_SIGN_OUT", true)
            apply()
        }
        val intent = Intent(this@BaseActivity, AuthenticationActivity::class.java)
        // Forwards any deep-link data from this activity's own intent, so a login link such as one
        // handled by getMagicCode survives the switch.
        intent.data = this@BaseActivity.intent.data
        startActivityWithoutAnimation(intent)
        // Closes this activity and every activity below it in the same task that shares its
        // affinity, so the user cannot navigate back into the signed-in screens.
        finishAffinity()
    }

    override fun finish() {
        super.finish()
        // Pending transitions must be set right after finish, so the exit animation is chosen here
        // for every finish call.
        setUpFinishAnimation()
    }

    fun finishWithoutAnimation() {
        super.finish()
        // Skips setUpFinishAnimation. It applies only the pop animations from an ActivityNavigator
        // destination, if the intent carries any.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    open fun setUpFinishAnimation() {
        if (isBetaNewUi(this)) {
            setUpExitActivityTransition()
        } else {
            ActivityNavigator.applyPopAnimationsToPendingTransition(this)
        }
    }

    protected fun getMagicCode(): String? {
        intent?.data?.let {
            // Both the path and the full URI string are checked. A URI whose path ends in
            // /login/app/X returns X, while any other URI, or no data at all, returns null.
            if (it.path.toString().contains("/login/app/")
                || it.toString().contains("/login/app/")
            ) {
                return it.lastPathSegment
            }
        }
        return null
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    open fun setUpViewWithRemoteConfig() {
        // set up view with remote experiment
    }

    protected fun showNoInternetAlert() {
        // isInitialized on the lateinit field lets the dialog be built once and reused.
        if (!::dlgNoInternet.isInitialized) {
            MyPrint.d("create an internet dialog", "APP_SETUP")
            dlgNoInternet = createNoInternetAlert(this)
        }
        // The isShowing check stops a repeat show from stacking dialogs. The try block swallows
        // the BadTokenException thrown when the window token is no longer valid.
        if (!isFinishing && !dlgNoInternet.isShowing) {
            MyPrint.d("show no internet dialog", "APP_SETUP")
            try { dlgNoInternet.show() } catch (e: WindowManager.BadTokenException) { /* ignore */ }
        }
    }

    protected fun showNoInternetAlertWithDelay(milli: Long = 0) {
        // If the current thread has no Looper the handler stays uninitialized, so this must be
        // called from a Looper thread such as the main thread.
        if (!::noInternetHandler.isInitialized) {
            Looper.myLooper()?.let { looper ->
                noInternetHandler = Handler(looper)
            }
        }

        if (!::noInternetRunnable.isInitialized) {
            noInternetRunnable = object : Runnable {
                override fun run() {
                    showNoInternetAlert()
                }
            }
        }
        // Each call adds another delayed run of the same runnable. showNoInternetAlert ignores
        // repeats while the dialog is already showing.
        noInternetHandler.postDelayed(noInternetRunnable, milli)
    }

    protected fun dismissNoInternetAlert() {
        // removeCallbacks drops every pending copy of the runnable, so an alert that has not
        // appeared yet never appears.
        if (::noInternetHandler.isInitialized && ::noInternetRunnable.isInitialized) {
            noInternetHandler.removeCallbacks(noInternetRunnable)
        }

        if (::dlgNoInternet.isInitialized && dlgNoInternet.isShowing) {
            dlgNoInternet.dismiss()
        }
    }

    /**
     * The dialog cannot be cancelled, so its only exit is the OK button, which calls
     * finishAffinity. Otherwise it stays until dismissNoInternetAlert hides it.
     */
    private fun createNoInternetAlert(context: Context): AlertDialog {
        val progressBar = ProgressBar(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        progressBar.layoutParams = params
        return BaseAlertDialogBuilder(context)
            .setTitle(R.string.general_network_error)
            .setCancelable(false)
            .setView(progressBar)
            .setMessage(R.string.network_error_msg)
            .setPositiveButton(R.string.ok) { _, _ ->
                finishAffinity()
            }
            .create()
    }

    protected fun checkForUpdate(requestForUpdate: Int) {
        // A flexible update lets the user keep using the app while the update downloads in the
        // background.
        val appUpdateManager = AppUpdateManagerFactory.create(this@BaseActivity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE)
            ) {
                try {
                    // Start an update.
                    appUpdateManager.registerListener(object : InstallStateUpdatedListener {
                        override fun onStateUpdate(installState: InstallState) {
                            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                                alertUpdateCompleted(appUpdateManager)
                            } else if (installState.installStatus() == InstallStatus.INSTALLED
                                || installState.installStatus() == InstallStatus.CANCELED
                                || installState.installStatus() == InstallStatus.FAILED
                            ) {
                                appUpdateManager.unregisterListener(this)
                            }
                        }
                    })
                    // requestForUpdate is the request code with which the update flow result
                    // returns to this activity.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this@BaseActivity,
                        requestForUpdate)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * completeUpdate installs the downloaded update and restarts the app, so it runs only after
     * the user confirms.
     */
    internal fun alertUpdateCompleted(appUpdateManager: AppUpdateManager) {
        try {
            BaseAlertDialogBuilder(this@BaseActivity)
                .setMessage(R.string.updated_completed)
                .setPositiveButton(R.string.updated_completed_button) { _, _ ->
                    appUpdateManager.completeUpdate()
                }.create().show()
        } catch (e: Exception) {
            // If the confirmation dialog cannot be shown, the update is installed without asking.
            e.printStackTrace()
            appUpdateManager.completeUpdate()
        }
    }

    open fun areNotificationsEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The app-level switch is checked first. After that, any channel set to
            // IMPORTANCE_NONE counts as disabled, while an empty channel list leaves the result
            // true.
            if (!notificationManager.areNotificationsEnabled()) {
                return false
            }

            val channels = notificationManager.notificationChannels
            for (channel in channels) {
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }

            true
        } else {
            // Before API 26 there are no channels, so only the app-level switch is used.
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    }

    open fun showNeedLocationPermission(isAlwaysNeeded: Boolean) {
        val intent = Intent(this@BaseActivity, LocationServiceActivity::class.java)
        // LocationServiceActivity receives the flag as the boolean extra "is_always_needed".
        intent.putExtra("is_always_needed", isAlwaysNeeded)
        startActivity(intent)
    }

    fun hasLocationPermissions(): Boolean {
        // From API 29 background location is a separate permission. This lets a granted foreground
        // permission be logged as either allow_all_time or allow_only_while_using_the_app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The deny option is logged only when the rationale flag is true for both the
                // coarse and the fine permission; every other denial is logged as
                // deny_and_dont_ask_again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    FenbevioTrack.trackEvent(
                        "set_location_permission",
                        bundleOf("allow" to 0,
                            "option" to "deny"))
                } else {
                    FenbevioTrack.trackEvent(
                        "set_location_permission",
                        bundleOf("allow" to 0,
                            "option" to "deny_and_dont_ask_again"))
                }
                false
            } else if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                FenbevioTrack.trackEvent(
                    "set_location_permission",
                    bundleOf("allow" to 1,
                        "option" to "allow_all_time"))
                true
            } else {
                FenbevioTrack.trackEvent(
                    "set_location_permission",
                    bundleOf("allow" to 1,
                        "option" to "allow_only_while_using_the_app"))
                true
            }
        } else {
            // Below API 29 there is no separate background permission, so a granted coarse
            // permission is logged as allow_all_time.
            return if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                FenbevioTrack.trackEvent(
                    "set_location_permission",
                    bundleOf("allow" to 1,
                        "option" to "allow_all_time"))
                true
            } else {
                FenbevioTrack.trackEvent(
                    "set_location_permission",
                    bundleOf("allow" to 0,
                        "option" to "deny"))
                false
            }
        }

    }

    protected fun transparentStatusBar() {
        // Sets the flag that lets the window draw the system bar backgrounds, which statusBarColor
        // requires, and clears the translucent flag that would override the transparent color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT
    }

    protected fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val resources = resources
        // Huawei devices, matched case-insensitively, always take the display-metrics path. Other
        // devices report the system dimen only when hasNavBar is true, and 0 otherwise.
        val id = if (hasNavBar(resources) && !Build.MANUFACTURER.contains("huawei", true)) {
            resources.getDimensionPixelSize(resourceId)
        } else if (Build.MANUFACTURER.contains("huawei", true)) {
            getNavigationBarSizeHuawei()
        } else 0
        return id
    }

    private fun hasNavBar(resources: Resources): Boolean {
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // Defaults to true when the framework resource config_showNavigationBar cannot be found.
        val hasNav = if (id > 0) {
            resources.getBoolean(id)
        } else true

        // The emulator property overrides the resource value
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure is
            // logged, and the resource value is returned.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val get = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = get.invoke(systemPropertiesClass, "qemu.hw.mainkeys")

            // A value of "1" means hardware keys, so there is no navigation bar, and "0" forces
            // one. Any other value keeps the resource answer.
            if ("1" == navBarOverride) {
                return false
            } else if ("0" == navBarOverride) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasNav
    }

    private fun getNavigationBarSizeHuawei(): Int {
        val window = this.windowManager?.defaultDisplay
        if (window == null) return 0
        val test = DisplayMetrics()
        window.getRealMetrics(test)
        val dm = DisplayMetrics()
        window.getMetrics(dm)
        // Real metrics include the system bars, while getMetrics excludes the navigation bar. For
        // example, a real height of 2340 and an app height of 2210 give 130.
        return test.heightPixels - dm.heightPixels
    }

    fun showUnknownDynamicLink() {
        val dialog =
            BaseAlertDialogBuilder(this@BaseActivity).setMessage(getString(R.string.update_app_message))
        dialog.setTitle(getString(R.string.update_app_title))
        dialog.setCancelable(false)
        dialog.setNegativeButton(getString(R.string.cancel)) { d1, i1 ->
            FenbevioTrack.trackEvent("tap_cancel_update_app_dynamic_link")
            d1.dismiss()
        }
        dialog.setPositiveButton(getString(R.string.update_app_button)) { d1, i1 ->
            try {
                // Tries the Play Store app through the market scheme. If no activity handles it,
                // the browser fallback below opens the same package page.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }

            FenbevioTrack.trackEvent("tap_update_app_dynamic_link")
            d1.dismiss()
            // The current activity is closed after the store is opened, but only when the user
            // chooses update; cancel just dismisses the dialog.
            finish()
        }
        dialog.show()
        FenbevioTrack.trackEvent("show_update_app_dynamic_link")
    }

    protected fun cancelNotification(isEnded: Boolean) {
        val notificationManager = NotificationManagerCompat.from(this)
        // The first notification ID is cancelled only when isEnded is true. The IDs below and both
        // WorkManager tags are cleared on every call.
        if (isEnded) {
            notificationManager.cancel(1347285855)
        }
        notificationManager.cancel(-87698885)
        notificationManager.cancel(-2530509)
        notificationManager.cancel(-1121592190)
        notificationManager.cancel(1381783283)
        notificationManager.cancel(1954097964)
        notificationManager.cancel(1166754331)
        notificationManager.cancel(1833395459)

        // Cancelling by tag also stops pending or periodic work, so no later worker can post these
        // notifications again.
        WorkManager.getInstance(this).run {
            cancelAllWorkByTag("PARKING_ENDED")
            cancelAllWorkByTag("parkings")
        }
    }

    protected fun performLogout() {
        // Notifications and scheduled work are cleared first, because startAuthenticationActivity
        // finishes this task and leaves no later chance to do it.
        cancelNotification(true)
        startAuthenticationActivity()
    }

    private fun showAutoDismissDialog(
        layoutResourceId: Int,
        textMessage: String? = null,
        paddingBottom: Int? = null
    ) {
        AutoDismissAlertDialogBuilder(this)
            .apply {
                setView(layoutResourceId)

                // Optional values are applied only when non-null, so the layout's own text and
                // padding stay otherwise.
                textMessage?.let {
                    setTextMessage(it)
                }

                paddingBottom?.let {
                    setPaddingBottom(it)
                }
            }
            .create()
            .show()
    }

    fun showInfoAutoDismissDialog(textMessage: String?, paddingBottom: Int? = null) {
        showAutoDismissDialog(
            R.layout.alert_dialog_auto_dismiss_info,
            textMessage,
            paddingBottom)
    }

    fun showErrorAutoDismissDialog(textMessage: String?, paddingBottom: Int? = null) {
        showAutoDismissDialog(
            R.layout.alert_dialog_auto_dismiss_error,
            textMessage,
            paddingBottom)
    }

    /**
     * Returns false when both fine and coarse are already granted. Otherwise it asks for both and
     * returns true, so true means a request is pending.
     */
    fun Context.checkLocationPermissionAPI28(requestCode: Int): Boolean {
        return if (checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION)
            && checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            false
        } else {
            // Context has no requestPermissions member, so this call resolves to the enclosing
            // activity. The result arrives in this activity's onRequestPermissionsResult with the
            // given request code.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), requestCode
            )
            true
        }
    }

    /**
     * Performs the same check and request as checkLocationPermissionAPI28.
     */
    private fun Context.checkLocationPermissionAPI29(requestCode: Int): Boolean {
        return if (checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION)
            && checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            false
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), requestCode
            )
            true
        }
    }

    private fun Context.checkBackgroundLocationPermissionAPI30(
        requestCode: Int
    ): Boolean {
        // Returns false if background location is already granted. Otherwise it requests only that
        // permission and returns true.
        return if (checkSinglePermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            false
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), requestCode)
            true
        }
    }

    fun Context.checkPreciseLocationPermissionAPI31(requestCode: Int): Boolean {
        // Only the fine permission decides here, so a user who granted just approximate location
        // is asked again for both.
        return if (checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            false
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), requestCode
            )
            true
        }
    }

    private fun Context.checkSinglePermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission) == PackageManager.PERMISSION_GRANTED
    }

    open fun checkLocationPermission(): Boolean {
        // Request code 10 is used on API 31 and above and 9 below it, which lets the result
        // handler tell the two cases apart. A null applicationContext returns false.
        return applicationContext?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.checkLocationPermissionAPI28(10)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.checkLocationPermissionAPI28(9)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.checkLocationPermissionAPI29(9)
            } else {
                context.checkLocationPermissionAPI28(9)
            }
        } ?: return false
    }

    fun startDestinationInNavGraph(startDestinationId: Int, hostView: Int, navGraphId: Int) {
        val navController = Navigation.findNavController(this, hostView)
        val navGraph = navController.navInflater.inflate(navGraphId)
        // Setting the graph after changing its start destination makes the controller navigate to
        // that destination, replacing the graph it had before.
        navGraph.setStartDestination(startDestinationId)
        navController.graph = navGraph
    }

    /**
     * A plain startActivity also reaches this method through Activity's internal chain, so every
     * launch gets the enter transition unless withoutAnimation is set.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        if (isBetaNewUi(this@BaseActivity) && !withoutAnimation) {
            setUpEnterActivityTransition()
        }
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        if (isBetaNewUi(this@BaseActivity) && !withoutAnimation) {
            setUpEnterActivityTransition()
        }
    }

    /**
     * LEFT and RIGHT both reach the else branches of the two transition methods below; only TOP
     * and BOTTOM have their own animations.
     */
    open fun getActivityTransitionDirection(): Int = RIGHT

    open fun setUpEnterActivityTransition() {
        // The new activity slides in while this one stays in place, except in the else case, where
        // both slide horizontally.
        when (getActivityTransitionDirection()) {
            TOP -> {
                overridePendingTransition(R.anim.slide_down, R.anim.nothing)
            }
            BOTTOM -> {
                overridePendingTransition(R.anim.slide_up, R.anim.nothing)
            }
            else -> {
                overridePendingTransition(
                    R.anim.anim_slide_in_right_to_left,
                    R.anim.anim_slide_out_right_to_left)
            }
        }
    }

    open fun setUpExitActivityTransition() {
        // The exit animations mirror the enter ones: TOP leaves upward, BOTTOM leaves downward and
        // the default slides back to the right.
        when (getActivityTransitionDirection()) {
            TOP -> {
                overridePendingTransition(R.anim.nothing, R.anim.slide_up)
            }
            BOTTOM -> {
                overridePendingTransition(R.anim.nothing, R.anim.slide_down)
            }
            else -> {
                overridePendingTransition(
                    R.anim.anim_slide_in_left_to_right,
                    R.anim.anim_slide_out_left_to_right)
            }
        }
    }

    fun startActivityWithoutAnimation(intent: Intent) {
        // Setting the flag before the call and clearing it after works because the launch passes
        // through startActivityForResult synchronously.
        withoutAnimation = true
        startActivity(intent)
        withoutAnimation = false
    }

    /**
     * The default -1 matches no fragment, so the back press falls through to the default handling
     * unless a subclass returns its nav host id.
     */
    open fun getNavHostFragmentId(): Int { return -1 }
    override fun onBackPressed() {
        // The first child fragment of the nav host gets the first chance; if it implements
        // IOnBackPressed and returns true, the back press is consumed.
        supportFragmentManager.findFragmentById(getNavHostFragmentId())?.let {
            (it.childFragmentManager.fragments[0] as? IOnBackPressed)?.let { iOnBackPressed ->
                if (iOnBackPressed.onBackPressed()) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    fun performTaskWithPermissionRequest(launcher: ActivityResultLauncher<String>,
                                         permission: String,
                                         taskBlock: () -> Unit = {},
                                         educationUiBlock: (() -> Unit) = {}) {
        // The order matters: a granted permission runs the task, a pending rationale shows the
        // education UI, and only otherwise is the system dialog launched. The launcher's result
        // goes to whoever registered it.
        when {
            checkSinglePermission(permission) -> {
                MyPrint.d("Permission is granted, perform the task")
                taskBlock.invoke()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> {
                MyPrint.d("Permission is declined, should show a rationale")
                educationUiBlock.invoke()
            }

            else -> {
                MyPrint.d("Ask permission for $permission")
                launcher.launch(permission)
            }
        }
    }

    fun enableImmersiveMode() {
        // windowInsetsController is available only from API 30, so on older versions nothing is
        // hidden. Only the navigation bars are hidden, and a swipe brings them back for a short
        // time.
        window.decorView.windowInsetsController?.let {
            val navigationBars = WindowInsets.Type.navigationBars()
            it.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(navigationBars)
        }
    }

    /**
     * Direction codes used by addFragment and the activity transition methods.
     */
    companion object {
        const val TOP = 1
        const val BOTTOM = 2
        const val LEFT = 3
        const val RIGHT = 4
    }
    /**
     * Has source retention only, so it documents the allowed direction values without being
     * checked at runtime.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class AnimationDirection

    private fun getAlertDialog(
        context: Context,
        layout: Int,
        setCancellationOnTouchOutside: Boolean = false
    ): AlertDialog {
        // The activity's layoutInflater is used rather than one from context, and the window
        // background is made transparent so that only the inflated layout is visible.
        return AlertDialog.Builder(context)
            .apply {
                val inflater = layoutInflater
                val view = inflater.inflate(layout, null)
                setView(view)
            }
            .create()
            .apply {
                setCanceledOnTouchOutside(setCancellationOnTouchOutside)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
    }

    fun showProgressDialog() {
        // Created once and reused, so repeated calls show the same dialog rather than stacking new
        // ones.
        if (dialog == null) {
            dialog = getAlertDialog(this, R.layout.layout_loading_progress, false)
        }
        dialog?.show()
    }

    fun hideProgressDialog() {
        if (dialog == null) {
            dialog = getAlertDialog(this, R.layout.layout_loading_progress, false)
        }
        // Dismisses only while showing, so calling it twice or before any show is harmless.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
}
