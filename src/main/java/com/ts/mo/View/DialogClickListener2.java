/*
 * Sends a view click to one of several screens. For each kind, owner is cast to that screen's
 * class and argument to the value its handler takes. Kinds 0 to 4 treat argument as a Dialog. The
 * default treats it as a date-set listener for the night watchmen joining-date picker.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final Object owner;
   /**
    * Its expected type depends on kind: a Dialog for 0 through 4, otherwise an OnDateSetListener.
    * A mismatch throws ClassCastException.
    */
   public final Object argument;
   public DialogClickListener2(Object owner, int kind, Object argument) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            ((LiveDataListener)this.owner).dismissAndGoToLogin(((Dialog)this.argument), view);
            break;
         }
         case 1: {
            ((MainDashboardActivity)this.owner).confirmHMSubmission(((Dialog)this.argument), view);
            break;
         }
         case 2: {
            ((ResetPasswordActvity)this.owner).dismissAndGoToLogin(((Dialog)this.argument), view);
            break;
         }
         // Kinds 2 and 3 make the same call.
         case 3: {
            ((ResetPasswordActvity)this.owner).dismissAndGoToLogin(((Dialog)this.argument), view);
            break;
         }
         // Unlike the other dialog cases, this one does not pass the view on.
         case 4: {
            ((SupplierLMSAppSecondActivity)this.owner).openInstallationStatusScreen(((Dialog)this.argument));
            break;
         }
         default: {
            ((NightWatchmenRegistrationActivity)this.owner).showJoiningDatePicker(((DatePickerDialog.OnDateSetListener)this.argument), view);
        }
      }

   }
}
