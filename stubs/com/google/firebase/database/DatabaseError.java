// Stand-in for the Firebase Realtime Database SDK's DatabaseError
// (com.google.firebase.database.DatabaseError), which no registry serves. The app only names the type
// in its cancel callback; the in-memory stand-in never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
