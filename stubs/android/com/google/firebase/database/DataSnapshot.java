// Stand-in for Firebase Realtime Database's DataSnapshot (no Firebase service here): the value read at a node of the stand-in backend.
package com.google.firebase.database;

public class DataSnapshot {
    /** String, Boolean, Integer/Long/Double, org.json object or array, or null if the node has no value. */
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : valueType.cast(value);
    }
}
