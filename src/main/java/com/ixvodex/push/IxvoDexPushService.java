/*
 * Handles queued intents on a worker thread and turns each one into one of two server calls.
 * ACTION SEND becomes a push message request, and any other action becomes a token sync. The sync
 * takes the token from FCM_REGISTRATION_ID, falling back to the live instance ID token, and
 * compares it with the last token the server accepted (PUSH_TOKEN_STORED). Only a changed token is
 * registered, and an accepted registration writes it back so the next sync skips it. Both calls
 * run on the io scheduler and deliver results on the main thread. The API client is injected in
 * onCreate, which runs before any intent is handled.
 */
package com.ixvodex.push;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixvodex.IxvoDexApplication;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.model.PushMessage;
import com.ixvodex.model.PushRegistration;
import com.ixvodex.util.SharedPreferencesUtil;

import javax.inject.Inject;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IxvoDexPushService extends IntentService {

    /**
     * Set by the application component in onCreate; it is null until then.
     */
    @Inject ApiService remoteRepositoryApi;

    /**
     * The system needs this no-argument constructor to create the service; the name labels the
     * worker thread.
     */
    public IxvoDexPushService() {
        super("IxvoDexPushService");
    }

    public IxvoDexPushService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((IxvoDexApplication) getApplication()).getApplicationComponent().inject(this);
    }


    @Override
    protected void onHandleIntent(Intent workIntent) {
        // The intent must carry ACTION, because switching on a null String throws
        // NullPointerException.
        String action = workIntent.getStringExtra("ACTION");
        switch (action) {
            case "SEND":
                String message = workIntent.getStringExtra("MESSAGE");
                String type    = workIntent.getStringExtra("TYPE");
                String combinationId    = workIntent.getStringExtra("COMBINATIONID");
                String userId = workIntent.getStringExtra("USERID");

                // The arguments go in the order combinationId, type, message, userId, which
                // differs from the order the extras are read above.
                PushMessage pushMessage = new PushMessage(combinationId,type,message,userId);
                sendPushMessage(pushMessage);
                break;
            default:
                syncPushToken();
                break;
        }
    }

    private void sendPushMessage(PushMessage pushMessage) {
        // Fire and forget: the success handler ignores the response and errors are only logged.
        remoteRepositoryApi.sendPush(pushMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Response<Void> response) -> onSendPushSuccess(response),
                        (Throwable error) -> logPushError(error)
                );
    }

    private void syncPushToken() {
        String savedToken = SharedPreferencesUtil.getStringPreference(getBaseContext(), "PUSH_TOKEN_STORED", "");
        String generatedToken = SharedPreferencesUtil.getStringPreference(getBaseContext(), "FCM_REGISTRATION_ID", "");
        // An empty saved entry means no refresh has been stored yet. The live token may still be
        // null, which the check below handles.
        if(generatedToken.isEmpty()) generatedToken = FirebaseInstanceId.getInstance().getToken();

        // For example, a saved "abc" with a generated "abc" skips the call, while a generated
        // "abd" registers again.
        if(generatedToken != null && !generatedToken.isEmpty() && !generatedToken.equals(savedToken)) {
            // An effectively final copy, so the success lambda can capture the token it
            // registered.
            final String deviceToken = generatedToken;
            PushRegistration pushRegistration = new PushRegistration();
            pushRegistration.setDeviceType("ANDROID");
            pushRegistration.setPushToken(deviceToken);
            remoteRepositoryApi.registerPush(pushRegistration)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Response<Void> response) -> onPushTokenRegistered(deviceToken, response),
                            (Throwable error) -> logPushError(error)
                    );
        }
    }

    private void onPushTokenRegistered(String newToken, Response<Void> response) {
        savePushTokenState(response, newToken);
    }

    private void savePushTokenState(Response<Void> response, String token) {
        // Only an accepted registration is stored. A refused one, like the transport or conversion
        // errors that go to logPushError, leaves the stored token unchanged for the next sync.
        if (!response.isSuccessful()) {
            return;
        }
        SharedPreferencesUtil.savePreference(getBaseContext(), "PUSH_TOKEN_STORED", token);
        // Records that at least one registration has been accepted, alongside the token itself.
        SharedPreferencesUtil.savePreference(getBaseContext(), "PUSH_REGISTERED", true);
    }

    private void onSendPushSuccess(Response<Void> response) {

    }

    private void logPushError(Throwable error) {
        Log.e("TOKEN_REG","Erro integracao"+error);
    }
}
