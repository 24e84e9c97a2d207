package com.google.firebase.analytics;

/**
 * Stands in for Firebase's {@code com.google.firebase.analytics.FirebaseAnalytics}, which is not
 * served on Maven Central. It records nothing and sends nothing; {@code Firebase.analytics} hands
 * out the one instance.
 */
public final class FirebaseAnalytics {
    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** For {@code com.google.firebase.analytics.ktx}: the one instance. */
    public static FirebaseAnalytics instance() {
        return INSTANCE;
    }

    /** Records nothing. */
    public void logEvent(String name, android.os.Bundle params) {
    }
}
