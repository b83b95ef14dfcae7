/*
 * Announces that parking has ended, either at once through showNotification or at a later
 * wall-clock time through an RTC_WAKEUP alarm. One lazily created instance is shared through
 * getInstance. Showing it first clears every notification this app has posted, including the
 * ongoing active-parking notice, then posts a dismissible alert with sound and vibration under id
 * 19 that opens MapActivity.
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

import fenbevio.libs.util.MyNotification;
import fenbevio.libs.util.FenbevioResources;

public class ParkingEndedNotification extends MyNotification {

    private static volatile ParkingEndedNotification instance;

    public static ParkingEndedNotification getInstance() {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // threads that both saw null from creating two instances.
        if( instance == null) {
            synchronized( ParkingEndedNotification.class) {
                if( instance == null)
                 instance = new ParkingEndedNotification();
            }
        }
        return instance;
    }

    @Override
    public int getNotificationId() {
        return 19;
    }

    @Override
    public PendingIntent getPendingIntent( Context context) {
        // Request code 2 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so a
        // new alarm set with it replaces an earlier one instead of adding a second.
        return PendingIntent.getBroadcast( context, getPendingIntentId(), new Intent( context, ParkingEndedNotification.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int getPendingIntentId() {
        return 2;
    }

    @Override
    protected String getSubtitle() {
        return FenbevioResources.get( R.string.notif_tap_for_receipt);
    }

    @Override
    protected String getTitle() {
        return FenbevioResources.get( R.string.notif_parking_ended);
    }

    @Override
    public void scheduleNotification( Context context, Long triggerTime) {
        // triggerTime is an absolute epoch-millisecond time and must be non-null; a time at or
        // before now schedules nothing.
        if( triggerTime > System.currentTimeMillis()) {
            AlarmManager am = (AlarmManager) context.getApplicationContext().getSystemService( Context.ALARM_SERVICE);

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
        // Cancels every notification this app has posted, including the ongoing active-parking one
        // that the user cannot swipe away.
        mNotificationManager.cancelAll();

        mNotificationManager = getParkingEventsChannel( context, mNotificationManager);

        NotificationCompat.Builder b = null;

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
         b = new NotificationCompat.Builder( context, "parking_events_channel");
        else
         b = new NotificationCompat.Builder( context);

        b.setSmallIcon( getNotificationIcon());

        b.setContentTitle( title);
        b.setContentText( subtitle);

        // The pattern alternates off and on times in milliseconds: wait 100, vibrate 300, wait
        // 100, vibrate 600.
        b.setVibrate( new long[] {
         100,
         300,
         100,
         600
        });

        b.setSound( Settings.System.DEFAULT_NOTIFICATION_URI);

        Intent targetIntent = new Intent( context, MapActivity.class);
        targetIntent.putExtra( "tapped_my_notification", 19);
        targetIntent.setAction( Long.toString( System.currentTimeMillis()));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create( context);
        stackBuilder.addParentStack( MapActivity.class);
        stackBuilder.addNextIntent( targetIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent( 0, PendingIntent.FLAG_UPDATE_CURRENT);
        b.setContentIntent( resultPendingIntent);

        Notification n = b.build();
        // Plain assignment replaces the flags from build(); with only AUTO_CANCEL the notice
        // closes when tapped and can be swiped away.
        n.flags = Notification.FLAG_AUTO_CANCEL;
        if( mNotificationManager != null)
         mNotificationManager.notify( getNotificationId(), n);
    }
}
