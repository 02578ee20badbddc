/*
 * Handles a click in a dialog shown by the LMS app installation status activity and hands that
 * dialog to the activity. Kind 0 redirects to login, 1 opens the dashboard, and any other value
 * restarts the activity.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.view.View;

public final class StatusDialogClickListener2 implements View.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final Dialog dialog;
   /**
    * The mapping of kinds differs from StatusActionClickListener, where kind 0 opens the dashboard
    * instead.
    */
   public final LMSAppInstalationStatusActivity activity;
   public StatusDialogClickListener2(Dialog dialog, LMSAppInstalationStatusActivity activity, int kind) {
      super();
      this.kind = kind;
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            this.activity.redirectToLogin(this.dialog);
            break;
         }
         case 1: {
            this.activity.openDashboard(this.dialog);
            break;
         }
         default: {
           this.activity.restartActivity(this.dialog);
        }
      }

   }
}
