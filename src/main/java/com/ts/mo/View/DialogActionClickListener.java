/*
 * Button handler that closes the dialog it holds. Kinds 0 to 3 dismiss it directly. Any other
 * kind, including negatives, calls the static dismissAlert of the installation confirmation screen
 * with the dialog and the view.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogActionClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The order of the cases does not matter because every case ends the switch. Case 0 comes
        // last, so it needs no break.
        switch (this.kind) {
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
            }
        }
    }
}
