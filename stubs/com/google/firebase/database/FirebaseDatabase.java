// Stand-in for the Firebase Realtime Database SDK's FirebaseDatabase
// (com.google.firebase.database.FirebaseDatabase), which no registry serves. It is not a database
// server: one in-memory tree per process. References write into it, and every value listener on a
// path the write touches is given a fresh snapshot of its own path at once, on the caller's thread.
// Children are kept in the order the SDK documents: integer keys first, by value, then the others
// by text.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes go into nested TreeMaps under root and reach listeners kept as path-and-listener pairs.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Object[]> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Test-only: drops the stored tree and every listener. */
    public static synchronized void resetForTest() {
        instance = null;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        return segments;
    }

    synchronized void write(List<String> path, Object value) {
        Object converted = convert(value);
        if (path.isEmpty()) {
            root.clear();
            // A value that is not a map is dropped here, leaving the root empty, whereas the SDK
            // stores it as the root's value.
            if (converted instanceof Map) root.putAll(asMap(converted));
        } else {
            TreeMap<String, Object> node = root;
            for (String segment : path.subList(0, path.size() - 1)) {
                Object child = node.get(segment);
                if (!(child instanceof TreeMap)) {
                    child = new TreeMap<String, Object>(KEY_ORDER);
                    node.put(segment, child);
                }
                node = asMap(child);
            }
            String key = path.get(path.size() - 1);
            // Removing the last child leaves its parent as an empty map, and an empty map written
            // is stored too, so snapshots give {} where the SDK gives null.
            if (converted == null) node.remove(key);
            else node.put(key, converted);
        }
        for (Object[] entry : new ArrayList<>(listeners)) {
            @SuppressWarnings("unchecked") List<String> at = (List<String>) entry[0];
            if (startsWith(at, path) || startsWith(path, at)) {
                ((ValueEventListener) entry[1]).onDataChange(snapshot(at));
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        listeners.add(new Object[] {path, listener});
        listener.onDataChange(snapshot(path));
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    private DataSnapshot snapshot(List<String> path) {
        Object value = root;
        for (String segment : path) {
            value = value instanceof Map ? asMap(value).get(segment) : null;
        }
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), copy(value));
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** Values are stored as the SDK stores them: maps, strings, numbers and booleans; an object by its getters. */
    private static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = convert(e.getValue());
                if (v != null) node.put(String.valueOf(e.getKey()), v);
            }
        } else {
            // Unlike the SDK, public fields and its mapping annotations are ignored, and a List
            // becomes {empty: false} from isEmpty rather than index-keyed children.
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || m.getParameterCount() != 0
                        || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property = name.substring(prefix);
                if (property.length() == 1 || !Character.isUpperCase(property.charAt(1))) {
                    property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                }
                try {
                    Object v = convert(m.invoke(value));
                    if (v != null) node.put(property, v);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not read " + name + " of " + value.getClass().getName(), e);
                }
            }
        }
        return node;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : asMap(value).entrySet()) node.put(e.getKey(), copy(e.getValue()));
        return node;
    }

    @SuppressWarnings("unchecked")
    static TreeMap<String, Object> asMap(Object value) {
        return (TreeMap<String, Object>) value;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
