package com.google.firebase.ktx

/** Stands in for Firebase's `com.google.firebase.ktx.Firebase` entry object (not on Maven Central). */
object Firebase
