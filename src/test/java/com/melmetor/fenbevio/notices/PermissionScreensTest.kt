/*
 * Checks the push notification screen, which requests the notification permission on confirm and
 * requests nothing on cancel, and closes in both cases. It also checks the location screen, which
 * sends the person to the app's system settings and closes on resume only once the access it needs
 * has been granted. The location tests keep the ActivityController so they can pause and resume
 * the screen around a change of permissions.
 */
package com.melmetor.fenbevio.notices

import android.Manifest
import android.content.Intent
import android.provider.Settings
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.ui.locationserviceview.LocationServiceActivity
import com.melmetor.fenbevio.v2.ui.pushNotificationPermission.fragment.PushNotificationPermissionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The screens that ask for a permission: push notifications and location. */
class PermissionScreensTest : AppTestBase() {

    @Test
    fun pushPermissionScreenAsksForNotificationsOnContinue() {
        val screen = Robolectric.buildActivity(PushNotificationPermissionActivity::class.java).setup().get()
        idle()

        screen.findViewById<android.view.View>(R.id.btn_confirm_notice)!!.performClick()
        idle()

        // lastRequestedPermission holds the last request the activity made, so this proves exactly
        // one permission, POST_NOTIFICATIONS, was asked for.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen).lastRequestedPermission.requestedPermissions)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pushPermissionScreenCancelAsksNothing() {
        val screen = Robolectric.buildActivity(PushNotificationPermissionActivity::class.java).setup().get()
        idle()

        // No idle follows, so the request check and the finish check both rely on the click acting
        // at once.
        screen.findViewById<android.view.View>(R.id.btn_cancel_notice)!!.performClick()

        // A null request means no permission was requested at all.
        assertNull(shadowOf(screen).lastRequestedPermission)
        assertTrue(screen.isFinishing)
    }

    /** Without location access the screen stays, sends the person to the app's settings, and closes once access is given. */
    @Test
    fun locationScreenOpensSettingsAndClosesOnceAllowed() {
        // The controller is kept so the screen can be paused and resumed after permissions change.
        val controller = Robolectric.buildActivity(LocationServiceActivity::class.java).setup()
        val screen = controller.get()
        assertFalse(screen.isFinishing)

        screen.findViewById<android.view.View>(R.id.btn_confirm_notice)!!.performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent points at this app's own details page through a "package:" URI.
        assertEquals("package:${app.packageName}", settings.dataString)

        // Pausing, granting and then resuming reproduces a return from settings; the screen only
        // finishes when it resumes with access, so granting without the resume would not close it.
        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        controller.resume()
        assertTrue(screen.isFinishing)
    }

    /** When access "all the time" is needed, access while in use is not enough to close the screen. */
    @Test
    fun locationScreenNeedingBackgroundAccessStaysWithForegroundOnly() {
        // Foreground access is granted before the screen starts, so only the missing background
        // access can keep it open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // With "is_always_needed" set, the screen also requires background location before it
        // closes.
        val intent = Intent(app, LocationServiceActivity::class.java).putExtra("is_always_needed", true)
        val controller = Robolectric.buildActivity(LocationServiceActivity::class.java, intent).setup()
        assertFalse(controller.get().isFinishing)

        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        controller.resume()
        // Background access granted while paused closes the screen on the next resume.
        assertTrue(controller.get().isFinishing)
    }
}
