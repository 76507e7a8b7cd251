// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path, null, null, 0);
    }

    public DatabaseReference child(String pathString) {
        // No key check here, unlike Firebase, which throws on a path holding '.', '#', '$', '[' or
        // ']'.
        String[] more = FirebaseDatabase.split(pathString);
        String[] joined = new String[path.length + more.length];
        System.arraycopy(path, 0, joined, 0, path.length);
        System.arraycopy(more, 0, joined, path.length, more.length);
        return new DatabaseReference(database, joined);
    }

    public DatabaseReference push() {
        return child(database.newPushKey());
    }

    /** Replaces this node; null deletes it. */
    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonMap(this, value));
        // Completes at once, unlike Firebase, whose task waits for the server.
        return Tasks.forResult(null);
    }

    /** Sets each (relative) child path to its value in one write. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<DatabaseReference, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(child(entry.getKey()), entry.getValue());
        }
        database.write(values);
        return Tasks.forResult(null);
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }
}
