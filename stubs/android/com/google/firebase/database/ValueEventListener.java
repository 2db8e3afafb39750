// Stand-in for Firebase Realtime Database's ValueEventListener (no Firebase service here): hears the value of a node read from the stand-in backend.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
