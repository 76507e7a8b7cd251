// Stand-in for Firebase's FirebaseApp: holds the app's Firebase state, made anew when the app initialises Firebase.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseApp {

    private static FirebaseApp instance = new FirebaseApp();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        return instance;
    }

    /** The app's one instance of a Firebase service, created on first use. */
    public synchronized <T> T get(Class<T> type, Supplier<T> create) {
        return type.cast(components.computeIfAbsent(type, key -> create.get()));
    }
}
