// Stand-in for the Firebase Realtime Database SDK's DataSnapshot
// (com.google.firebase.database.DataSnapshot), which no registry serves. An unchanging copy of one
// path of the stand-in database's tree: a node's value is a map of its children, a leaf's its value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : FirebaseDatabase.asMap(value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String name = key;
        for (String segment : FirebaseDatabase.split(path)) {
            node = node instanceof Map ? FirebaseDatabase.asMap(node).get(segment) : null;
            name = segment;
        }
        return new DataSnapshot(name, node);
    }
}
