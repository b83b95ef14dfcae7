/*
 * Posts the valet parking ended notification and schedules it as a wake-up alarm. showNotification
 * first clears every notification the app is showing, then posts this one under id 22 with a tap
 * that opens MapActivity. scheduleNotification sets an alarm whose broadcast PendingIntent targets
 * this class. One shared instance is reached through getInstance.
 */
package com.melmetor.fenbevio.notifications;

import android.app.AlarmManager;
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

import fenbevio.libs.util.MyNotification;
import fenbevio.libs.util.FenbevioResources;

public class ValetParkingEndedNotification extends MyNotification {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile ValetParkingEndedNotification instance;


	public ValetParkingEndedNotification() {}


	public static ValetParkingEndedNotification getInstance() {
		if (ValetParkingEndedNotification.instance == null) {
			synchronized (ValetParkingEndedNotification.class) {
				if (ValetParkingEndedNotification.instance == null) {
					ValetParkingEndedNotification.instance = new ValetParkingEndedNotification();
				}
			}
		}

		return ValetParkingEndedNotification.instance;
	}


	@Override
	protected String getTitle() {
		return FenbevioResources.get(R.string.valet_parking_ended_notif_title);
	}


	@Override
	protected String getSubtitle() {
		return FenbevioResources.get(R.string.valet_parking_ended_notif_text);
	}


	@Override
	public int getNotificationId() {
		return 22;
	}


	@Override
	public int getPendingIntentId() {
		return 24;
	}


	@Override
	public PendingIntent getPendingIntent(Context context) {
		// Request code 24 with this class as target matches on every call, so scheduling again
		// replaces the pending alarm rather than adding one.
		return PendingIntent.getBroadcast(context, this.getPendingIntentId(),
																			new Intent(context, ValetParkingEndedNotification.class),
																			PendingIntent.FLAG_UPDATE_CURRENT);
	}


	@Override
	public void showNotification(Context context, Intent intent, String appName) {
		FenbevioResources.init(context);
		String title = this.getTitle();
		String message = this.getSubtitle();

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing all of the app's notifications first leaves this as the only one shown, which
		// removes the ends-soon warning too.
		notificationManager.cancelAll();
		notificationManager = this.getValetParkingEventsChannel(context, notificationManager);

		NotificationCompat.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android O the builder needs a channel id; this posts to
			// "parking_events_channel".
			builder = new NotificationCompat.Builder(context, "parking_events_channel");
		}
		else {
			builder = new NotificationCompat.Builder(context);
		}

		builder.setSmallIcon(MyNotification.getNotificationIcon());
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setVibrate(new long[] {100, 300, 100, 600});
		builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

		Intent notificationIntent = new Intent(context, MapActivity.class);
		// The tap extra is 19, not this notification's id of 22.
		notificationIntent.putExtra("tapped_my_notification",
																19);
		// The timestamp action keeps each tap intent distinct, so request code 0 makes a new
		// PendingIntent rather than updating an earlier one.
		notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
		PendingIntent resultPending = PendingIntent.getActivity(context, 0,
		                                                         notificationIntent,
		                                                         PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(resultPending);
		Notification notificationObj = builder.build();
		// Assigning flags replaces any set by build() and leaves only auto-cancel.
		notificationObj.flags = Notification.FLAG_AUTO_CANCEL;

		if (notificationManager != null) {
			notificationManager.notify(getNotificationId(), notificationObj);
		}
	}


	@Override
	public void scheduleNotification(Context context, Long alarmTime) {
		// Times at or before now are dropped rather than fired at once.
		if (alarmTime <= System.currentTimeMillis()) return;

		AlarmManager alarmManager = (AlarmManager) context.getApplicationContext()
																	.getSystemService(Context.ALARM_SERVICE);

		if (alarmManager != null) {
			alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, getPendingIntent(context));
		}
	}

}
