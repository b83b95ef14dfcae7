/*
 * Runs as a WorkManager worker that turns its input data into one on-screen notification. It reads
 * a title, a content string and a channel key from the work's input. Title falls back to the
 * app_name string and content falls back to an empty string. The channel key picks which
 * notification class to create. Each of those classes registers its own channel when constructed,
 * before showNotification posts the notification. A missing or unknown key matches no branch, so
 * nothing is shown, but the work still reports success.
 */
package com.melmetor.fenbevio.ui.notifications

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melmetor.fenbevio.R

class ScheduledNotification(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    private val data = workerParams.inputData
    private val title = data.getString("notification_title") ?: context.getString(R.string.app_name)
    private val content = data.getString("notification_content") ?: ""
    /**
     * A var so onStopped can clear it after the worker has been constructed.
     */
    private var notificationType :String? = data.getString("notification_channel_id")

    override fun doWork(): Result {
        // Returning success here, rather than failure or retry, means WorkManager does not run a
        // stopped job again.
        if (isStopped) {
            return Result.success()
        }

        // The match is an exact, case-sensitive string comparison, so keys must be spelled exactly
        // as below. For example, "PARKING_ENDED" matches but "parking_ended" falls through with no
        // notification.
        when (notificationType) {
            "use_fenbevio" -> {
                UseFenbevioReminderNotification(applicationContext).let {
                    it.showNotification(title, content)
                }
            }
            "new_version" -> {
                NewVersionNotification(applicationContext).let {
                    it.showNotification(title, content)
                }
            }
            "expired_card_channel_id" -> {
                // Both flags default to false when the caller did not put them in the input data.
                val hasDebt = data.getBoolean("has pending bills", false)
                val oneTokenizedCardLeft = data.getBoolean("one payment method", false)
                NotifyExpiredCard(
                    applicationContext,
                    hasDebt = hasDebt,
                    onePaymentMethod = oneTokenizedCardLeft
                ).let {
                    it.showNotification(title, content)
                }
            }
            "expiring_almost_card_channel_id" -> {
                NotifyAlmostExpiringCard(applicationContext).let {
                    it.showNotification(title, content)
                }
            }
            "NOTIFICATION_PARKING_30_MINS_CHANNEL_ID" -> {
                Parking30MinsNotification(applicationContext).let {
                    it.showNotification(title, content)
                }
            }
            "VALET_PARKING_TIME_RUNS_OUT" -> {
                ValetParkingEndedNotification(applicationContext).let {
                    it.showNotification(title, content)
                }
            }
            "Reminder to checkin" -> {
                ReminderToCheckInNotification(applicationContext).let {
                    it.showNotification(title, content)
                }
            }
            "PARKING_ENDS_SOON" -> {
                ParkingEndsSoonNotification(applicationContext).let {
                    it.showNotification(title, content)
                }
            }
            "PARKING_ENDED" -> {
                ParkingEndedNotification(applicationContext).let {
                    it.showNotification(title, content)
                }
            }

        }

        // Success is returned for every path, including an unmatched key, so no notification work
        // is ever retried.
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        // Because the when reads this field, a doWork that has not yet reached it after a stop
        // matches no branch and shows nothing.
        notificationType = null
    }
}
