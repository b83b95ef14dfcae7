/*
 * Warns that valet parking ends in 15 minutes. It is either shown directly or through a wake-up
 * alarm set 15 minutes before a given end time. The fixed "15 min" in the title matches that lead
 * time in scheduleNotification, so changing one means changing the other. It posts under id 21 on
 * the parking events channel, and one shared instance comes from getInstance.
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

public class ValetParkingEndsSoonNotification extends MyNotification {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile ValetParkingEndsSoonNotification instance;


	public ValetParkingEndsSoonNotification() {}


	public static ValetParkingEndsSoonNotification getInstance() {
		if (ValetParkingEndsSoonNotification.instance == null) {
			synchronized (ValetParkingEndsSoonNotification.class) {
				if (ValetParkingEndsSoonNotification.instance == null) {
					ValetParkingEndsSoonNotification.instance = new ValetParkingEndsSoonNotification();
				}
			}
		}

		return ValetParkingEndsSoonNotification.instance;
	}


	@Override
	protected String getTitle() {
		// Fills the title format with the literal "15 min", the same lead time used when
		// scheduling.
		return String.format(FenbevioResources.get(R.string.valet_parking_ends_notif_title), "15 min");
	}


	@Override
	protected String getSubtitle() {
		return FenbevioResources.get(R.string.valet_parking_ends_notif_text);
	}


	@Override
	public int getNotificationId() {
		return 21;
	}


	@Override
	public int getPendingIntentId() {
		return 23;
	}


	@Override
	public PendingIntent getPendingIntent(Context context) {
		// Request code 23 differs from the ended alarm's 24, and the target class differs too, so
		// both alarms can be pending at once.
		return PendingIntent.getBroadcast(context, this.getPendingIntentId(),
																			new Intent(context, ValetParkingEndsSoonNotification.class),
																			PendingIntent.FLAG_UPDATE_CURRENT);
	}


	@Override
	public void showNotification(Context context, Intent intent, String appName) {
		FenbevioResources.init(context);
		String title = this.getTitle();
		String message = this.getSubtitle();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager = this.getValetParkingEndSoonChannel(context, notificationManager);

		NotificationCompat.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
		// The tap extra is 16, not this notification's id of 21.
		notificationIntent.putExtra("tapped_my_notification", 16);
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
	public void scheduleNotification(Context context, Long parkEndAlarm) {
		// alarm fires 15 minutes before the parking ends
		long parkStartAlarm = parkEndAlarm - (15 * 60 * 1000);
		// For example, an end 20 minutes away gives an alarm in 5 minutes, while an end 10 minutes
		// away puts the alarm in the past, so nothing is scheduled.
		if (parkStartAlarm <= System.currentTimeMillis()) return;

		// Uses the given context's service directly, where the other alarms in this package go
		// through the application context.
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			alarmManager.set(AlarmManager.RTC_WAKEUP,parkStartAlarm, getPendingIntent(context));
		}
	}

}
