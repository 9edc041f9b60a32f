/* Stand-in for Firebase Cloud Messaging's token source: one random token per run. */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String TOKEN = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public String getToken() {
        // The token here is always the same random UUID for the run, unlike Firebase, whose
        // getToken can return null before a token exists.
        return TOKEN;
    }
}
