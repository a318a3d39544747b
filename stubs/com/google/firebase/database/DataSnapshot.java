/*
 * Stand-in for the Firebase Realtime Database client: the data at one location. Children come in
 * the database's key order: keys that are 32-bit integers first, by value, then the others by text.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Holds one parsed JSON value. getValue(String.class) on a number or boolean gives its text here,
 * where the Firebase client throws, and other types are mapped by Gson instead of the client's own
 * mapper.
 */
public class DataSnapshot {
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInteger(a);
            Integer y = asInteger(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            List<String> keys = new ArrayList<>(object.keySet());
            keys.sort(KEY_ORDER);
            for (String key : keys) {
                children.add(new DataSnapshot(object.get(key)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (type == String.class && value.isJsonPrimitive()) {
            return type.cast(value.getAsString());
        }
        return new Gson().fromJson(value, type);
    }

    JsonElement value() {
        return value;
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
