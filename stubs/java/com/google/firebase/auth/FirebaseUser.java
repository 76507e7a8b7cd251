// Stand-in for Firebase Authentication's FirebaseUser: a signed-in user known by its uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        // Always false, unlike Firebase, which gives true for an anonymous sign-in.
        return false;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("id-token-" + uid));
    }

    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
