// Stand-in for the Facebook SDK's LoginButton: a click signs the stand-in account in.
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Facebook");
        }
        setOnClickListener(v -> signIn());
    }

    public void setReadPermissions(String... permissions) {
        // The stand-in account grants every permission asked for.
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK's login flow, a click sets the token fb-token-<account> at once and posts
     * success; registerCallback ignores its callback manager.
     */
    private void signIn() {
        String account = System.getProperty("ixvodex.facebook.account", "demo");
        AccessToken token = new AccessToken("fb-token-" + account);
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            FacebookCallback<LoginResult> target = callback;
            new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(new LoginResult(token)));
        }
    }
}
