/*
 * Kinds 0, 1, 2 and 3 dismiss the held dialog directly. Every other value hands the dialog and the
 * clicked view to dismissAlert on the installation confirmation screen.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The default branch is written first, but it still runs only when no numbered case
            // matches, for example for kind 4 or kind -1.
            default: {
                LMSAppInstallationConfirmationStatusActivity.dismissAlert(this.dialog, view);
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.dismiss();
                break;
            }
            case 1: {
                this.dialog.dismiss();
                break;
            }
            case 0: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}
