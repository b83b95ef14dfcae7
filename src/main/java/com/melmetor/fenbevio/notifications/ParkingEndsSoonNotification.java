/*
 * Warns that parking ends in 15 minutes: scheduleNotification takes the parking end time and sets
 * an RTC_WAKEUP alarm 15 minutes earlier, and showNotification posts the alert under id 16, which
 * opens MapActivity. A single lazily created instance is shared through getInstance. Unlike the
 * parking-ended notice, it leaves other notifications in place.
 */
package com.melmetor.fenbevio.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.melmetor.fenbevio.ui.maps.MapActivity;
import com.melmetor.fenbevio.R;

import fenbevio.libs.util.MyNotification;
import fenbevio.libs.util.FenbevioResources;

public class ParkingEndsSoonNotification extends MyNotification {

    private static volatile ParkingEndsSoonNotification instance;

    public static ParkingEndsSoonNotification getInstance() {
        if( instance == null) {
            synchronized( ParkingEndsSoonNotification.class) {
                if( instance == null)
                 instance = new ParkingEndsSoonNotification();
            }
        }
        return instance;
    }

    @Override
    public int getNotificationId() {
        return 16;
    }

    @Override
    public PendingIntent getPendingIntent( Context context) {
        // Request code 1 with FLAG_UPDATE_CURRENT gives a stable PendingIntent, so rescheduling
        // replaces the earlier alarm; the parking-ended alarm uses code 2 and another class, so
        // the two alarms do not overwrite each other.
        return PendingIntent.getBroadcast( context, getPendingIntentId(), new Intent( context, ParkingEndsSoonNotification.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int getPendingIntentId() {
        return 1;
    }

    @Override
    protected String getSubtitle() {
        return FenbevioResources.get( R.string.reminder_subtitle_new);
    }

    @Override
    protected String getTitle() {
        // The remaining time is inserted as the fixed text "15 min" into the resource format
        // string, matching the 900000 offset in scheduleNotification.
        return String.format( FenbevioResources.get( R.string.reminder_title_new), "15 min");
    }

    @Override
    public void scheduleNotification( Context context, Long endTime) {
        // trigger 15 minutes before the parking ends
        long triggerTime = endTime - 900000L;
        // Example: an endTime of 1,000,000,000 gives a trigger of 999,100,000; if now is already
        // 999,500,000, no alarm is set, so a parking shorter than 15 minutes never gets this
        // warning. endTime must be non-null.
        if( triggerTime > System.currentTimeMillis()) {
            AlarmManager am = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE);

            if( am != null)
             am.set( AlarmManager.RTC_WAKEUP, triggerTime, getPendingIntent( context));
        }
    }

    @Override
    public void showNotification( Context context, Intent callerIntent, String extraInfo) {
        FenbevioResources.init( context);

        String title    = getTitle();
        String subtitle = getSubtitle();

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE);

        // The manager is replaced by what getParkingEndSoonChannel returns; a null result skips
        // the notify at the end.
        mNotificationManager = getParkingEndSoonChannel( context, mNotificationManager);

        NotificationCompat.Builder b = null;

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
         b = new NotificationCompat.Builder( context, "parking_events_channel");
        else
         b = new NotificationCompat.Builder( context);

        b.setSmallIcon( getNotificationIcon());

        b.setContentTitle( title);
        b.setContentText( subtitle);

        b.setVibrate( new long[] {
         100,
         300,
         100,
         600
        });

        b.setSound( Settings.System.DEFAULT_NOTIFICATION_URI);

        Intent targetIntent = new Intent( context, MapActivity.class);
        targetIntent.putExtra( "tapped_my_notification", 16);
        targetIntent.setAction( Long.toString( System.currentTimeMillis()));
        // Uses the framework TaskStackBuilder rather than the androidx one; addParentStack still
        // places MapActivity's declared parents under it for Back navigation.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create( context);
        stackBuilder.addParentStack( MapActivity.class);
        stackBuilder.addNextIntent( targetIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent( 0, PendingIntent.FLAG_UPDATE_CURRENT);
        b.setContentIntent( resultPendingIntent);

        Notification n = b.build();
        // Replaces the builder's flags with AUTO_CANCEL alone, so a tap dismisses the
        // notification.
        n.flags = Notification.FLAG_AUTO_CANCEL;
        if( mNotificationManager != null)
         mNotificationManager.notify( getNotificationId(), n);
    }
}
