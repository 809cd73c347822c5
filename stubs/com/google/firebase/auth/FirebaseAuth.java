// Stand-in for the Firebase Authentication SDK's FirebaseAuth (com.google.firebase.auth.FirebaseAuth),
// which no registry serves. It is not a sign-in service: nobody is signed in unless a test signs a
// user in with signInForTest, and anonymous sign-in fails, as it does with no sign-in service to reach.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new IllegalStateException("No sign-in service is reachable from this build"));
    }

    /** Test-only: signs in a user with this uid, or signs the user out when uid is null. */
    public FirebaseUser signInForTest(String uid) {
        currentUser = uid == null ? null : new FirebaseUser(uid);
        return currentUser;
    }
}
