/*
 * Stand-in for the Firebase Realtime Database client: a location in the JSON file that
 * FirebaseDatabase names. Listeners are called later on the main thread, as the real client does,
 * and again each time the data at their location changes, until they are removed. The file is read
 * again every second to find such changes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DatabaseReference {
    private static final long READ_AGAIN_MILLIS = 1000;
    private final String[] segments;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, Runnable> readers = new HashMap<>();

    DatabaseReference(String path) {
        // Empty segments ("/a//b/") are ignored, as the real client does.
        segments = path.replaceAll("^/+|/+$", "").split("/+");
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable reader = new Runnable() {
            private boolean called;
            private JsonElement last;

            @Override
            public void run() {
                JsonElement root;
                try (Reader reader = Files.newBufferedReader(
                        Paths.get(FirebaseDatabase.getInstance().file()), StandardCharsets.UTF_8)) {
                    root = JsonParser.parseReader(reader);
                } catch (IOException | RuntimeException e) {
                    // As in the real client, a cancelled listener is called no more.
                    readers.remove(listener);
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                DataSnapshot snapshot = new DataSnapshot(root);
                for (String segment : segments) {
                    if (!segment.isEmpty()) {
                        snapshot = snapshot.child(segment);
                    }
                }
                handler.postDelayed(this, READ_AGAIN_MILLIS);
                if (!called || !Objects.equals(last, snapshot.value())) {
                    called = true;
                    last = snapshot.value();
                    listener.onDataChange(snapshot);
                }
            }
        };
        readers.put(listener, reader);
        handler.post(reader);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Runnable reader = readers.remove(listener);
        if (reader != null) {
            handler.removeCallbacks(reader);
        }
    }
}
