// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served): one process-wide JSON tree kept in memory. Nodes are immutable maps (a write copies the
// maps along its path), so a snapshot never changes after it is taken. After each write every
// listener's view is compared with the one it saw last, and the differences are posted to the main
// looper as Firebase does.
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
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Object lock = new Object();
    private Object root = null;
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- the tree ----

    Object read(List<String> path) {
        synchronized (lock) {
            return Values.at(root, path, 0);
        }
    }

    /** Writes each value (already normalised) at its path, then raises the events once. */
    void write(Map<List<String>, Object> writes) {
        synchronized (lock) {
            for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
                root = Values.with(root, w.getKey(), 0, w.getValue());
            }
            for (Registration r : new ArrayList<>(registrations)) {
                Object now = r.query.view(Values.at(root, r.query.path, 0));
                Object before = r.last;
                r.last = now;
                if (!Objects.equals(before, now)) {
                    r.raise(before, now);
                }
            }
        }
    }

    void addListener(Query query, Object listener, boolean once) {
        synchronized (lock) {
            Registration r = new Registration(query, listener);
            r.last = query.view(Values.at(root, query.path, 0));
            if (!once) {
                registrations.add(r);
            }
            r.raise(null, r.last);
        }
    }

    void removeListener(Query query, Object listener) {
        synchronized (lock) {
            for (Registration r : new ArrayList<>(registrations)) {
                if (r.listener == listener && r.query.sameSpec(query)) {
                    r.active = false;
                    registrations.remove(r);
                }
            }
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** One listener at one location/query, with the view it was last told about. */
    private static final class Registration {
        final Query query;
        final Object listener;
        Object last;
        volatile boolean active = true;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }

        void raise(Object before, Object now) {
            final DatabaseReference ref = query.getRef();
            if (listener instanceof ValueEventListener) {
                final DataSnapshot snapshot = new DataSnapshot(ref, now);
                final ValueEventListener l = (ValueEventListener) listener;
                post(() -> {
                    if (active) l.onDataChange(snapshot);
                });
                return;
            }
            final ChildEventListener l = (ChildEventListener) listener;
            Map<String, Object> old = Values.children(before);
            Map<String, Object> cur = Values.children(now);
            for (Map.Entry<String, Object> e : old.entrySet()) {
                if (!cur.containsKey(e.getKey())) {
                    final DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                    post(() -> {
                        if (active) l.onChildRemoved(s);
                    });
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> e : cur.entrySet()) {
                final DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                final String prev = previous;
                if (!old.containsKey(e.getKey())) {
                    post(() -> {
                        if (active) l.onChildAdded(s, prev);
                    });
                } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                    post(() -> {
                        if (active) l.onChildChanged(s, prev);
                    });
                }
                previous = e.getKey();
            }
        }
    }

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as strings. */
    static final java.util.Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = Values.intKey(a);
        Integer ib = Values.intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }
}
