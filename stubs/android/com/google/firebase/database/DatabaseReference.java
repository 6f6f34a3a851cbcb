// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
// served): a path into the in-memory tree. Writes apply at once; listeners hear of them on the
// main looper. The returned tasks are already complete.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime = 0;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, Collections.unmodifiableList(path), null, false, null, -1);
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    /**
     * As in DataSnapshot.child, no key is checked for the characters that Firebase rejects.
     */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(split(pathString));
        return new DatabaseReference(db, p);
    }

    /** A child with a new chronological key, made as Firebase makes push ids. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        return write(Collections.singletonMap(path, Values.normalize(value)));
    }

    /** Each key is a path under this location; the other children stay as they are. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(child(e.getKey()).path, Values.normalize(e.getValue()));
        }
        return write(writes);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    private Task<Void> write(Map<List<String>, Object> writes) {
        db.write(writes);
        return Tasks.forResult(null);
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        // Firebase takes server-adjusted time and randomizes the suffix whenever the time differs
        // from the last push. Here a clock that has gone back keeps the last time and increments
        // the suffix, so keys still sort in push order.
        boolean sameTime = now <= lastPushTime;
        lastPushTime = Math.max(now, lastPushTime);
        now = lastPushTime;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder id = new StringBuilder(new String(time));
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            while (i > 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id.append(PUSH_CHARS.charAt(lastRandom[i]));
        return id.toString();
    }

    @Override
    public String toString() {
        return "firebase-stub:/" + String.join("/", path);
    }
}
