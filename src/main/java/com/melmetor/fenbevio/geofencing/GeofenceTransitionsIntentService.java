/*
 * Receives geofence transition intents from Play Services location and, for an entry or dwell
 * transition that carries no error, posts a stop-parking reminder if that notification's own
 * shouldShowReminder check allows it.
 */
package com.melmetor.fenbevio.geofencing;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;
import com.melmetor.fenbevio.notifications.StopParkingReminderNotification;

public class GeofenceTransitionsIntentService extends IntentService {

    public GeofenceTransitionsIntentService() {
        super( GeofenceTransitionsIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent( Intent intent) {
        // A null intent and an event that reports an error are both dropped without any logging.
        if( intent != null) {
            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent( intent);
            if( !geofencingEvent.hasError()) {
                int geofenceTransition = geofencingEvent.getGeofenceTransition();
                // 1 = enter, 4 = dwell
                if( geofenceTransition == 1
                 || geofenceTransition == 4) {
                    StopParkingReminderNotification notification = new StopParkingReminderNotification( getApplicationContext());
                    if( notification.shouldShowReminder())
                     notification.showNotification( getApplicationContext(), null, null);
                }
            }
        }
    }

}
