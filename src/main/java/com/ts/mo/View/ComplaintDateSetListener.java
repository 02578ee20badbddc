/*
 * Forwards a date chosen in a DatePickerDialog to the raised-complaint activity without changing
 * it: kind 0 goes to onIssueDateSet, and any other kind goes to onSupplierDateSet.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class ComplaintDateSetListener implements DatePickerDialog.OnDateSetListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final IFPRaisedComplaintActivity activity;
   public ComplaintDateSetListener(IFPRaisedComplaintActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      switch (this.kind) {
         case 0: {
            this.activity.onIssueDateSet(picker, year, month, dayOfMonth);
            break;
         }
         default: {
           this.activity.onSupplierDateSet(picker, year, month, dayOfMonth);
        }
      }

   }
}
