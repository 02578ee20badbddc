/*
 * Location callback for the damages screen. Each delivered result stores its most recent fix in
 * the activity's location field and then calls handleLocationCaptured. Because the store comes
 * first, the handler reads the new value.
 */
package app.damages.listeners;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

import java.text.DateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends LocationCallback {
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        super.onLocationResult(locationResult);
        // getLastLocation gives the newest location in the result, and any earlier ones in the
        // same batch are not kept.
        this.activity.location = locationResult.getLastLocation();
        DateFormat.getTimeInstance().format(new Date());
        // The activity is passed both as the receiver and as the argument.
        this.activity.handleLocationCaptured(this.activity);
    }

    public LocationUpdateCallback(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity) {
        this.activity = activity;
    }
}
