/*
 * Decides whether to remind the user to stop an active parking, and posts that reminder. All state
 * is read from Files: the current parking id, its start and end times, and the last parking id
 * already reminded. shouldShowReminder combines these checks, and showNotification posts the
 * reminder, then records the current parking id. The context constructor initialises Files and
 * resources, but the no-argument one does not, so both must be ready before the checks run.
 */
package com.melmetor.fenbevio.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.melmetor.fenbevio.ui.maps.MapActivity;
import com.melmetor.fenbevio.R;

import fenbevio.libs.util.Files;
import fenbevio.libs.util.MyNotification;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.ui.loading.LoadingIndicator;

public class StopParkingReminderNotification extends MyNotification {

	private Context context;

	public StopParkingReminderNotification() {}


	public StopParkingReminderNotification(Context context) {
		FenbevioResources.init(context);
		Files.init(context);
		this.context = context;
	}


	/**
	 * For example, a start 10 minutes ago, an end 30 minutes ahead and a different last-reminded
	 * id give true.
	 */
	public boolean shouldShowReminder() {
		return !this.isParkingAlreadyNotified() &&
					 this.isParkingStartedOverFiveMinutesAgo() &&
					 !this.isParkingEnded();
	}


	public String getParkingId() {
		return Files.getString("parking_id", "0");
	}


	public String getLastNotifiedParkingId() {
		return Files.getString("last_notification_parking_id", "0");
	}


	/**
	 * A missing end time reads as 0, which counts as ended, so no reminder is shown.
	 */
	public boolean isParkingEnded() {
		return Files.getLong("parking_end_time_utc_stored", 0L) < System.currentTimeMillis();
	}


	public boolean isParkingAlreadyNotified() {
		String currentParkingId = this.getParkingId();
		String lastNotifiedParkingId = this.getLastNotifiedParkingId();
		// The shared default "0" never counts as notified, so a missing parking id is not treated
		// as reminded.
		return currentParkingId.equals(lastNotifiedParkingId) && !currentParkingId.equals("0");
	}


	public boolean isParkingStartedOverFiveMinutesAgo() {
		long startTime = Files.getLong("parking_start_time_utc_stored", 0L);
		// 300000 ms is five minutes; a missing start time reads as 0, which makes this true.
		return System.currentTimeMillis() - startTime > 1000 * 60 * 5;
	}


	public void saveLastNotifiedParkingId() {
		Files.setString("last_notification_parking_id", this.getParkingId());
		LoadingIndicator.setVisible(false);
	}


	@Override
	protected String getTitle() {
		// Both text getters return null; showNotification reads its strings straight from
		// resources.
		return null;
	}


	@Override
	protected String getSubtitle() {
		return null;
	}


	@Override
	public int getNotificationId() {
		return 20;
	}


	@Override
	public int getPendingIntentId() {
		return 0;
	}


	@Override
	public PendingIntent getPendingIntent(Context context) {
		// With no PendingIntent and a scheduleNotification that does nothing, this reminder is
		// never set as an alarm.
		return null;
	}


	@Override
	public void showNotification(Context context, Intent intent, String appName) {
		String notificationTitle = FenbevioResources.get(R.string.stop_parking_reminder_title);
		String message = FenbevioResources.get(R.string.stop_parking_reminder_subtitle);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager = this.getParkingEventsChannel(context, notificationManager);
		NotificationCompat.Builder builder;
		NotificationCompat.BigTextStyle bigTextStyle;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new NotificationCompat.Builder(context, "parking_events_channel");
			builder.setSmallIcon(MyNotification.getNotificationIcon());
			builder.setContentTitle(notificationTitle);
			bigTextStyle = new NotificationCompat.BigTextStyle();
		}
		else {
			builder = new NotificationCompat.Builder(context);
			builder.setSmallIcon(MyNotification.getNotificationIcon());
			builder.setContentTitle(notificationTitle);
			bigTextStyle = new NotificationCompat.BigTextStyle();
		}

		bigTextStyle.bigText(message);
		builder.setStyle(bigTextStyle);

		builder.setContentText(message);
		builder.setVibrate(new long[] {100, 300, 100, 600});
		builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

		Intent reminderIntent = new Intent(context, MapActivity.class);
		reminderIntent.putExtra("tapped_my_notification", this.getNotificationId());
		reminderIntent.setAction(Long.toString(System.currentTimeMillis()));

		// The timestamp action keeps each tap intent distinct, so request code 0 makes a new
		// PendingIntent rather than updating an earlier one.
		PendingIntent reminderPendingIntent = PendingIntent.getActivity(context, 0, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(reminderPendingIntent);

		Notification notificationObj = builder.build();
		// Assigning flags replaces any set by build() and leaves only auto-cancel, so a tap
		// dismisses the notification.
		notificationObj.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(getNotificationId(), notificationObj);
		// Recording the id after posting makes shouldShowReminder false for this parking from now
		// on.
		this.saveLastNotifiedParkingId();
	}


	@Override
	public void scheduleNotification(Context context, Long alarmTime) {
		return;
	}

}
