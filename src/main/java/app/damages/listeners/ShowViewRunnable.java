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

    public ShowViewRunnable(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity damagesInSchoolDueToHeavyRainfallInSeptemberActivity, int i) {
        this.variant = i;
        this.activity = damagesInSchoolDueToHeavyRainfallInSeptemberActivity;
    }

    @Override
    public final void run() {
        // The chosen view must already be bound when this runs, because a null view throws here.
        switch (this.variant) {
            case 0:
                DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity = this.activity;
                int i = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                View view = activity.secondDetail;
                view.setVisibility(View.VISIBLE);
                return;
            default:
                DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity2 = this.activity;
                int i2 = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                View view2 = activity2.fourthDetail;
                view2.setVisibility(View.VISIBLE);
                return;
        }
    }
}
