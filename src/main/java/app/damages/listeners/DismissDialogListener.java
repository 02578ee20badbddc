/*
 * Dismisses a dialog when a view is clicked. The variant fixed at construction picks a switch
 * branch. Every branch only dismisses the dialog, including the default for values other than 0 to
 * 2, so the variant never changes the outcome.
 */
package app.damages.listeners;

import android.app.Dialog;
import android.view.View;

import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

public final class DismissDialogListener implements View.OnClickListener {
    // Selects which screen's dialog this listener belongs to.
    public final int variant;
    public final Dialog dialog;

    /**
     * The dialog must be non-null, since each click calls dismiss on it.
     */
    public DismissDialogListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                break;
            case 1:
                int i2 = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                break;
            case 2:
                int i3 = ItemListActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                break;
            // Variants of 3 and above, and negative ones, land here and still only dismiss.
            default:
                int i4 = GetMiveVexExpenditureDetailsActivity.DEFAULT_CODE;
                this.dialog.dismiss();
                break;
        }
    }
}
