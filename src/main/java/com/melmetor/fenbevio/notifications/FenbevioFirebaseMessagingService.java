/*
 * Turns incoming Firebase pushes into system notifications or in-app local broadcasts, and
 * registers the device's push token with the backend. onMessageReceived parses the "extra" JSON
 * and sorts the push into one of three kinds: a request message with id "message", a zone chat
 * whose id is the zone hash and whose type is "firebase_chat", or neither. It then broadcasts,
 * calls sendNotification, or builds and notifies itself. buildNotification reads the message field
 * for the body and leaves its result in the notificationBuilder and notificationManager fields, so
 * the text must be set before it runs and callers read those fields right after it. Token saves go
 * through registerPushToken, and onConnection records the token once the backend reports success.
 */
package com.melmetor.fenbevio.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.BackendRequestTask;
import com.melmetor.fenbevio.ui.maps.MapActivity;
import com.melmetor.fenbevio.R;

import java.util.Map;

import org.json.JSONObject;

import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.user.User;
import fenbevio.libs.util.Files;
import fenbevio.libs.util.MyNotification;
import fenbevio.libs.util.FenbevioResources;
import fenbevio.libs.util.Urls;

public class FenbevioFirebaseMessagingService extends FirebaseMessagingService implements BackendRequestListener {

	/**
	 * Fetched in buildNotification and null until the first notification is built; every notify
	 * path returns early while it is null.
	 */
	private NotificationManager notificationManager;
	/**
	 * Kept between pushes and set only when "extra" parses; optString gives "" when request_type
	 * is missing.
	 */
	private String requestType;
	/**
	 * Body text of the notification and payload of the broadcasts; it comes from the "message"
	 * data value, or else from "type".
	 */
	private String message;
	private PushMessage currentMessage;
	/**
	 * Rebuilt by each buildNotification call, then built into a Notification by the caller
	 * straight after.
	 */
	private NotificationCompat.Builder notificationBuilder;


	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Map<String, String> data = remoteMessage.getData();
		this.currentMessage = new PushMessage();

		// The app name is only a fallback: once "extra" parses, the title becomes the push's
		// "title" value, even when that value is null.
		String title = getString(R.string.app_name);
		String zoneHash = "";
		JSONObject extras = null;
		if (data != null && data.get("extra") != null) {
			try {
				extras = new JSONObject(data.get("extra"));
				this.requestType = extras.optString("request_type");
				zoneHash = extras.optString("zone_id_hash");
				title = data.get("title");
			}
			catch (Exception e) {
				// A malformed "extra" leaves extras null, so the whole dispatch below is skipped
				// for this push.
				e.printStackTrace();
			}

			if (data.get("message") != null) {
				this.message = data.get("message");
				// A non-empty request type wins over a zone hash; message text with neither gets
				// no id and takes the last branch below.
				if (this.requestType != null && !this.requestType.isEmpty()) {
					this.currentMessage.setChannel("message");
					if (title == null || title.isEmpty()) {
						// This only fills an empty title, and a non-empty one is not copied here;
						// sendNotification later sets the title from zone_name either way.
						this.currentMessage.setTitle(getString(R.string.valet_parking));
					}
					this.currentMessage.setId("message");
				}
				else if (!zoneHash.isEmpty()) {
					this.currentMessage.setChannel("firebase_chat");
					this.currentMessage.setType("firebase_chat");
					if (title != null && !title.isEmpty()){
						this.currentMessage.setTitle(title);
					}
					this.currentMessage.setId(zoneHash);
				}
			}
			else if (data.get("type") != null)
			{
				this.message = data.get("type");
			}

			// A chat push already has the "firebase_chat" type; otherwise the type is the message
			// text or the "type" value, so it matches "message" only when the text is that word.
			if (this.currentMessage.getType() == null) {
				this.currentMessage.setType(this.message);
			}
		}

		if (extras != null && this.currentMessage != null) {
			if (currentMessage.getType() != null) {
				// Request and chat pushes skip applyExtras; every other type hands its extras to
				// it.
				if (!currentMessage.getType().equals("message") && !currentMessage.getType().equals("firebase_chat")) {
					currentMessage.applyExtras(extras);
				}
			}

			if (currentMessage.getId() != null) {
				// Every request push shares the id "message", so its notify id,
				// "message".hashCode(), is the same each time and a new request notification
				// replaces the previous one.
				if (currentMessage.getId().equals("message")) {
					// These two request types also reach any listening screen through a local
					// broadcast; the notification below is posted either way.
					if (this.requestType.equalsIgnoreCase("cancelled_parking") ||
						this.requestType.equalsIgnoreCase("started_valet")) {
						Intent intent = new Intent("firebase_broadcast_intent_id");
						intent.putExtra("message", this.message);
						LocalBroadcastManager.getInstance(FenbevioFirebaseMessagingService.this).sendBroadcast(intent);
					}
					sendNotification(currentMessage, extras);
				}
				else if (!currentMessage.getType().equals("firebase_chat")) {
					sendNotification(currentMessage, extras);
				}
				else {
					if (isNotCurrentInbox(currentMessage.getId())) {
						buildNotification(currentMessage, currentMessage.getType());
						if (notificationManager == null) return;
						Notification notification = notificationBuilder.build();
						// Chat notifications are keyed by the zone hash, so each zone keeps one
						// notification that the next push for that zone replaces.
						notificationManager.notify(currentMessage.getId().hashCode(), notification);
					}
					else {
						// the chat is open, so it gets the message instead of a notification
						Intent intent = new Intent("chat_broadcast_intent_id");
						intent.putExtra("message", this.message);
						intent.putExtra("firebase_chat", currentMessage);
						intent.putExtra("key_activity_started_from", "firebase_chat");
						LocalBroadcastManager.getInstance(FenbevioFirebaseMessagingService.this).sendBroadcast(intent);
					}
				}
			}
			else {
				// No branch above gave an id here, so applyExtras runs first and the notify id is
				// read from getId() after it.
				currentMessage.applyExtras(extras);
				buildNotification(currentMessage, currentMessage.getType());
				if (notificationManager == null) return;
				Notification notification = notificationBuilder.build();
				notificationManager.notify(currentMessage.getId().hashCode(), notification);
			}
		}
	}


	/**
	 * Overwrites any title with zone_name, or with the valet parking string when that key is
	 * missing. The channel comes from request_type, and its "message" default falls to the backend
	 * channel.
	 */
	private void sendNotification(final PushMessage currentMessage, final JSONObject extras) {
		currentMessage.setTitle(extras.optString("zone_name", getString(R.string.valet_parking)));
		buildNotification(currentMessage, extras.optString("request_type", "message"));
		if (notificationManager == null) return;

		Notification notification = notificationBuilder.build();
		notificationManager.notify(currentMessage.getId().hashCode(), notification);
	}


	/**
	 * Sets up the channel for requestType through MyNotification, builds a tap intent to
	 * MapActivity and leaves a configured builder in notificationBuilder.
	 */
	private void buildNotification(PushMessage pushMessage, String requestType) {
		PendingIntent pendingIntent;
		Intent intent;

		FenbevioResources.init(FenbevioFirebaseMessagingService.this.getApplicationContext());
		this.notificationManager = (NotificationManager) FenbevioFirebaseMessagingService.this.getSystemService(NOTIFICATION_SERVICE);
		intent = new Intent(FenbevioFirebaseMessagingService.this.getApplicationContext(), MapActivity.class);
		if (requestType.equals("firebase_chat")) {
			MyNotification.getNotificationChatChannel(FenbevioFirebaseMessagingService.this.getApplicationContext(), notificationManager);
			intent.putExtra("firebase_chat", pushMessage);
			intent.putExtra("key_activity_started_from", "firebase_chat");
			// Truncating the current time to int gives each chat notification its own request
			// code, so an earlier chat's PendingIntent keeps its own extras instead of being
			// matched and reused.
			pendingIntent = PendingIntent.getActivity(FenbevioFirebaseMessagingService.this.getApplicationContext(), (int) System.currentTimeMillis(), intent, 0);
		}
		else {
			// cancelled_parking sets up its own channel; every other non-chat type, "message"
			// included, uses the backend channel helper.
			if (requestType.equals("cancelled_parking")) {
				MyNotification.getCancelledParkingNotificationChannel(FenbevioFirebaseMessagingService.this.getApplicationContext(), notificationManager);
			}
			else {
				MyNotification.getBackendNotificationChannel(FenbevioFirebaseMessagingService.this.getApplicationContext(), notificationManager);

			}
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(FenbevioFirebaseMessagingService.this);
			stackBuilder.addNextIntent(intent);
			// Request code 10 is shared by all non-chat notifications, so FLAG_UPDATE_CURRENT
			// updates one PendingIntent rather than adding new ones.
			pendingIntent = stackBuilder.getPendingIntent(10, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		// Only chat pushes use the chat channel id; every other type, cancelled_parking included,
		// posts under the backend channel id.
		String channelId = FenbevioResources.get(requestType.equals("firebase_chat") ?
																				R.string.default_chat_notification_channel_id :
																				R.string.backend_notification_channel_id);

		// From Android O a notification needs a channel id, so the builder takes one; older
		// versions use the channel-less constructor with the same settings.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationBuilder = new NotificationCompat.Builder(FenbevioFirebaseMessagingService.this.getApplicationContext(),channelId);
			notificationBuilder.setContentTitle(pushMessage.getTitle());
			// Priority 2 is NotificationCompat.PRIORITY_MAX, and defaults -1 is DEFAULT_ALL, which
			// covers sound, vibration and lights.
			notificationBuilder.setPriority(2);
			notificationBuilder.setDefaults(-1);
			notificationBuilder.setSmallIcon(MyNotification.getNotificationIcon());
			notificationBuilder.setContentIntent(pendingIntent);
			final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
			bigTextStyle.bigText(FenbevioFirebaseMessagingService.this.message);
			notificationBuilder.setStyle(bigTextStyle);
			notificationBuilder.setContentText(FenbevioFirebaseMessagingService.this.message);
			notificationBuilder.setAutoCancel(true);
		}
		else {
			notificationBuilder = new NotificationCompat.Builder(FenbevioFirebaseMessagingService.this.getApplicationContext());
			notificationBuilder.setContentTitle(pushMessage.getTitle());
			notificationBuilder.setPriority(2);
			notificationBuilder.setDefaults(-1);
			final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
			bigTextStyle.bigText(FenbevioFirebaseMessagingService.this.message);
			notificationBuilder.setStyle(bigTextStyle);
			notificationBuilder.setSmallIcon(MyNotification.getNotificationIcon());
			notificationBuilder.setContentIntent(pendingIntent);
			notificationBuilder.setContentText(FenbevioFirebaseMessagingService.this.message);
			notificationBuilder.setAutoCancel(true);
		}
	}


	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);

		// Passing this service as the listener sends the backend's reply to onConnection or
		// onFailed.
		FenbevioFirebaseMessagingService.registerPushToken(token, this);
		Files.init(FenbevioFirebaseMessagingService.this.getApplicationContext());
	}


	/**
	 * Builds a save-push-key request that carries the token and hands it to a BackendRequestTask
	 * with the given listener. No request is made without a stored user id, or when that id is 0.
	 */
	public static void registerPushToken(final String token, BackendRequestListener tasks) {
		if (!User.hasUserId()) {
			return;
		}

		FenbevioHttpParameters params = new FenbevioHttpParameters(Urls.SAVE_PUSH_KEY);
		params.basics();
		params.add("push_token", token);

		if (User.getId() == 0) {
			return;
		}

		new BackendRequestTask(params, tasks);
	}


	// true unless the chat with this id is the inbox currently open
	private boolean isNotCurrentInbox(String chatId) {
		Files.init(FenbevioFirebaseMessagingService.this.getApplicationContext());
		String currentInbox = Files.getString("inbox_id");
		return currentInbox == null || currentInbox.isEmpty() || !currentInbox.equals(chatId);
	}



	/**
	 * A failed save leaves firebase_latest_token as it was.
	 */
	@Override
	public void onFailed(BackendRequest request, Exception error) {
	}


	@Override
	public void onConnection(JSONObject data, BackendRequest request) {
		// The token is stored only when the reply has result true, and it is read back from the
		// request's own push_token parameter.
		if (data.has("result") && data.optBoolean("result", false)) {
			Files.setString("firebase_latest_token", (String) request.getParams().get("push_token"));
		}
	}


	@Override
	public void onCreate() {
		super.onCreate();
	}

}
