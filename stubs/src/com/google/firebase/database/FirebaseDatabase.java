// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, which no registry here
// serves): one database per process that keeps its tree in memory. Writes change the tree at once and the listeners
// of every path they touch get their events on the main thread, as the real client's local cache does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Created on the first call with no FirebaseApp needed in this stub; the real getInstance
        // throws when the default FirebaseApp is not initialized.
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Stand-in only: empties the tree and drops every listener (a test calls it between tests). */
    public synchronized void resetForTest() {
        root = null;
        registrations.clear();
    }

    // ---- tree

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return StandInValues.copy(node);
    }

    void write(Map<List<String>, Object> changes) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            List<Object> before = new ArrayList<>();
            for (Registration r : registrations) before.add(read(r.path));
            for (Map.Entry<List<String>, Object> change : changes.entrySet()) {
                root = put(root, change.getKey(), 0, StandInValues.toTree(change.getValue()));
            }
            for (int i = 0; i < registrations.size(); i++) {
                Registration r = registrations.get(i);
                Object after = read(r.path);
                if (!Objects.equals(before.get(i), after)) events.addAll(r.changes(before.get(i), after));
            }
        }
        for (Runnable event : events) handler.post(event);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        Map<String, Object> map = node instanceof Map
                ? (Map<String, Object>) node : new TreeMap<String, Object>(StandInValues.KEY_ORDER);
        Object child = put(map.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            map.remove(path.get(depth));
        } else {
            map.put(path.get(depth), child);
        }
        return map.isEmpty() ? null : map;
    }

    // ---- listeners

    synchronized void addValueListener(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener, null);
        registrations.add(r);
        handler.post(r.valueEvent(read(query.path)));
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        Registration r = new Registration(query, null, listener);
        registrations.add(r);
        for (Runnable event : r.changes(null, read(query.path))) handler.post(event);
    }

    synchronized void addSingleValueListener(final Query query, final ValueEventListener listener) {
        final Object value = read(query.path);
        handler.post(() -> listener.onDataChange(new DataSnapshot(query.getRef(), value)));
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.path.equals(path) && (r.valueListener == listener || r.childListener == listener)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    private final class Registration {
        final Query query;
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.path = query.path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        Runnable valueEvent(final Object value) {
            return () -> {
                if (active) valueListener.onDataChange(new DataSnapshot(query.getRef(), value));
            };
        }

        List<Runnable> changes(Object before, Object after) {
            List<Runnable> events = new ArrayList<>();
            if (valueListener != null) {
                events.add(valueEvent(after));
                return events;
            }
            Map<String, Object> old = children(before);
            Map<String, Object> now = children(after);
            for (Map.Entry<String, Object> e : old.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    final DataSnapshot s = new DataSnapshot(query.getRef().child(e.getKey()), e.getValue());
                    events.add(() -> {
                        if (active) childListener.onChildRemoved(s);
                    });
                }
            }
            String previous = null;
            // Added and changed events come out interleaved, in key order, in this stub. The real
            // client sends all removals first, then all additions, then all changes.
            for (Map.Entry<String, Object> e : now.entrySet()) {
                final DataSnapshot s = new DataSnapshot(query.getRef().child(e.getKey()), e.getValue());
                final String prev = previous;
                if (!old.containsKey(e.getKey())) {
                    events.add(() -> {
                        if (active) childListener.onChildAdded(s, prev);
                    });
                } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                    events.add(() -> {
                        if (active) childListener.onChildChanged(s, prev);
                    });
                }
                previous = e.getKey();
            }
            return events;
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> children(Object node) {
            return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
        }
    }
}
