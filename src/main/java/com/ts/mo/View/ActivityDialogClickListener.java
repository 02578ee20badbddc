package com.ts.mo.View;

import android.content.DialogInterface;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final h.c_2 activity;

    public ActivityDialogClickListener(h.c_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 needs the delivery-confirmation activity and 1 the installation-status activity.
        // Any other value needs SupplierLMSAppSecondActivity, or the cast throws.
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                SupplierLMSAppSecondActivity.onImageSourceSelected((SupplierLMSAppSecondActivity) this.activity,
                        dialogInterface, which);
            } else {
                LMSAppInstalationStatusActivity.onCaptureLMSAppStatus2((LMSAppInstalationStatusActivity) this.activity,
                        dialogInterface, which);
            }
        } else {
            IFPDeliveryAandInstallatonStatusConfirmationActivity.onCaptureClicked5(
                    (IFPDeliveryAandInstallatonStatusConfirmationActivity) this.activity, dialogInterface, which);
        }
    }
}
