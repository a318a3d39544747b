/*
 * Stand-in for the Firebase Realtime Database client: a location in the JSON file that
 * FirebaseDatabase names. Listeners are called later on the main thread, as the real client does.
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

public class DatabaseReference {
    private final String[] segments;

    DatabaseReference(String path) {
        // Empty segments ("/a//b/") are ignored, as the real client does.
        segments = path.replaceAll("^/+|/+$", "").split("/+");
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement root;
                try (Reader reader = Files.newBufferedReader(
                        Paths.get(FirebaseDatabase.getInstance().file()), StandardCharsets.UTF_8)) {
                    root = JsonParser.parseReader(reader);
                } catch (IOException | RuntimeException e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                DataSnapshot snapshot = new DataSnapshot(root);
                for (String segment : segments) {
                    if (!segment.isEmpty()) {
                        snapshot = snapshot.child(segment);
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }
}
