// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database, not served here): listens at a path
// of the in-memory tree of the stand-in FirebaseDatabase; children always come in key order.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.addValueListener(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.addSingleValueListener(this, listener);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        database.removeListener(path, listener);
    }

    /**
     * The returned query records no ordering, and a repeated orderBy call is accepted here, unlike
     * Firebase, which throws.
     */
    public Query orderByKey() {
        return new Query(database, path);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
