/*
 * Dialog button handler with two routes. Kind 0 passes the dialog and the pressed button to
 * onActionClick2 on the delivery confirmation screen, and any other kind launches the camera from
 * the supplier screen. The held activity must be of the type that matches the kind, or the cast
 * fails at click time.
 */
package com.ts.mo.View;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class SupplierDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public SupplierDialogClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            ((SupplierLMSAppSecondActivity) this.activity).launchCamera();
        } else {
            ((IFPDeliveryAandInstallatonStatusConfirmationActivity) this.activity).onActionClick2(dialogInterface, which);
        }
    }
}
