// Stand-in for the Firebase Authentication SDK's FirebaseUser (com.google.firebase.auth.FirebaseUser),
// which no registry serves: the signed-in user's uid.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
