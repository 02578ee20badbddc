package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Handles dialog button clicks for several screens. The expected types of owner and argument
 * depend on kind.
 */
public final class DialogClickListener2 implements View.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final Object owner;
   public final Object argument;
   public DialogClickListener2(Object owner, int kind, Object argument) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      // Kinds 0 to 4 expect argument to be the Dialog being handled. The default branch instead
      // expects a DatePickerDialog.OnDateSetListener and a NightWatchmenRegistrationActivity
      // owner. A mismatched pair throws ClassCastException on click.
      switch (this.kind) {
         case 0: {
            IFPDeliveryAandInstallatonStatusConfirmationActivity$5.dismissAndGoToLogin(((IFPDeliveryAandInstallatonStatusConfirmationActivity$5)this.owner), ((Dialog)this.argument), view);
            break;
         }
         case 1: {
            MainDashboardActivity$7.confirmHMSubmission(((MainDashboardActivity$7)this.owner), ((Dialog)this.argument), view);
            break;
         }
         case 2: {
            ResetPasswordActvity$1.dismissAndGoToLogin(((ResetPasswordActvity$1)this.owner), ((Dialog)this.argument), view);
            break;
         }
         case 3: {
            ResetPasswordActvity$2.dismissAndGoToLogin(((ResetPasswordActvity$2)this.owner), ((Dialog)this.argument), view);
            break;
         }
         case 4: {
            SupplierLMSAppSecondActivity$7.openInstallationStatusScreen(((SupplierLMSAppSecondActivity$7)this.owner), ((Dialog)this.argument), view);
            break;
         }
         default: {
            NightWatchmenRegistrationActivity.showJoiningDatePicker(((NightWatchmenRegistrationActivity)this.owner), ((DatePickerDialog.OnDateSetListener)this.argument), view);
        }
      }

   }
}
