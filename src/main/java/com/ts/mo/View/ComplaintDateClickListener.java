/*
 * Turns a view click into a date picker request on the raised-complaint activity and passes along
 * the date-set listener it was built with. Kind 0 opens the issue date picker, and any other kind
 * opens the supplier date picker.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.view.View;

public final class ComplaintDateClickListener implements View.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final IFPRaisedComplaintActivity activity;
   public final DatePickerDialog.OnDateSetListener listener;
   /**
    * The constructor accepts only a ComplaintDateSetListener, although the field holds it as the
    * wider interface.
    */
   public ComplaintDateClickListener(IFPRaisedComplaintActivity activity, ComplaintDateSetListener listener, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            this.activity.showIssueDatePicker(this.listener, view);
            break;
         }
         default: {
            this.activity.showSupplierDatePicker(this.listener, view);
        }
      }

   }
}
