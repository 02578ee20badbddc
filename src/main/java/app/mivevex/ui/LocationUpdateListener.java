package app.mivevex.ui;

import com.google.android.gms.location.LocationResult;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import java.text.DateFormat;
import java.util.Date;

/**
 * Each callback stores the location from this result before calling captureLocationPhoto, so that
 * step reads this fix rather than an older one.
 */
public final class LocationUpdateListener extends l8.b_2 {
    public final GetMiveVexExpenditureDetailsActivity activity;

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        ld.k_2.f("locationResult", locationResult);
        super.onLocationResult(locationResult);
        activity.currentLocation = locationResult.d();
        DateFormat.getTimeInstance().format(new Date());
        GetMiveVexExpenditureDetailsActivity.captureLocationPhoto(activity);
    }

    public LocationUpdateListener(GetMiveVexExpenditureDetailsActivity getMiveVexExpenditureDetailsActivity) {
        this.activity = getMiveVexExpenditureDetailsActivity;
    }
}
