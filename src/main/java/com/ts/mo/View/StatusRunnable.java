/*
 * Runs one step of a status screen wherever a Runnable is expected. Kinds 0 and 1 call
 * showSecondDetail and showFourthDetail on LMSAppInstalationStatusActivity. Any other kind calls
 * the static showThirdDetail of LMSAppInstallationConfirmationStatusActivity.
 */
package com.ts.mo.View;

import androidx.appcompat.app.AppCompatActivity;

public final class StatusRunnable implements Runnable {
   // Selects which callback this instance dispatches to.
   public final int kind;
   /**
    * Stored as the common base type and cast according to kind, so kind must match the activity
    * passed in, or run throws ClassCastException.
    */
   public final AppCompatActivity activity;
   public StatusRunnable(AppCompatActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            ((LMSAppInstalationStatusActivity)this.activity).showSecondDetail();
            break;
         }
         case 1: {
            ((LMSAppInstalationStatusActivity)this.activity).showFourthDetail();
            break;
         }
         default: {
            LMSAppInstallationConfirmationStatusActivity.showThirdDetail(
                    ((LMSAppInstallationConfirmationStatusActivity)this.activity));
        }
      }

   }
}
