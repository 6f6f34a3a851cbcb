// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served):
// an unchanging copy of one node of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object data;

    DataSnapshot(DatabaseReference ref, Object data) {
        this.ref = ref;
        this.data = data;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return data != null;
    }

    /** String, Long, Double, Boolean, HashMap or (for keys 0, 1, 2...) ArrayList, or null. */
    public Object getValue() {
        return Values.toPlain(data);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) CustomClassMapper.convert(data, valueType);
    }

    public DataSnapshot child(String path) {
        // Firebase throws a DatabaseException for a path containing ".", "#", "$", "[" or "]".
        // Here any text is accepted as a path.
        return new DataSnapshot(ref.child(path), Values.at(data, DatabaseReference.split(path), 0));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return Values.children(data).size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : Values.children(data).entrySet()) {
            children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
