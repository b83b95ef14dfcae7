// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, which no registry here serves).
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
