// Stand-in for the Firebase Realtime Database SDK's ValueEventListener
// (com.google.firebase.database.ValueEventListener), which no registry serves.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
