/*
 * Handles a click on a dialog button by dismissing the dialog and starting another activity from
 * the held damages activity. The target is chosen by an integer fixed at construction. Variants 0
 * and 2 open LoginActivity, variants 1 and 3 open DashboardActivity, and any other value opens
 * ItemListActivity. Each intent carries FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.damages.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ts.mo.View.DashboardActivity;
import com.ts.mo.View.LoginActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

public final class DismissAndNavigateListener implements View.OnClickListener {
    // Selects the screen opened after the dialog is dismissed.
    public final int variant;
    /**
     * Serves both as the source context of each Intent and as the object that calls startActivity.
     */
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;
    /**
     * Dismissed on every click, before the next screen is started.
     */
    public final Dialog dialog;

    /**
     * Any int is accepted; values outside 0 to 3 fall to the default branch rather than failing.
     */
    public DismissAndNavigateListener(Dialog dialog, DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                Intent intent = new Intent(this.activity, LoginActivity.class);
                // If the target screen is already in the task, the screens above it are closed.
                // setFlags replaces all existing flags, so no other flag is set.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // No new-task flag is set, so the new screen is started in the held activity's
                // task.
                this.activity.startActivity(intent);
                break;
            case 1:
                int i2 = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                // Same steps as variant 0 but targeting DashboardActivity; variant 3 repeats this
                // exact path.
                Intent intent2 = new Intent(this.activity, DashboardActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent2);
                break;
            case 2:
                int i3 = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                // Variant 2 builds the same intent as variant 0.
                Intent intent3 = new Intent(this.activity, LoginActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent3);
                break;
            case 3:
                int i4 = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                Intent intent4 = new Intent(this.activity, DashboardActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent4);
                break;
            // Reached for every variant other than 0 to 3, negatives included; for example,
            // variant 4 or -1 opens ItemListActivity.
            default:
                int i5 = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                Intent intent5 = new Intent(this.activity, ItemListActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent5);
                break;
        }
    }
}
