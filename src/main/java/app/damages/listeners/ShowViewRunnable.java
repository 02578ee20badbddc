package app.damages.listeners;

import android.view.View;

import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

/**
 * Variant 0 shows secondDetail, and any other value shows fourthDetail.
 */
public final class ShowViewRunnable implements Runnable {
    // Selects which detail view of the activity is made visible.
    public final int variant;
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    public ShowViewRunnable(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The chosen view must already be bound when this runs, because a null view throws here.
        switch (this.variant) {
            case 0:
                int i = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.activity.secondDetail.setVisibility(View.VISIBLE);
                return;
            default:
                int i2 = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.activity.fourthDetail.setVisibility(View.VISIBLE);
                return;
        }
    }
}
