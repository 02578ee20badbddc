/*
 * Closes a dialog shown by the installation confirmation screen, then leaves that screen in one of
 * three ways chosen by kind. Kind 0 exits, kind 1 restarts the activity, and any other value goes
 * to login. Each path is a static method on that activity, and it receives the dialog, the
 * activity and the clicked view.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final LMSAppInstallationConfirmationStatusActivity activity;

    public ConfirmDialogClickListener(Dialog dialog, LMSAppInstallationConfirmationStatusActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                LMSAppInstallationConfirmationStatusActivity.dismissAndGoToLogin(this.dialog, this.activity, view);
            } else {
                LMSAppInstallationConfirmationStatusActivity.dismissAndRestartActivity(this.dialog, this.activity, view);
            }
        } else {
            LMSAppInstallationConfirmationStatusActivity.dismissAndExit(this.dialog, this.activity, view);
        }
    }
}
