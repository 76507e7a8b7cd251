// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory tree per initialised app.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The tree holds TreeMaps (ordered by key) and leaves (String, Long, Double, Boolean). A stored map
 * is never changed: a write copies the maps along its path, so snapshots can share them. Every
 * listener callback is posted to the main looper.
 */
public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private long pushCounter;

    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().get(FirebaseDatabase.class, FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** 8 characters of time and 12 of a counter: unique, and sorting in creation order. */
    synchronized String newPushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime);
        // The last 12 characters come from a counter, unlike Firebase, whose push IDs end in
        // random characters.
        return encode(lastPushTime, 8) + encode(pushCounter++, 12);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
        return new String(chars);
    }

    /** Writes every value (null deletes) at its reference in one step, then updates the listeners. */
    synchronized void write(Map<DatabaseReference, Object> values) {
        for (Map.Entry<DatabaseReference, Object> entry : values.entrySet()) {
            // Overlapping paths are applied in turn and the later one wins, unlike Firebase, whose
            // updateChildren throws when one path lies under another.
            root = put(root, entry.getKey().path, 0, Values.toTree(entry.getValue()));
        }
        for (Registration registration : registrations) {
            registration.update(root);
        }
    }

    synchronized Object read(Query query) {
        return query.evaluate(root);
    }

    synchronized void addRegistration(Registration registration) {
        registrations.add(registration);
        registration.update(root);
    }

    synchronized void removeRegistrations(Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            // Drops the listener from every query, unlike Firebase, which removes it only from the
            // query it is called on.
            if (registration.valueListener == listener || registration.childListener == listener) {
                registration.active = false;
                it.remove();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] path, int index, Object value) {
        if (index == path.length) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(Values.KEY_ORDER);
        if (node instanceof Map) {
            map.putAll((Map<String, Object>) node);
        }
        Object child = put(map.get(path[index]), path, index + 1, value);
        if (child == null) {
            map.remove(path[index]);
        } else {
            map.put(path[index], child);
        }
        return map.isEmpty() ? null : map;
    }

    static Object get(Object node, String[] path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A lasting listener on a query: fires at once, then whenever the query's result changes. */
    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;
        private boolean fired;
        private Object last;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        void update(Object root) {
            Object now = query.evaluate(root);
            if (fired && Objects.equals(now, last)) {
                return;
            }
            Object before = last;
            fired = true;
            last = now;
            DatabaseReference ref = query.ref();
            if (valueListener != null) {
                fire(() -> valueListener.onDataChange(new DataSnapshot(ref, now)));
                return;
            }
            Map<String, Object> oldChildren = children(before);
            Map<String, Object> newChildren = children(now);
            for (Map.Entry<String, Object> entry : oldChildren.entrySet()) {
                if (!newChildren.containsKey(entry.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                    fire(() -> childListener.onChildRemoved(snapshot));
                }
            }
            // No onChildMoved is ever sent, unlike Firebase, which reports a child whose place in
            // the query changes.
            String previous = null;
            for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                String previousKey = previous;
                if (!oldChildren.containsKey(entry.getKey())) {
                    fire(() -> childListener.onChildAdded(snapshot, previousKey));
                } else if (!entry.getValue().equals(oldChildren.get(entry.getKey()))) {
                    fire(() -> childListener.onChildChanged(snapshot, previousKey));
                }
                previous = entry.getKey();
            }
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> children(Object node) {
            return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
        }

        /** Callbacks still queued when the listener is removed are dropped. */
        private void fire(Runnable callback) {
            post(() -> {
                if (active) {
                    callback.run();
                }
            });
        }
    }
}
