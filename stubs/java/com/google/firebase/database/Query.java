// Stand-in for Firebase Realtime Database's Query: a filtered, ordered view of a node's children.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String[] path;
    private final String orderByChild;
    private final String equalTo;
    private final int limitToFirst;

    Query(FirebaseDatabase database, String[] path, String orderByChild, String equalTo, int limitToFirst) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.limitToFirst = limitToFirst;
    }

    public Query orderByChild(String path) {
        // A second orderByChild just replaces the first, unlike Firebase, which throws when an
        // order is already set.
        return new Query(database, this.path, path, equalTo, limitToFirst);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value, limitToFirst);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, orderByChild, equalTo, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addRegistration(new FirebaseDatabase.Registration(this, listener, null));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(ref(), database.read(this));
        FirebaseDatabase.post(() -> listener.onDataChange(snapshot));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addRegistration(new FirebaseDatabase.Registration(this, null, listener));
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeRegistrations(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeRegistrations(listener);
    }

    DatabaseReference ref() {
        return new DatabaseReference(database, path);
    }

    /** The node itself when unfiltered; otherwise its children ordered, filtered and limited. */
    @SuppressWarnings("unchecked")
    Object evaluate(Object root) {
        Object node = FirebaseDatabase.get(root, path);
        if (orderByChild == null && limitToFirst == 0) {
            return node;
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        String[] childPath = FirebaseDatabase.split(orderByChild == null ? "" : orderByChild);
        if (orderByChild != null) {
            entries.sort((a, b) -> Values.compare(FirebaseDatabase.get(a.getValue(), childPath),
                    FirebaseDatabase.get(b.getValue(), childPath)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            // A limit of zero or less means no limit here, unlike Firebase, whose limitToFirst
            // throws for a limit below 1.
            if (limitToFirst > 0 && result.size() == limitToFirst) {
                break;
            }
            if (equalTo == null || equalTo.equals(FirebaseDatabase.get(entry.getValue(), childPath))) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result.isEmpty() ? null : result;
    }
}
