/*
 * Builds the backend login request from the Facebook token, the Firebase ID token, the user id and
 * any stored coordinates, and acts on the reply for the LoginActivity given to setActivity.
 * processAuth runs ApiService.auth on the IO scheduler, delivers results on the main thread and
 * toggles the activity between progress and button around the call. An active account gets its id,
 * access token and device token saved, a push registration started, its profile and up to five
 * combinations stored locally, and then the registration or main screen opened before the activity
 * finishes. Failures reach activity.showError.
 */
package com.ixvodex.login;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixvodex.R;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.HttpExceptionHandler;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.model.Combination;
import com.ixvodex.model.ErrorInfo;
import com.ixvodex.model.LoginRequest;
import com.ixvodex.model.Photo;
import com.ixvodex.model.ProductInfo;
import com.ixvodex.model.SocialData;
import com.ixvodex.model.UserSession;
import com.ixvodex.persistence.CombinationData;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.push.IxvoDexPushService;
import com.ixvodex.registration.ProfileRegistrationStepOneActivity;
import com.ixvodex.util.EventLogger;
import com.ixvodex.util.SharedPreferencesUtil;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginController {

    @Inject
    ApiService remoteRepositoryApi;

    @Inject
    HttpExceptionHandler httpExceptionHandler;

    /**
     * Must be set before processAuth, which reads preferences through it and calls back into it.
     */
    LoginActivity activity;

    private static final String TAG = "LoginController";

    public void setActivity(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    /**
     * Starts the backend authentication process
     */
    public void processAuth(String fbToken, String firToken, String id) {

        // Preparing authentication request
        SocialData socialData = new SocialData();
        // Type and product codes are fixed; only the token, the id and the coordinates vary per
        // call.
        socialData.setType("facebook");
        socialData.setToken(fbToken);

        ProductInfo product = new ProductInfo();
        product.setProductCode(1);
        product.setSubProductCode(1);

        LoginRequest request = new LoginRequest();
        request.setExternalId(id);
        request.setSocialData(socialData);
        request.setProduct(product);

        // Both values must be present for coordinates to be sent, and they are parsed with new
        // Double, so a non-numeric string throws NumberFormatException.
        String latitude = SharedPreferencesUtil.getStringPreference(activity, "LATITUDES", null);
        String longitude = SharedPreferencesUtil.getStringPreference(activity, "LONGITUDES", null);

        if(latitude != null && longitude != null){
            request.setLatitude(new Double(latitude));
            request.setLongitude(new Double(longitude));
        }

        // The request runs on the IO scheduler, callbacks run on the main thread, and subscribing
        // shows the progress bar.
        Observable<Response<UserSession>> authenticationObservable = remoteRepositoryApi.auth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingProgress);

        // Completion, error and unsubscribe all return to the button, so showLoginButton can run
        // more than once; its view id check makes the extra calls no-ops.
        authenticationObservable = authenticationObservable
                .doOnCompleted(activity::showLoginButton)
                .doOnError(this::showLoginOnError);

        authenticationObservable
                .doOnUnsubscribe(activity::showLoginButton)
                .subscribe(response -> forwardAuthResponse(id, response), this::handleAuthError);
    }

    /**
     * Shows loading progress
     */
    final void showLoadingProgress() {
        activity.showProgress(R.string.login_message_loading_current_session);
    }

    /**
     * Shows login on onError callback
     *
     * @param throwable - Authentication error
     */
    final void showLoginOnError(Throwable throwable) {
        activity.showLoginButton();
    }

    void forwardAuthResponse(String id, Response<UserSession> response) {
        handleAuthResponse(response, id);
    }

    public void loadCombinations(String profileId) {
        final DatabaseReference firebase = FirebaseDatabase.getInstance().getReference();
        // Reads at most the first five children under combinations/profileId, in key order.
        Query combinationsQuery = firebase.child("combinations").child(profileId).limitToFirst(5);
        final Set<String> importedProfileIds = new HashSet<>();

        // Reads the value once; later changes in the database are not delivered.
        combinationsQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Stored combinations are cleared before saving, so the table holds only this
                // read's results and is left empty when the node does not exist.
                CombinationData.deleteAll(CombinationData.class);
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        Combination combination = snapshot.getValue(Combination.class);

                        CombinationData.saveCombination(combination);
                        importedProfileIds.add(combination.getProfileId());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void handleAuthResponse(Response<UserSession> response, String id) {
        // A non-2xx reply logs an error event and shows registrationError without saving anything.
        if (!response.isSuccessful()) {
            EventLogger.logEvent(activity, "LOGIN", "error");
            ErrorInfo errorinfo = new ErrorInfo();
            errorinfo.setMessage(activity.getString(R.string.registrationError));
            activity.showError(errorinfo );
            return;
        }

        UserSession session = response.body();

        // A blocked or deleted account stops here, before any token, profile or push registration
        // is saved.
        if (AccountStatus.BLOCKED.equals(session.getUser().getStatus()) || AccountStatus.DELETED.equals(session.getUser().getStatus())) {
            ErrorInfo errorinfo = new ErrorInfo();
            errorinfo.setMessage(activity.getString(R.string.registrationBlock));
            activity.showError(errorinfo);
            return;
        }

        SharedPreferencesUtil.savePreference(activity, "userId", session.getUser().getId());
        String token = session.getToken();
        SharedPreferencesUtil.savePreference(activity, "accessToken", token);

        // FirebaseInstanceId.getToken returns null until a token is available, and in that case
        // null is saved.
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "Device token:" + firebaseToken);
        SharedPreferencesUtil.savePreference(activity, "FCM_REGISTRATION_ID", firebaseToken);

        Intent sendTokenToServer = new Intent(activity, IxvoDexPushService.class);
        sendTokenToServer.putExtra("ACTION", "REGISTER");
        activity.startService(sendTokenToServer);

        saveProfile(session);

        // A PENDING status opens the first registration step; every other status opens the main
        // screen.
        if(AccountStatus.PENDING.equals(session.getUser().getStatus())) {
            EventLogger.logEvent(activity, "LOGIN", "registration");
            activity.callActivity(ProfileRegistrationStepOneActivity.class);
        }else{
            EventLogger.logEvent(activity, "LOGIN", "login");
            activity.callActivity(MainActivity.class);
        }
        activity.finish();
    }

    private void saveProfile(UserSession session) {
        // Deleting first keeps a single local profile row.
        ProfileData.deleteAll(ProfileData.class);
        ProfileData profile = ProfileData.toProfileData(session);
        profile.save();
        // The name and picture ProfileEditPresenter shows on the profile edit screen.
        SharedPreferencesUtil.savePreference(activity, "NAME", profile.getName());
        Photo mainPhoto = profile.getMainPhoto();
        // With no main photo, null is saved for the image URI.
        SharedPreferencesUtil.savePreference(activity, "PROFILE_FACEBOOK_IMAGE_URI", mainPhoto != null ? mainPhoto.getUrl() : null);
        loadCombinations(profile.getProfileId());
    }

    /**
     * Handles authentication error
     *
     * @param error - Throwable error
     */
    void handleAuthError(Throwable error) {
        // Converts the throwable into an ErrorInfo through httpExceptionHandler, and showError
        // then clears the activity's authInProgress flag.
        EventLogger.logEvent(activity, "LOGIN", "service_unavailable");
        Log.e(TAG, "Erro integracao" + error);
        ErrorInfo errorInfo = httpExceptionHandler.handle(ErrorInfo.class, error);
        activity.showError(errorInfo);
    }
}
