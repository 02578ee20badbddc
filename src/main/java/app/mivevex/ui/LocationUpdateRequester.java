/*
 * One-argument function, used as the success step after a location settings check. It ignores its
 * argument. It starts fused location updates with the activity's client, request and callback on
 * the calling thread's looper, then asks the activity to capture a photo. The client, request and
 * callback must already be set on the activity, or the null checks throw.
 */
package app.mivevex.ui;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateRequester extends Lambda implements Function1 {
    public final GetMiveVexExpenditureDetailsActivity activity;

    public LocationUpdateRequester(GetMiveVexExpenditureDetailsActivity activity) {
        // Arity 1 matches `Function1`.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fine or coarse permission is enough for the direct request. If neither is granted, the
        // request is still tried below.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient locationClient = this.activity.locationClient;
            Intrinsics.checkNotNull(locationClient);
            LocationRequest locationRequest = this.activity.locationRequest;
            Intrinsics.checkNotNull(locationRequest);
            LocationUpdateListener locationlistener = this.activity.locationCallback;
            Intrinsics.checkNotNull(locationlistener);
            locationClient.requestLocationUpdates(locationRequest, locationlistener, Looper.myLooper());
        } else {
            FusedLocationProviderClient locationClient = this.activity.locationClient;
            Intrinsics.checkNotNull(locationClient);
            LocationRequest locationRequest = this.activity.locationRequest;
            Intrinsics.checkNotNull(locationRequest);
            LocationUpdateListener locationlistener = this.activity.locationCallback;
            Intrinsics.checkNotNull(locationlistener);
            // Without permission the client may throw `SecurityException`. In that case no photo
            // capture happens and `Unit` is returned.
            try {
                locationClient.requestLocationUpdates(locationRequest, locationlistener, Looper.myLooper());
            } catch (SecurityException e) {
                return Unit.INSTANCE;
            }
        }
        // Reached only after the update request did not throw.
        this.activity.captureLocationPhoto();
        return Unit.INSTANCE;
    }
}
