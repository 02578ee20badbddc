package com.ts.mo.View;

import h.c_2;

/**
 * Runnable that shows one detail section on an installation status screen.
 */
public final class StatusRunnable implements Runnable {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final c_2 activity;
   public StatusRunnable(c_2 activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Kinds 0 and 1 need an LMSAppInstalationStatusActivity; any other value needs an
      // LMSAppInstallationConfirmationStatusActivity. The field type alone does not enforce this.
      switch (this.kind) {
         case 0: {
            LMSAppInstalationStatusActivity.showSecondDetail(((LMSAppInstalationStatusActivity)this.activity));
            break;
         }
         case 1: {
            LMSAppInstalationStatusActivity.showFourthDetail(((LMSAppInstalationStatusActivity)this.activity));
            break;
         }
         default: {
            LMSAppInstallationConfirmationStatusActivity.showThirdDetail(
                    ((LMSAppInstallationConfirmationStatusActivity)this.activity));
        }
      }

   }
}
