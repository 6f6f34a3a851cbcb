// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database, not served): a
// location in the in-memory tree, optionally narrowed by orderByChild / equalTo / limitToFirst.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each narrowing call returns a new Query, and a repeated orderByChild or equalTo silently
 * replaces the earlier value, whereas Firebase throws IllegalArgumentException when these are
 * combined.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final boolean hasEqual;
    private final Object equalTo;
    private final int limitFirst;

    Query(FirebaseDatabase db, List<String> path, String orderBy, boolean hasEqual, Object equalTo, int limitFirst) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.hasEqual = hasEqual;
        this.equalTo = equalTo;
        this.limitFirst = limitFirst;
    }

    public Query orderByChild(String childPath) {
        return new Query(db, path, childPath, hasEqual, equalTo, limitFirst);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, true, value, limitFirst);
    }

    /**
     * A negative limit means no limit here, while Firebase throws IllegalArgumentException for any
     * limit below one.
     */
    public Query limitToFirst(int limit) {
        return new Query(db, path, orderBy, hasEqual, equalTo, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addListener(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(this, listener);
    }

    boolean sameSpec(Query other) {
        return path.equals(other.path) && Objects.equals(orderBy, other.orderBy) && hasEqual == other.hasEqual
                && Objects.equals(equalTo, other.equalTo) && limitFirst == other.limitFirst;
    }

    /** What a listener on this query sees of the node at its location. */
    Object view(Object node) {
        if (orderBy == null && !hasEqual && limitFirst < 0) return node;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        final List<String> child = orderBy == null ? new ArrayList<String>() : DatabaseReference.split(orderBy);
        for (Map.Entry<String, Object> e : Values.children(node).entrySet()) {
            if (!hasEqual || Objects.equals(Values.at(e.getValue(), child, 0), equalTo)) entries.add(e);
        }
        if (orderBy != null) {
            entries.sort((a, b) -> Values.compare(Values.at(a.getValue(), child, 0), Values.at(b.getValue(), child, 0)));
        }
        if (limitFirst >= 0 && entries.size() > limitFirst) entries = entries.subList(0, limitFirst);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) result.put(e.getKey(), e.getValue());
        return result.isEmpty() ? null : result;
    }
}
