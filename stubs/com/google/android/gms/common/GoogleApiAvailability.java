package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services, which this host does not have: the services count as
 * available, and the stand-ins beside this class do their work.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
