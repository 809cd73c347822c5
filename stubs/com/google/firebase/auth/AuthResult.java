// Stand-in for the Firebase Authentication SDK's AuthResult (com.google.firebase.auth.AuthResult),
// which no registry serves. The app only names the type of a sign-in task's result; the stand-in's
// sign-in never succeeds, so no result is ever made.
package com.google.firebase.auth;

public interface AuthResult {
}
