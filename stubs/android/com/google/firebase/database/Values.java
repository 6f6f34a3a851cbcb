// Part of the stand-in for Firebase Realtime Database (not served): the in-memory tree's values.
// Inside the tree a node is an immutable TreeMap (Firebase key order), a leaf a String, Long,
// Double or Boolean; nothing is stored for null or an empty map, as in Firebase.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    static Object at(Object node, List<String> path, int i) {
        if (i == path.size()) return node;
        if (!(node instanceof Map)) return null;
        return at(((Map<?, ?>) node).get(path.get(i)), path, i + 1);
    }

    /** A copy of node with value at path (copying only the maps on the way). */
    static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = FirebaseDatabase.newNode();
        if (node instanceof Map) copy.putAll(children(node));
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) return null;
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    /** An app value (bean, map, list, boxed primitive) as it is stored in the tree. */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9007199254740992d ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Character) return v.toString();
        if (v instanceof Enum) return ((Enum<?>) v).name();
        Map<?, ?> map;
        if (v instanceof Map) {
            map = (Map<?, ?>) v;
        } else if (v instanceof Collection || v.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            if (v instanceof Collection) list.addAll((Collection<?>) v);
            else for (int i = 0; i < Array.getLength(v); i++) list.add(Array.get(v, i));
            Map<String, Object> indexed = new HashMap<>();
            for (int i = 0; i < list.size(); i++) indexed.put(String.valueOf(i), list.get(i));
            map = indexed;
        } else {
            map = CustomClassMapper.serialize(v);
        }
        TreeMap<String, Object> node = FirebaseDatabase.newNode();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object child = normalize(e.getValue());
            if (child != null) node.put(String.valueOf(e.getKey()), child);
        }
        return node.isEmpty() ? null : node;
    }

    /** A stored value as DataSnapshot.getValue() gives it: HashMap, or ArrayList for array-like keys. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> children = children(node);
        int max = -1;
        boolean array = true;
        for (String key : children.keySet()) {
            Integer k = intKey(key);
            if (k == null || k < 0) {
                array = false;
                break;
            }
            max = Math.max(max, k);
        }
        if (array && max < 2 * children.size()) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(children.get(String.valueOf(i))));
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) map.put(e.getKey(), toPlain(e.getValue()));
        return map;
    }

    /** Firebase's order of child values: null, false, true, numbers, strings, then objects. */
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 1) return Boolean.compare((Boolean) a, (Boolean) b);
        if (ra == 2) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 3) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }
}
