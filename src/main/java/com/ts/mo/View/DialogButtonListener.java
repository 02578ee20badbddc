/*
 * Handles dialog button presses with no state beyond the kind number. Kind 0 leaves the dialog
 * open, and every other kind dismisses it.
 */
package com.ts.mo.View;

import android.content.DialogInterface;

import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public DialogButtonListener(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * The button number in which is ignored, so any button in the dialog triggers the same action
    * for a given kind.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0: {
            // LMSAppInstalationStatusActivity's "Not enough space" OK: does nothing.
            break;
         }
         case 1: {
            // LMSAppInstalationStatusActivity's OK: closes the dialog.
            dialog.dismiss();
            break;
         }
         case 2: {
            int marker = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
            dialog.dismiss();
            break;
         }
         // Covers kind 3 and any value not matched above, and behaves like kind 2.
         default: {
            int marker = GetMiveVexExpenditureDetailsActivity.DEFAULT_CODE;
            dialog.dismiss();
        }
      }

   }
}
