/*
 * Stand-in for the Firebase Realtime Database client (not served by a public registry): a small
 * working replacement that reads the database from a JSON file on this machine. The system
 * property "firebase.database.file" names the file (default: stubs/database.json, the sample).
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    String file() {
        return System.getProperty("firebase.database.file", "stubs/database.json");
    }
}
