/*
 * Shows a permit expiration notification that names one permit zone, and schedules it as a wake-up
 * alarm at a given time. The zone comes from a stored map of zone name to time in milliseconds.
 * getSubtitle picks the entry closest to now and removes it from storage, so each shown
 * notification consumes one stored permit. One shared instance is reached through getInstance.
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
import androidx.core.app.TaskStackBuilder;

import com.melmetor.fenbevio.ui.maps.MapActivity;
import com.melmetor.fenbevio.R;

import java.util.HashMap;
import java.util.Map;

import fenbevio.libs.util.Files;
import fenbevio.libs.util.MyNotification;
import fenbevio.libs.util.FenbevioResources;

public class PermitExpirationNotification extends MyNotification {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile PermitExpirationNotification instance;


	public PermitExpirationNotification() {}


	public static PermitExpirationNotification getInstance() {
		if (PermitExpirationNotification.instance == null) {
			synchronized (PermitExpirationNotification.class) {
				if (PermitExpirationNotification.instance == null) {
					PermitExpirationNotification.instance = new PermitExpirationNotification();
				}
			}
		}

		return PermitExpirationNotification.instance;
	}


	@Override
	protected String getTitle() {
		return FenbevioResources.get(R.string.permit_expiration);
	}


	@Override
	protected String getSubtitle() {
		String result = "";

		try {
			// Picks the entry whose time is nearest now in either direction. For example, with now
			// at 1000, A at 900 and B at 1300, the differences are 100 and 300, so A is chosen. On
			// a tie the entry seen first stays, and HashMap iteration order is not defined.
			HashMap<String, Long> dates = Files.getMap("permit_zone_name");
			Long currentTimeMilliseconds = System.currentTimeMillis();
			Map.Entry<String, Long> nearestPermit = null;

			for (Map.Entry<String, Long> permit: dates.entrySet()) {
				if (nearestPermit == null) {
					nearestPermit = permit;
				}
				else {
					long diffCurrent = Math.abs(permit.getValue() - currentTimeMilliseconds);
					long diffNearest = Math.abs(nearestPermit.getValue() - currentTimeMilliseconds);
					if (diffCurrent < diffNearest) {
						nearestPermit = permit;
					}
				}
			}

			// An empty or missing map leaves nothing chosen, so this throws into the catch: the
			// subtitle is "" and storage is not rewritten.
			dates.remove(nearestPermit.getKey());
			Files.setHashMap("permit_zone_name", dates);
			result = String.format(FenbevioResources.get(R.string.permit_expiration_subtitle), nearestPermit.getKey());
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}


	@Override
	public int getNotificationId() {
		return 25;
	}


	@Override
	public int getPendingIntentId() {
		return 6;
	}


	@Override
	public PendingIntent getPendingIntent(Context context) {
		// Broadcast PendingIntent aimed at this class with request code 6. It matches on every
		// call, so FLAG_UPDATE_CURRENT and AlarmManager.set replace an earlier alarm rather than
		// adding another.
		return PendingIntent.getBroadcast(context, this.getPendingIntentId(),
																			new Intent(context, PermitExpirationNotification.class),
																			PendingIntent.FLAG_UPDATE_CURRENT);
	}


	@Override
	public void showNotification(Context context, Intent intent, String appName) {
		FenbevioResources.init(context);
		String title = this.getTitle();
		// getSubtitle removes the chosen permit from storage, so it must run only once per
		// notification.
		String message = this.getSubtitle();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager = this.getExpirationEventsChannel(context, notificationManager);

		NotificationCompat.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new NotificationCompat.Builder(context, "expiration_events_channel");
		}
		else {
			builder = new NotificationCompat.Builder(context);
		}

		builder.setSmallIcon(MyNotification.getNotificationIcon());
		builder.setContentTitle(title);
		builder.setContentText(message);
		// Values alternate between off and on, in milliseconds: wait 100, vibrate 300, wait 100,
		// vibrate 600.
		builder.setVibrate(new long[] {100, 300, 100, 600});
		builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

		Intent notificationIntent = new Intent(context, MapActivity.class);
		notificationIntent.putExtra("tapped_my_notification", this.getNotificationId());
		// A unique action makes each tap intent differ, so request code 0 yields a new
		// PendingIntent instead of updating an earlier one.
		notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// Adds MapActivity's declared parent activities, so Back after a tap leads through them.
		stackBuilder.addParentStack(MapActivity.class);
		stackBuilder.addNextIntent(notificationIntent);
		PendingIntent resultPending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(resultPending);

		Notification notificationObj = builder.build();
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
