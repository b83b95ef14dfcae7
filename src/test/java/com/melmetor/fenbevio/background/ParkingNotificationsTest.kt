package com.melmetor.fenbevio.background

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import com.melmetor.fenbevio.notifications.ParkingEndsSoonNotification
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.runScheduledWork
import com.melmetor.fenbevio.testing.startWorkManagerAfresh
import com.melmetor.fenbevio.ui.menu.customersupport.CustomerSupportActivity
import com.melmetor.fenbevio.ui.notifications.createScheduledNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Parking reminders: the alarm-driven "parking ends soon" receiver and the scheduled-notification worker. */
class ParkingNotificationsTest : AppTestBase() {

    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private fun shownTitles() = notifications.allNotifications.map { it.extras.getCharSequence("android.title").toString() }

    @Test
    fun aScheduledParkingNotificationIsPostedWhenItsAlarmFires() {
        val end = System.currentTimeMillis() + 30 * 60_000L
        ParkingEndsSoonNotification.getInstance().scheduleNotification(app, end)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(end - 15 * 60_000L, alarm.triggerAtTime)
        assertTrue(shownTitles().isEmpty())

        alarms.fireAlarm(alarm); idle()
        assertEquals(1, notifications.size())
        assertTrue(shownTitles().single().contains("15 min"))
    }

    @Test
    fun noParkingAlarmIsSetWhenLessThanFifteenMinutesAreLeft() {
        ParkingEndsSoonNotification.getInstance().scheduleNotification(app, System.currentTimeMillis() + 10 * 60_000L)
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun theScheduledNotificationWorkerPostsTheParkingReminder() {
        startWorkManagerAfresh()
        val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java).setup().get()
        activity.createScheduledNotification(0, "Parking ends soon", "Your parking in Belváros A ends in 15 min", "PARKING_ENDS_SOON")
        idle()
        assertTrue(shownTitles().isEmpty())
        runScheduledWork("parkings")
        assertEquals(listOf("Parking ends soon"), shownTitles())
    }

    @Test
    fun theParkingEndsSoonReminderStaysQuietWhenSwitchedOff() {
        startWorkManagerAfresh()
        app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", false).commit()
        val activity = Robolectric.buildActivity(CustomerSupportActivity::class.java).setup().get()
        activity.createScheduledNotification(0, "Parking ends soon", "Your parking in Belváros A ends in 15 min", "PARKING_ENDS_SOON")
        runScheduledWork("parkings")
        assertTrue(shownTitles().isEmpty())
    }
}
