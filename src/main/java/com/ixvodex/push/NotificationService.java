/*
 * Turns each incoming push into a system notification. The optional content data entry is parsed
 * from JSON into a PushMessage and attached to an intent that opens MainActivity. The notification
 * part supplies the visible title and body. Any exception while reading the message is logged and
 * the push is dropped without a notification.
 */
package com.ixvodex.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.ixvodex.R;
import com.ixvodex.model.PushMessage;
import com.ixvodex.main.MainActivity;

public class NotificationService extends FirebaseMessagingService {
    private static final String TAG = "TAG PUSH";
    private final String PUSH_TITLE = "title";
    private final String PUSH_CONTENT = "content";

    /**
     * One parser per service instance, reused for every message.
     */
    Gson gson = new Gson();

    @Override
    public void onCreate () {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        Log.i(TAG,"RECEIVING PUSH");
        try {
            PushMessage push = null;
            if (remoteMessage.getData().containsKey(PUSH_CONTENT)) {
                Log.i(TAG, remoteMessage.getData().get(PUSH_CONTENT));
                // Without a content entry, push stays null and the notification carries a null
                // pushContent extra.
                push = gson.fromJson(remoteMessage.getData().get(PUSH_CONTENT), PushMessage.class);
            }

            // A message with no notification part makes getNotification return null; the call
            // throws here and the catch below drops the push.
            String title = remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : "";
            String body = remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "";

            showNotification(push, body, title);
        }catch(Exception e){
            Log.e(TAG, "" + e);
        }
    }

    private void showNotification(PushMessage push, String messageBody, String title) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("pushContent", push);

        // With request code 0 and FLAG_UPDATE_CURRENT, each new push rewrites the extras of the
        // same pending intent instead of creating another one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentText(messageBody)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.logo_internas)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 0 means each new notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

}
