/*
 * Closes a dialog on the installation confirmation screen and then moves on according to kind.
 * Kind 0 goes back, kind 1 calls dismissAndOpenDashboardAgain, and any other value calls
 * dismissAndOpenDashboard. The routing lives in static methods of that activity, which receive the
 * dialog, the activity and the clicked view, so this class keeps no state beyond those references.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final LMSAppInstallationConfirmationStatusActivity activity;

    public DismissDialogClickListener(Dialog dialog, LMSAppInstallationConfirmationStatusActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                LMSAppInstallationConfirmationStatusActivity.dismissAndOpenDashboard(this.dialog, this.activity, view);
            } else {
                LMSAppInstallationConfirmationStatusActivity.dismissAndOpenDashboardAgain(this.dialog, this.activity, view);
            }
        } else {
            LMSAppInstallationConfirmationStatusActivity.dismissAndGoBack(this.dialog, this.activity, view);
        }
    }
}
