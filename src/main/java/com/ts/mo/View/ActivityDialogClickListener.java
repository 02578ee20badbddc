/*
 * Sends a dialog button press to one of three screens, chosen by the kind fixed at construction.
 * Kind 0 passes the dialog and the pressed button to the delivery confirmation screen's
 * onActionClick1, kind 1 opens camera capture, and any other value opens the gallery.
 */
package com.ts.mo.View;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityDialogClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The held activity is cast to the type that the kind expects, so a mismatched pair throws
        // ClassCastException when the button is pressed.
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                ((SupplierLMSAppSecondActivity) this.activity).openGallery();
            } else {
                ((LMSAppInstalationStatusActivity) this.activity).openCameraCapture();
            }
        } else {
            ((IFPDeliveryAandInstallatonStatusConfirmationActivity) this.activity).onActionClick1(dialogInterface, which);
        }
    }
}
