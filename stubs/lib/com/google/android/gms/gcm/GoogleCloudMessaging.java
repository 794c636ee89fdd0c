/*
 * Stand-in for the GCM client of Google Play services (play-services-gcm is not served here).
 * It keeps only what GCMNotificationIntentService calls: getInstance, getMessageType and the
 * message type names. The push service itself is not rebuilt: a test or a tool sends the
 * com.google.android.c2dm.intent.RECEIVE broadcast that the service would have sent.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** The broadcast's "message_type" extra; a plain message carries none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
