/*
 * Starts the push services directly under Robolectric, with the intents Firebase would deliver,
 * and checks what they do. NotificationService gets messaging-event intents whose
 * gcm.notification.* extras carry a push's title and body, and whose content extra carries its
 * data. The posted notification and the intent it opens are read back from the shadow
 * NotificationManager. FirebaseRegister gets a token-refresh intent, and the stored preference is
 * compared with the current instance token.
 */
package com.ixvodex.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.ixvodex.main.MainActivity;
import com.ixvodex.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The data payload used by both message tests. The first test serializes the parsed extra back
     * and compares strings, so the key order and the values here must survive that round trip.
     */
    private static final String CONTENT = "{\"combinationId\":\"c-1\",\"type\":\"CHAT\",\"message\":\"Oi\",\"userId\":\"u-1\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void messageWithTitleBodyAndContentShowsANotificationOpeningMainWithTheContent() {
        receive(new Intent(FirebaseMessagingService.MESSAGING_EVENT)
                .putExtra("gcm.notification.title", "Ana")
                .putExtra("gcm.notification.body", "Oi")
                .putExtra("content", CONTENT));

        // The notification posted under id 0.
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("Ana", shadowOf(notification).getContentTitle().toString());
        assertEquals("Oi", shadowOf(notification).getContentText().toString());
        // The saved intent is the one wrapped in the notification's PendingIntent, which is what a
        // tap on it would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(CONTENT, new Gson().toJson(opens.getSerializableExtra("pushContent")));
    }

    @Test
    public void messageWithoutANotificationPartShowsNothing() {
        // A data payload with no notification part: nothing must be posted.
        receive(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("content", CONTENT));

        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void refreshedTokenIsSavedForTheNextRegistration() {
        Robolectric.buildService(FirebaseRegister.class, new Intent(FirebaseInstanceIdService.INSTANCE_ID_EVENT))
                .create().startCommand(0, 1);

        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                SharedPreferencesUtil.getStringPreference(app, "FCM_REGISTRATION_ID", null));
    }

    private static void receive(Intent message) {
        // create() followed by startCommand, with flags 0 and start id 1, makes the service handle
        // the message intent.
        Robolectric.buildService(NotificationService.class, message).create().startCommand(0, 1);
    }
}
