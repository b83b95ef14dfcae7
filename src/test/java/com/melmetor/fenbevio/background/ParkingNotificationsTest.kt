package com.melmetor.fenbevio.background

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.notifications.ParkingEndsSoonNotification
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.fragment
import com.melmetor.fenbevio.testing.parkOnMap
import com.melmetor.fenbevio.testing.runScheduledWork
import com.melmetor.fenbevio.testing.startWorkManagerAfresh
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.ActiveParkingControlLayoutV2Fragment
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal.StopParkingControlLayoutV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Parking reminders: the alarm-driven "parking ends soon" receiver, and those a parking started on the map schedules. */
class ParkingNotificationsTest : AppTestBase() {

    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Titles are read from the android.title extra, in the order the shadow lists the
     * notifications.
     */
    private fun shownTitles() = notifications.allNotifications.map { it.extras.getCharSequence("android.title").toString() }

    @Test
    fun aScheduledParkingNotificationIsPostedWhenItsAlarmFires() {
        // The parking ends 1,800,000 ms from now, so the alarm is expected 900,000 ms from now.
        val end = System.currentTimeMillis() + 30 * 60_000L
        ParkingEndsSoonNotification.getInstance().scheduleNotification(app, end)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(end - 15 * 60_000L, alarm.triggerAtTime)
        assertTrue(shownTitles().isEmpty())

        // Firing the alarm delivers its intent; idle lets the receiver run before the
        // notifications are counted.
        alarms.fireAlarm(alarm); idle()
        assertEquals(1, notifications.size())
        assertTrue(shownTitles().single().contains("15 min"))
    }

    @Test
    fun noParkingAlarmIsSetWhenLessThanFifteenMinutesAreLeft() {
        // Fifteen minutes before this end would be five minutes ago, so no alarm is set.
        ParkingEndsSoonNotification.getInstance().scheduleNotification(app, System.currentTimeMillis() + 10 * 60_000L)
        assertNull(alarms.peekNextScheduledAlarm())
    }

    /**
     * Each test instance gets its own random phone, so parkings from other tests stay out of
     * parkingsOf(phone).single().
     */
    private val phone = "+3620" + (1000000 + (Math.random() * 8999999).toInt())

    /** The parking reminders scheduled now, by notification channel: when each is due (ms of the JVM clock). */
    private fun scheduledReminders(): Map<String?, Long> {
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        // Room keeps its database off the main thread
        val database = Executors.newSingleThreadExecutor()
        // Only ENQUEUED jobs count, so cancelled or finished ones drop out. The due time is now
        // plus the spec's initial delay, which drifts by the time since enqueueing. If two jobs
        // share a channel, associate keeps the last one.
        return listOf("parkings", "PARKING_ENDED").flatMap { workManager.getWorkInfosByTag(it).get() }.filter { it.state == WorkInfo.State.ENQUEUED }
            .map { database.submit(Callable { workManager.workDatabase.workSpecDao().getWorkSpec(it.id.toString())!! }).get() }
            .associate { it.input.getString("notification_channel_id") to System.currentTimeMillis() + it.initialDelay }
            .also { database.shutdown() }
    }

    /**
     * Passes when the times are under 15 seconds apart, which covers the drift in
     * scheduledReminders. A null actual throws at the !!.
     */
    private fun assertAbout(expected: Long, actual: Long?) = assertTrue("$actual not about $expected", Math.abs(expected - actual!!) < 15_000L)

    @Test
    fun aParkingStartedOnTheMapSchedulesItsReminders() {
        startWorkManagerAfresh()
        parkOnMap(phone)
        val parking = backend.parkingsOf(phone).single()
        val reminders = scheduledReminders()
        // Expects three jobs: one 15 minutes before the end, one at the end and one 30 minutes
        // after the start.
        assertEquals(setOf("PARKING_ENDS_SOON", "PARKING_ENDED", "NOTIFICATION_PARKING_30_MINS_CHANNEL_ID"), reminders.keys)
        assertAbout(parking.end.toEpochMilli() - 15 * 60_000L, reminders["PARKING_ENDS_SOON"])
        assertAbout(parking.end.toEpochMilli(), reminders["PARKING_ENDED"])
        assertAbout(parking.start.toEpochMilli() + 30 * 60_000L, reminders["NOTIFICATION_PARKING_30_MINS_CHANNEL_ID"])

        runScheduledWork("parkings")
        assertEquals(listOf("Your parking ends in 15 min"), shownTitles())
        runScheduledWork("PARKING_ENDED")
        assertEquals(listOf("Your parking ends in 15 min", "Your parking has ended"), shownTitles())
    }

    @Test
    fun theParkingEndsSoonReminderStaysQuietWhenSwitchedOff() {
        startWorkManagerAfresh()
        // commit writes the preference synchronously, so the switch is already off when the
        // parking starts.
        app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", false).commit()
        parkOnMap(phone)
        runScheduledWork("parkings")
        assertTrue(shownTitles().isEmpty())
    }

    @Test
    fun stoppingTheParkingCancelsItsReminders() {
        startWorkManagerAfresh()
        val map = parkOnMap(phone)
        // Clicks stop on the active-parking panel, then confirm in the dialog it opens; the idles
        // let each backend call and UI change finish.
        map.fragment<ActiveParkingControlLayoutV2Fragment>().requireView().findViewById<View>(R.id.btn_stop_parking)!!.performClick()
        idle(10)
        map.fragment<StopParkingControlLayoutV2Fragment>().dialog!!.findViewById<View>(R.id.btn_confirm_stop_parking)!!.performClick()
        idle(30)
        // The backend's record shows the stop reached it before the reminders are checked as
        // cancelled.
        assertEquals("parking_ended", backend.parkingsOf(phone).single().status)
        assertTrue(scheduledReminders().isEmpty())
    }
}
