/*
 * Base class for broadcast receivers that post notifications: a subclass supplies the title,
 * subtitle, notification and pending-intent ids, the PendingIntent and the scheduling, and
 * onReceive hands each delivered broadcast to the subclass's showNotification. The channel helpers
 * register Android notification channels on API 26 and up and return the NotificationManager they
 * were given, so a caller can register a channel and keep using the manager in one expression.
 * Cancelling uses the subclass's answers: the posted notification is cancelled by
 * getNotificationId and a scheduled alarm by getPendingIntent. nextEvening computes a random
 * evening time for scheduling.
 */
package fenbevio.libs.util;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Random;

public abstract class MyNotification extends BroadcastReceiver implements Serializable {
    public static final String NOTIFICATION_CLASS = "notification_class";
    public static final String CHAT_EVENTS_CHANNEL = "chat_event_channel";
    public static final int PENDING_INTENT_PARKING_ENDS_SOON = 1;
    public static final int PENDING_INTENT_PARKING_ENDS_NOW = 2;
    public static final int PENDING_INTENT_SHARE_PROMO = 3;
    public static final int PENDING_INTENT_REGISTER = 4;
    public static final int PENDING_INTENT_PUSH_FRIEND = 5;
    public static final int PENDING_INTENT_NFC_PARKING = 6;
    public static final int PENDING_INTENT_EXPIRATION = 6;
    public static final int PENDING_INTENT_VALET_PARKING_ENDS_SOON = 23;
    public static final int PENDING_INTENT_VALET_PARKING_ENDS_NOW = 24;

    public static final int NOTIFICATION_CAR_IS_CLOSE = 14;
    public static final int NOTIFICATION_CHAT = 21;
    public static final int NOTIFICATION_EXPIRATION = 25;
    public static final int NOTIFICATION_PARKING_STATUS = 11;
    public static final int NOTIFICATION_PARKING_ENDS_SOON = 16;
    public static final int NOTIFICATION_SHARE_PROMO = 12;
    public static final int NOTIFICATION_REGISTER = 13;
    public static final int NOTIFICATION_PUSH_FRIEND = 15;
    public static final int NOTIFICATION_NFC_START_PARKING = 17;
    public static final int NOTIFICATION_NFC_END_PARKING = 18;
    public static final int NOTIFICATION_PARKING_ENDS_NOW = 19;
    public static final int NOTIFICATION_STOP_PARKING_REMINDER = 20;
    public static final int NOTIFICATION_VALET_PARKING_ENDS_SOON = 21;
    public static final int NOTIFICATION_VALET_PARKING_ENDS_NOW = 22;
    public static final String TAPPED_NOTIFICATION = "tapped_my_notification";
    /**
     * The channel ids below are passed straight to NotificationChannel by the instance helpers;
     * Android keys channels by id, so changing one of these strings creates a new channel rather
     * than renaming the existing one.
     */
    public static final String PERMIT_EXPIRATION_EVENTS_CHANNEL = "expiration_events_channel";
    public static final String VALET_PARKING_EVENTS_CHANNEL = "valet_parking_events_channel";
    public static final String VALET_PARKING_END_SOON_EVENTS_CHANNEL = "valet_parking_ended_soon_events_channel";
    public static final String PARKING_EVENTS_CHANNEL = "parking_events_channel";
    public static final String PARKING_END_SOON_EVENTS_CHANNEL = "parking_ended_soon_events_channel";
    public static final String USER_PROFILE_CHANNEL = "user_profile_channel";


    /**
     * The choice depends only on the running OS version: the transparent launcher icon from
     * Lollipop (API 21) upward, the green one on older releases.
     */
    public static int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_launcher_transparent : R.drawable.ic_launcher_green;
    }

    /**
     * Registers a high-importance channel, taking both its id and visible name from string
     * resources, and returns the manager it received. Below Android O, or when the manager is
     * null, no channel is created and the argument is handed back, so null in gives null out.
     */
    public static NotificationManager getCancelledParkingNotificationChannel(Context c, NotificationManager notificationManager) {
        // Must run before any FenbevioResources.get call in this method.
        FenbevioResources.init(c);
        // NotificationChannel exists only from API 26; on older releases notifications are posted
        // without channels, so the whole block is skipped there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String name = FenbevioResources.get(R.string.valet_parking_cancelled_channel);
            String id = FenbevioResources.get(R.string.parking_cancelled_notification_channel_id);

            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                // Creating a channel whose id already exists does not add a second one; Android
                // keeps the existing channel and at most updates its name, so calling this before
                // every post still leaves a single channel.
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    /**
     * Same pattern for the chat channel: resource-defined id and name, high importance, and the
     * passed manager returned unchanged.
     */
    public static NotificationManager getNotificationChatChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String name = FenbevioResources.get(R.string.chat_events);
            String id = FenbevioResources.get(R.string.default_chat_notification_channel_id);

            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    /**
     * Same pattern again, with the id from backend_notification_channel_id and the visible name
     * from the message string.
     */
    public static NotificationManager getBackendNotificationChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {


            String name = FenbevioResources.get(R.string.message);
            String id = FenbevioResources.get(R.string.backend_notification_channel_id);

            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    /**
     * Unlike the static helpers, the instance helpers use this class's fixed id constants and take
     * only the visible name from resources. This one uses default importance, which makes a sound
     * but does not pop up over other apps.
     */
    protected NotificationManager getExpirationEventsChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {


            String name = FenbevioResources.get(R.string.permit_expiration);

            NotificationChannel channel = new NotificationChannel(PERMIT_EXPIRATION_EVENTS_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }


    protected NotificationManager getValetParkingEventsChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {


            // Both valet channels share the valet_parking label, so the " 2" and " 1" suffixes
            // keep their names apart in the system's notification settings.
            String name = FenbevioResources.get(R.string.valet_parking) + " 2";

            NotificationChannel channel = new NotificationChannel(VALET_PARKING_EVENTS_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }


    protected NotificationManager getValetParkingEndSoonChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {


            String name = FenbevioResources.get(R.string.valet_parking) + " 1";

            NotificationChannel channel = new NotificationChannel(VALET_PARKING_END_SOON_EVENTS_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    protected NotificationManager getParkingEventsChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String name = FenbevioResources.get(R.string.parking_events);

            NotificationChannel channel = new NotificationChannel(PARKING_EVENTS_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    /**
     * Channel with the fixed id PARKING_END_SOON_EVENTS_CHANNEL and high importance; its visible
     * name is the ends_at_time string.
     */
    protected NotificationManager getParkingEndSoonChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String name = FenbevioResources.get(R.string.ends_at_time);

            NotificationChannel channel = new NotificationChannel(PARKING_END_SOON_EVENTS_CHANNEL, name, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    protected NotificationManager getUserProfileChannel(Context c, NotificationManager notificationManager) {
        FenbevioResources.init(c);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The name is a literal rather than a resource, so it is not translated; low
            // importance means the channel's notifications make no sound.
            String name = "Profile";

            NotificationChannel channel = new NotificationChannel(USER_PROFILE_CHANNEL, name, NotificationManager.IMPORTANCE_LOW);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    //Shows the notification when the broadcast is received
    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast this receiver gets is turned into a post; the intent is passed on so its
        // extras stay available to the subclass.
        showNotification(context, intent, null);

    }

    /**
     * Subclasses build and post the notification here; body is null whenever the call comes from
     * onReceive.
     */
    public abstract void showNotification(Context context, Intent intent, String body);

    //Gets the pending intent that will set the notification in motion.
    public abstract PendingIntent getPendingIntent(Context context);

    //Schedules the Notification for the given time.
    public abstract void scheduleNotification(Context context, Long time);

    //Returns the title for the notification.
    protected abstract String getTitle();

    //Returns the subtitle for the notification.
    protected abstract String getSubtitle();

    //Gets the NotificationId for the current notification, which is used to cancel a posted notification.
    public abstract int getNotificationId();

    //Gets the PendingIntentId for the notification.
    public abstract int getPendingIntentId();

    //Cancels the currently posted notification with the id provided by getNotificationId
    public void cancelCurrentNotification(Context context) {
        // A null context is ignored here, whereas cancelPendingNotification calls getSystemService
        // on its context directly.
        if (context == null) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Removes only a notification already shown under this id; an alarm still scheduled
            // for later is left alone, which is what cancelPendingNotification is for.
            notificationManager.cancel(getNotificationId());
        }
    }

    //Cancels the pending notification with the PendingIntent from getPendingIntent
    public void cancelPendingNotification(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // getPendingIntent is called twice, so each call may build a new PendingIntent.
            // AlarmManager.cancel still finds the alarm because it matches intents by
            // Intent.filterEquals, not by object identity. When the subclass returns null, nothing
            // is cancelled.
            if (getPendingIntent(context) != null) {
                alarmManager.cancel(getPendingIntent(context));
            }
        }
    }

    //Returns false by default: the click is not handled here.
    public boolean onNotificationClicked(Context c) {
        return false;
    }

    /**
     * Returns a random moment between 18:00 and 21:00 in the device's time zone: in today's window
     * when that window starts more than an hour from now, otherwise at the same offset one day
     * later.
     */
    protected long nextEvening() {
        Calendar today6 = Calendar.getInstance();
        today6.set(Calendar.HOUR_OF_DAY, 18);
        today6.set(Calendar.MINUTE, 0);
        today6.set(Calendar.SECOND, 0);
        long range6 = today6.getTimeInMillis();

        Calendar today9 = Calendar.getInstance();
        today9.set(Calendar.HOUR_OF_DAY, 21);
        today9.set(Calendar.MINUTE, 0);
        today9.set(Calendar.SECOND, 0);
        long range9 = today9.getTimeInMillis();


        // The window is about three hours, roughly 10,800,000 ms, so the int cast stays far below
        // the int limit; nextInt then gives an offset from 0 up to just under that span.
        int range = (int) (range9 - range6);
        Random rand = new Random();

        long time = range6 + rand.nextInt(range);

        //move to tomorrow if today's evening window starts in less than an hour
        if (System.currentTimeMillis() + 1000 * 60 * 60 /*1hr*/ > range6) {
            // A fixed 86,400,000 ms is added rather than a calendar day, so the clock time stays
            // the same only if no daylight-saving change falls in between.
            time += 1000 * 60 * 60 * 24;
        }

        Calendar calendar2 = Calendar.getInstance();

        calendar2.setTimeInMillis(time);
        return calendar2.getTimeInMillis();
    }

}
