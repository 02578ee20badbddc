/*
 * Handles fused location results: each one stores its newest fix on the activity and then asks the
 * activity to capture the location photo.
 */
package app.mivevex.ui;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import java.text.DateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateListener extends LocationCallback {
    public final GetMiveVexExpenditureDetailsActivity activity;

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        super.onLocationResult(locationResult);
        // Set first, so currentLocation already holds this fix when captureLocationPhoto runs.
        activity.currentLocation = locationResult.getLastLocation();
        DateFormat.getTimeInstance().format(new Date());
        // Runs for every result delivered, so each update starts another capture.
        activity.captureLocationPhoto();
    }

    public LocationUpdateListener(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }
}
