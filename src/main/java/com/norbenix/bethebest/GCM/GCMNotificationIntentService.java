package com.norbenix.bethebest.GCM;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.norbenix.bethebest.MainActivity;
import com.norbenix.bethebest.R;

/**
 * Turns each GCM intent passed on by GcmBroadcastReceiver into one posted notification.
 */
public class GCMNotificationIntentService extends IntentService {

	// Sets an ID for the notification, so it can be updated
	public static final int notifyID = 9001;
	NotificationCompat.Builder builder;

	public GCMNotificationIntentService() {
		// The name labels the service's worker thread.
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);
		// With empty extras nothing is posted, but the wakeful intent is still completed below.
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				// The "t" extra becomes the notification title and is cast to String.
				sendNotification("Send error: " + extras.toString(),(String) extras.get("t"));
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				sendNotification(
						"Deleted messages on server: " + extras.toString(),(String) extras.get("t"));
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {

				sendNotification("Message Received from Google GCM Server:\n\n"
						+ extras.get(ApplicationConstants.MSG_KEY),(String)extras.get("t"));
			}
		}
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	private void sendNotification(String msg,String title) {

		Intent resultIntent = new Intent(this, MainActivity.class);
		// FLAG_ONE_SHOT lets this pending intent be sent only once.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
				resultIntent, PendingIntent.FLAG_ONE_SHOT);
		// Skip the message's prefix, up to and with its first colon, and the spaces and newlines
		// that follow it.
		String body = msg.substring(msg.indexOf(':') + 1).trim();

		Notification n = new NotificationCompat.Builder(this)
		 .setSmallIcon(R.drawable.nf)
		.setAutoCancel(true)
		 .setContentTitle(title)
		.setStyle(new NotificationCompat.BigTextStyle().bigText(body))
		.setContentIntent(resultPendingIntent)
		.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
		.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.nf))
		.setContentText(body).build();

		NotificationManager notificationManager = (NotificationManager) 
				getSystemService(NOTIFICATION_SERVICE);

		// A fixed ID means each new notification replaces the previous one.
		notificationManager.notify(notifyID, n); 
	}
	
	
}
