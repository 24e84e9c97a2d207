package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** Stands in for Firebase's `Firebase.analytics` extension: the stand-in FirebaseAnalytics. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
