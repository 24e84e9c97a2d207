/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions3), which Maven Central does not
 * serve: it shows no system dialog, and answers with whether the app already holds every permission
 * asked for (under Robolectric: what the test granted), as one RxJava 3 item.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // With no permissions asked this answers true, whereas RxPermissions itself rejects an
        // empty request with IllegalArgumentException.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return Observable.just(granted);
    }
}
