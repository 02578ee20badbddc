/*
 * Dialog button handler whose effect depends on kind. Kinds 0 and 1 do nothing. Kind 2 reads
 * DEFAULT_VALUE of the rainfall damages screen into a local, and any other kind reads DEFAULT_CODE
 * of the expenditure details screen into a local. No branch makes any other call.
 */
package com.ts.mo.View;

import android.content.DialogInterface;

import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogOkClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                if (current != 2) {
                    int requestCode = GetMiveVexExpenditureDetailsActivity.DEFAULT_CODE;
                } else {
                    int requestCode = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                }
            } else {
                // LMSAppInstalationStatusActivity has no location-disabled alert handler in the tree.
            }
        } else {
            // IFPDeliveryAandInstallatonStatusConfirmationActivity has no GPS handler in the tree.
        }
    }
}
