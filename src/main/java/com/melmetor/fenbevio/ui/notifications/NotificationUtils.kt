/*
 * Schedules the ScheduledNotification worker through WorkManager and passes the title, content and
 * channel id as input data under fixed keys that the worker has to read back.
 * createScheduledNotification enqueues one run after a delay. createRepeatedScheduledNotification
 * enqueues periodic runs aligned to interval boundaries counted from a start time. Both tag the
 * work, with "parkings" by default, so ParkingEndedNotification can cancel it all by that tag.
 */
package com.melmetor.fenbevio.ui.notifications

import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.melmetor.fenbevio.base.BaseActivity
import java.util.concurrent.TimeUnit

fun BaseActivity.createScheduledNotification(
    timeDelayMillisecond: Long,
    title: String,
    content: String,
    channelId: String,
    optionalTag: String = "parkings",
) {
    // A negative delay schedules nothing. A delay of zero is still enqueued and runs as soon as
    // WorkManager allows.
    if (timeDelayMillisecond < 0) return

    val data: Data = Data.Builder()
        .putString("notification_title", title)
        .putString("notification_content", content)
        .putString("notification_channel_id", channelId)
        .build()

    val notificationWorker: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ScheduledNotification::class.java)
        .setInitialDelay(timeDelayMillisecond, TimeUnit.MILLISECONDS)
        .setInputData(data)
        .addTag(optionalTag)
        .apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setConstraints(
            Constraints.Builder().setTriggerContentMaxDelay(1, TimeUnit.SECONDS).build()) }
        .build()

    WorkManager.getInstance(applicationContext)
        .enqueue(notificationWorker)

}

fun BaseActivity.createRepeatedScheduledNotification(startTime: Long,
                                                     duration: Long,
                                                     timeUnit: TimeUnit,
                                                     title: String,
                                                     content: String,
                                                     channelId: String,
                                                     optionalTag: String = "parkings",
)
{
    val data: Data = Data.Builder()
        .putString("notification_title", title)
        .putString("notification_content", content)
        .putString("notification_channel_id", channelId)
        .build()

    // First run is aligned to the next interval boundary counted from startTime
    val passedSeconds: Long = timeUnit.convert(System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS)
    // Example in minutes: a startTime 70 minutes ago and a duration of 30 give passedSeconds 70
    // and 70 % 30 = 10, so the delay is 20 and the first run falls at minute 90. An exact multiple
    // gives a full duration, never zero.
    val delay: Long = duration - (passedSeconds % duration)

    val repeatedNotificationWorker: PeriodicWorkRequest = PeriodicWorkRequest.Builder(ScheduledNotification::class.java, duration, timeUnit)
        .setInitialDelay(delay, timeUnit)
        .setInputData(data)
        .addTag(optionalTag)
        .apply{ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setConstraints(
            Constraints.Builder().setTriggerContentMaxDelay(1, TimeUnit.MINUTES).build()) }
        .build()

    // The unique name is the current time in milliseconds. REPLACE therefore applies only when two
    // calls happen in the same millisecond, and otherwise each call adds one more periodic job
    // under the same tag.
    WorkManager.getInstance(applicationContext)
        .enqueueUniquePeriodicWork(System.currentTimeMillis().toString(),
            ExistingPeriodicWorkPolicy.REPLACE,
            repeatedNotificationWorker
        )
}
