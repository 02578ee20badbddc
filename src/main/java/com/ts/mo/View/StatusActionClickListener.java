/*
 * Handles a click inside a dialog of the LMS app installation status activity and passes that
 * dialog to the activity. Kind 0 opens the dashboard, and every other kind redirects to login.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.view.View;

public final class StatusActionClickListener implements View.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final Dialog dialog;
   public final LMSAppInstalationStatusActivity activity;
   public StatusActionClickListener(Dialog dialog, LMSAppInstalationStatusActivity activity, int kind) {
      super();
      this.kind = kind;
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            this.activity.openDashboard(this.dialog);
            break;
         }
         // Kind 1 and the default case do the same thing.
         case 1: {
            this.activity.redirectToLogin(this.dialog);
            break;
         }
         default: {
           this.activity.redirectToLogin(this.dialog);
        }
      }

   }
}
