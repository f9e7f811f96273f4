/*
 * Handles incoming Firebase Cloud Messaging messages by logging the sender and, when a
 * notification payload is present, its body. Nothing else is done with the message.
 */
package com.symero.planyourgramScheduler.service;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // getNotification() is null for data-only messages.
        if (remoteMessage.getNotification() != null)
        {
            Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
        }

    }
}
