/*
 * Handles the confirm button of dialogs on the delivery and installation confirmation screen,
 * choosing the submit path by kind. Kind 0 calls confirmSubmit, kind 1 calls confirmSubmitCapture,
 * and any other value calls confirmSubmitOther. Each call gets the held dialog and the clicked
 * view.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.view.View;

public final class DeliveryDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final IFPDeliveryAandInstallatonStatusConfirmationActivity activity;
    public final Dialog dialog;

    public DeliveryDialogClickListener(IFPDeliveryAandInstallatonStatusConfirmationActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                this.activity.confirmSubmitOther(this.dialog, view);
            } else {
                this.activity.confirmSubmitCapture(this.dialog, view);
            }
        } else {
            this.activity.confirmSubmit(this.dialog, view);
        }
    }
}
