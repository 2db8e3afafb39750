// Stand-in for Firebase Realtime Database's DatabaseError (no Firebase service here): why a read from the stand-in backend failed.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
