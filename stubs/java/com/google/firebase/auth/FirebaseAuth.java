// Stand-in for Firebase Authentication's FirebaseAuth: signs the stand-in Facebook accounts in, in memory.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    private static final String FACEBOOK_TOKEN_PREFIX = "fb-token-";

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().get(FirebaseAuth.class, FirebaseAuth::new);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener hears the current state once (posted to the main looper), then every change. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** A Facebook token "fb-token-<account>" signs in the user "uid-<account>". */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Unlike Firebase, nothing is verified with a server; any token without this prefix fails
        // the task with IllegalArgumentException.
        if (!credential.token.startsWith(FACEBOOK_TOKEN_PREFIX)) {
            return Tasks.forException(new IllegalArgumentException("Unknown Facebook token"));
        }
        FirebaseUser user = new FirebaseUser("uid-" + credential.token.substring(FACEBOOK_TOKEN_PREFIX.length()));
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            for (AuthStateListener listener : listeners) {
                post(listener);
            }
        }
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }
}
