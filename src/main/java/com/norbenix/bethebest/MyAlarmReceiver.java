/*
 * Turns each broadcast it receives into an event reminder notification that opens MainActivity
 * when tapped.
 */
package com.norbenix.bethebest;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

public class MyAlarmReceiver extends BroadcastReceiver {
    /**
     * Fixed id, so each notify call replaces the reminder already showing instead of adding
     * another.
     */
    public static final int notifyID = 9001;
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent resultIntent = new Intent(context, MainActivity.class);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, and request code 0 is shared
        // by every reminder.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // setAutoCancel removes the notification once tapped; the big-text style shows the message
        // in full when expanded, while setContentText gives the collapsed line.
        Notification builderNotification = mBuilder.setSmallIcon(R.drawable.nf)
                .setAutoCancel(true)
                .setContentTitle("Event Remainder")
                .setStyle(new NotificationCompat.BigTextStyle().bigText("Your Event Going to Start in Next 10 Minutes"))
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.nf))
                .setContentText("Your Event Going to Start in Next 10 Minutes")
                .build();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(notifyID,builderNotification);
    }
}
