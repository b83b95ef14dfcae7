/*
 * Posts the ongoing active-parking status notification under id 11, which opens MapActivity when
 * tapped. It is only shown directly: the scheduling hook is empty, and the title, subtitle and
 * pending-intent hooks return null or 0 because showNotification does not read them.
 */
package com.melmetor.fenbevio.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.melmetor.fenbevio.ui.maps.MapActivity;
import com.melmetor.fenbevio.R;

import fenbevio.libs.util.MyNotification;
import fenbevio.libs.util.FenbevioResources;

public class ActiveParkingNotification extends MyNotification {

    @Override
    public int getNotificationId() {
        // The same value goes into the tapped_my_notification extra of the tap intent.
        return 11;
    }

    @Override
    public PendingIntent getPendingIntent( Context context) {
        return null;
    }

    @Override
    public int getPendingIntentId() {
        return 0;
    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void scheduleNotification( Context context, Long triggerTime) {}

    @Override
    public void showNotification( Context context, Intent callerIntent, String extraInfo) {
        FenbevioResources.init( context);

        String title = FenbevioResources.get( R.string.active_parking);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE);

        mNotificationManager = getParkingEventsChannel( context, mNotificationManager);

        NotificationCompat.Builder b;
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
         b = new NotificationCompat.Builder( context, "parking_events_channel");
        else
         b = new NotificationCompat.Builder( context);

        b.setSmallIcon( getNotificationIcon());
        b.setContentTitle( title);
        // extraInfo, which may be null, is the only caller-supplied text and becomes the body
        // line.
        b.setContentText( extraInfo);

        Intent targetIntent = new Intent( context, MapActivity.class);
        targetIntent.putExtra( "tapped_my_notification", 11);
        // A distinct action on each call makes the Intent differ under Intent.filterEquals, so
        // request code 0 with FLAG_UPDATE_CURRENT yields a new PendingIntent rather than updating
        // an earlier one.
        targetIntent.setAction( Long.toString( System.currentTimeMillis()));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create( context);
        stackBuilder.addParentStack( MapActivity.class);
        stackBuilder.addNextIntent( targetIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent( 0, PendingIntent.FLAG_UPDATE_CURRENT);
        b.setContentIntent( resultPendingIntent);

        Notification n = b.build();

        // Plain assignment replaces the flags build() set; with NO_CLEAR and ONGOING the user
        // cannot swipe the notification away, so it stays until it is cancelled by id 11 or by
        // cancelAll, as ParkingEndedNotification does.
        n.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        if( mNotificationManager != null)
         mNotificationManager.notify( getNotificationId(), n);
    }

}
