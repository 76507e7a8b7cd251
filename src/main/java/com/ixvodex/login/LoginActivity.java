/*
 * Drives a Facebook login that becomes a Firebase sign-in and then a backend session through
 * LoginController, while a ViewSwitcher toggles between the Facebook button group and a progress
 * bar. A click on the Facebook button, or a signed-in Firebase state, asks for location
 * permission, and either permission outcome ends in restartFacebookLogin. Facebook success feeds
 * signInWithCredential, whose completion force-refreshes the Firebase ID token and calls
 * startBackendAuth. The auth state listener instead calls tryBackendAuth. Both paths share
 * facebookToken and the authInProgress flag, so a second processAuth call is skipped while the
 * flag is set.
 */
package com.ixvodex.login;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.model.ErrorInfo;
import com.ixvodex.util.PermissionHelper;
import com.ixvodex.util.SharedPreferencesUtil;
import com.ixvodex.util.ui.LocationHelper;

import javax.inject.Inject;

/**
 * Implements PermissionCallback so that PermissionHelper reports the location permission result
 * through executeOnPermissionSuccess or executeOnPermissionDenied.
 */
public class LoginActivity extends BaseActivity implements PermissionHelper.PermissionCallback {

    @Inject
    FirebaseAuth auth;
    @Inject
    CallbackManager callbackManager;
    @Inject
    LoginController loginController;

    @BindView(R.id.buttonFacebookLogin)
    LoginButton loginButton;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.loginTermsTextView)
    TextView loginTermsTextView;
    /**
     * Created again before each permission request, on a button click or a signed-in auth change,
     * because executeOnPermissionSuccess dereferences it.
     */
    LocationHelper locationHelper;

    private static final String TAG = "LoginActivity";
    /**
     * Passed to startActivityForResult by startForResult, so the caller receives this code back in
     * its own onActivityResult.
     */
    public static final int REQUEST_CODE_FACEBOOK_LOGIN = 10000;

    // Facebook access token used for the backend authentication
    private String facebookToken;
    /**
     * Set to true just before processAuth in tryBackendAuth and in startBackendAuth, and cleared
     * only in showError and onTokenReloadFailure; while it is true, both methods return without
     * calling the backend.
     */
    boolean authInProgress = false;

    /**
     * Holds the last user seen by handleAuthState, so it is null until the listener first fires;
     * restartFacebookLogin reads it to choose between backend auth and a fresh Facebook login.
     */
    FirebaseUser currentUser;

    /**
     * Added in onStart and removed in onStop, so a stopped screen hears no sign-in.
     */
    private final FirebaseAuth.AuthStateListener authStateListener = this::onAuthChanged;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The LoginButton's FacebookCallback runs only when the result reaches the
        // CallbackManager, so without this call onSuccess, onCancel and onError would never fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facebook);

        // Injection has to come before loginController is used on the next lines, and
        // ButterKnife.bind has to come before any view field is read.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        loginController.setActivity(this);

        // The string resource contains HTML markup, which toSpanned renders into styled text.
        loginTermsTextView.setText(toSpanned(getString(R.string.login_message_terms_and_conditions)));

        loginTermsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/termos.html"));
                startActivity(browserIntent);
            }
        });

        // The messageId is not displayed; the call only switches to the progress bar if the button
        // group is showing.
        showProgress(R.string.login_message_loading_current_session);

        setupFacebookLogin();

        // A cached Facebook token is kept so that a signed-in Firebase user can reach
        // tryBackendAuth without logging in again; a null or empty token shows the button instead.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            String token = accessToken.getToken();
            if (!TextUtils.isEmpty(token)) {
                facebookToken = token;
            } else {
                showLoginButton();
                Log.d(TAG, "token do facebook veio vazio");
            }
        } else {
            showLoginButton();
            Log.d(TAG, "token do facebook veio nulo");
        }

        // Requests the device token from Firebase Instance ID
        FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Check auth on Activity start
        FirebaseUser user = auth.getCurrentUser();

        // Firebase also calls an AuthStateListener once when it is added, so a user who is already
        // signed in goes straight into handleAuthState.
        auth.addAuthStateListener(authStateListener);

        // With no Firebase user the button is shown; with a user the progress bar stays up while
        // the listener path continues.
        if (user == null) {
            showLoginButton();
        }
    }

    private void onAuthChanged(FirebaseAuth firebaseAuth) {
        handleAuthState(firebaseAuth);
    }

    /**
     * The location permission result lands in executeOnPermissionSuccess or
     * executeOnPermissionDenied, and both of those continue the login.
     */
    @OnClick(R.id.facebookButton)
    public void onClickFacebookButton() {
        locationHelper = new LocationHelper(this);
        PermissionHelper.askLocationPermission(this, this);
    }
    /**
     * The switcher has two children and showNext toggles between them, so the id check keeps the
     * call idempotent: if the progress bar is already showing, nothing changes.
     */
    public void showProgress(int messageId) {
        if (viewSwitcher.getCurrentView().getId() == R.id.facebookButtonViewGroup) {
            viewSwitcher.showNext();
        }
    }

    /**
     * Mirrors showProgress: it flips only when the progress bar is showing, so repeated calls,
     * such as the controller's several completion hooks, are harmless.
     */
    public void showLoginButton() {
        if (viewSwitcher.getCurrentView().getId() == R.id.progressBar) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Resetting the guard lets a later attempt start backend auth again. The toast shows the
        // message the controller chose: blocked, registration error or the handler's message.
        authInProgress = false;
        Toast.makeText(this, errorInfo.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void setupFacebookLogin() {

        // These read permissions are requested when the LoginButton is clicked, including the
        // programmatic performClick in restartFacebookLogin.
        loginButton.setReadPermissions("user_birthday", "public_profile", "user_friends", "email", "user_location", "user_photos");
        // Callback registration

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                Log.d(TAG, "facebook:onSuccess:" + loginResult);
                // Success hands the token on to Firebase, while cancel and error only return the
                // screen to the button.
                handleFacebookAccessToken(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "facebook:onCancel");
                showLoginButton();
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "facebook:onError", error);
                showLoginButton();
            }
        });
    }

    /**
     * Facebook signed in. Use the Facebook access token to authenticate with
     * Firebase.
     */
    private void handleFacebookAccessToken(String tokenId) {

        Log.d(TAG, "handleFacebookAccessToken");
        // Stored so that both the token-refresh path and the auth state listener can send the same
        // token to the backend.
        facebookToken = tokenId;
        AuthCredential credential = FacebookAuthProvider.getCredential(tokenId);
        // The failure and success listeners only log. The completion listener is scoped to this
        // activity by the Tasks API, which drops it when the activity stops, and it is the one
        // that drives the flow.
        auth.signInWithCredential(credential)
                .addOnFailureListener(LoginActivity::logFailure)
                .addOnSuccessListener(LoginActivity::logSuccess)
                .addOnCompleteListener(this, this::forwardAuthResult);
    }

    private static void logFailure(Exception e) {
        Log.d(TAG, "onFailure: " + e.getMessage());
    }

    private static void logSuccess(AuthResult authResult) {
        Log.d(TAG, "onSuccess: " + authResult.getUser());
    }

    private void forwardAuthResult(Task<AuthResult> task) {
        authenticationComplete(task);
    }

    /**
     * Receive and handle authentication result
     *
     * @param task - Authentication task
     */
    public void authenticationComplete(Task<AuthResult> task) {
        // On success the new current user's ID token is force-refreshed before the backend call;
        // on failure a toast appears and the button returns.
        if (task.isSuccessful()) {
            Log.d(TAG, "signInWithCredential:success");
            refreshIdToken(auth.getCurrentUser());
        } else {
            // If sign in fails, display a message to the user.
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show();
            showLoginButton();
        }
    }

    @Override
    protected void onStop() {
        // Mirrors the registration in onStart, so auth changes made while the activity is stopped
        // do not reach handleAuthState.
        auth.removeAuthStateListener(authStateListener);
        super.onStop();
    }

    /**
     * A signed-in change both requests location, which later reaches tryBackendAuth through
     * restartFacebookLogin, and calls tryBackendAuth at once. Because authInProgress is set by
     * whichever call runs first, the second one returns without a backend request.
     */
    private void handleAuthState(FirebaseAuth firebaseAuth) {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        currentUser = user;
        if (user != null) {
            locationHelper = new LocationHelper(this);
            PermissionHelper.askLocationPermission(this, this);
            Log.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
            tryBackendAuth();
        } else {
            Log.d(TAG, "onAuthStateChanged:signed_out");
        }
    }

    private void tryBackendAuth() {
        // Requires a non-anonymous user, a non-empty Facebook token and no request in flight. The
        // Firebase token is sent empty, so a token cached in onCreate gives processAuth(token, "",
        // uid).
        if (!currentUser.isAnonymous() && facebookToken != null && !facebookToken.isEmpty() && !authInProgress) {
            authInProgress = true;
            loginController.processAuth(facebookToken, "", currentUser.getUid());
        }
    }

    private void refreshIdToken(final FirebaseUser user) {
        // Passing true forces a new ID token from the server instead of returning the cached one.
        user.getIdToken(true)
                .addOnFailureListener(e -> onTokenRefreshFailed(user, e))
                .addOnSuccessListener(tokenResult -> onTokenRefreshed(user, tokenResult));
    }

    private void onTokenRefreshFailed(FirebaseUser user, Exception e) {
        onTokenReloadFailure(e, user);
    }

    private void onTokenRefreshed(FirebaseUser user, GetTokenResult tokenResult) {
        startBackendAuth(tokenResult.getToken(), facebookToken, user.getUid());
    }

    private void startBackendAuth(String firebaseToken, String fbToken, String id) {
        // Needs a non-null Firebase token and a non-empty Facebook token, and uses the same guard
        // as tryBackendAuth, so whichever path sets authInProgress first is the one that calls
        // processAuth.
        if (firebaseToken != null && fbToken != null && !fbToken.isEmpty() && !authInProgress) {
            authInProgress = true;
            loginController.processAuth(fbToken, firebaseToken, id);
        }
    }

    private void onTokenReloadFailure(Exception e, FirebaseUser user) {
        // Reloads the user and clears the guard, so that a later attempt can start backend auth
        // again.
        user.reload();
        Log.e(TAG, "onFailure: ", e);
        authInProgress = false;
    }

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_CODE_FACEBOOK_LOGIN);
    }

    private Spanned toSpanned(String html) {
        // API 24 and above need the mode flag; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public void executeOnPermissionSuccess(int requestCode) {
        // With GPS off only a toast is shown; restartFacebookLogin runs only in the other branch
        // and in the denial callback.
        if(!locationHelper.isGpsEnabled()){
            Toast.makeText(this, R.string.on_location_permission_gps_fail, Toast.LENGTH_SHORT).show();
        }else{
            OnSuccessListener<Location> locationCallback = new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if(location!=null) {
                        // Coordinates are saved as strings under LATITUDES and LONGITUDES, which
                        // processAuth reads back. A null location saves nothing, but the login
                        // still continues.
                        SharedPreferencesUtil.savePreference(LoginActivity.this, "LATITUDES", new Double(location.getLatitude()).toString());
                        SharedPreferencesUtil.savePreference(LoginActivity.this, "LONGITUDES", new Double(location.getLongitude()).toString());
                    }
                    restartFacebookLogin();
                }
            };
            locationHelper.getLastLocation(locationCallback);
        }
    }

    @Override
    public void executeOnPermissionDenied(int requestCode) {
        // A denial still continues the login, just without saving coordinates.
        Toast.makeText(this, getString(R.string.on_location_permission_denied), Toast.LENGTH_SHORT).show();
        restartFacebookLogin();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionHelper maps the raw result onto this class's success or denied callback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    private void restartFacebookLogin(){
        // A signed-in, non-anonymous user only needs the backend step. Otherwise the Facebook
        // session is logged out first, so the LoginButton click opens a fresh login before the
        // progress bar is shown.
        if(currentUser != null && !currentUser.isAnonymous()) {
            tryBackendAuth();
        }else{
            LoginManager.getInstance().logOut();
            loginButton.performClick();
            showProgress(R.string.login_message_log_in_ao_facebook);
        }
    }
}
