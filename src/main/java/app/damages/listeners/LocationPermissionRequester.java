/*
 * Function1 callback that receives a location settings response, never reads it, and starts
 * location updates for the damages screen. It takes the activity's fused client, request and
 * callback and registers for updates on the calling thread's looper. It then calls
 * handleLocationCaptured straight away, before any update has arrived, so that handler runs now as
 * well as whenever the registered callback calls it.
 */
package app.damages.listeners;

import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationPermissionRequester extends Lambda implements Function1 {
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    @Override
    public final Object invoke(Object settingsResponse) {
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION");
        }
        FusedLocationProviderClient fusedLocationClient = this.activity.fusedLocationClient;
        // Each checkNotNull throws NullPointerException while its field is still null, so the
        // activity must set up the client, request and callback before this runs.
        Intrinsics.checkNotNull(fusedLocationClient);
        LocationRequest locationRequest = this.activity.locationRequest;
        Intrinsics.checkNotNull(locationRequest);
        LocationCallback locationUpdateCallback = this.activity.locationCallback;
        Intrinsics.checkNotNull(locationUpdateCallback);
        // Updates are delivered on the looper of the thread that runs this lambda.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationUpdateCallback, Looper.myLooper());
        this.activity.handleLocationCaptured(this.activity);
        return Unit.INSTANCE;
    }

    public LocationPermissionRequester(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity) {
        // super(1) declares an arity of one, matching Function1.
        super(1);
        this.activity = activity;
    }
}
