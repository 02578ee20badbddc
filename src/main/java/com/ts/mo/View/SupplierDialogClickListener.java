package com.ts.mo.View;

import android.content.DialogInterface;

public final class SupplierDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final h.c_2 activity;

    public SupplierDialogClickListener(h.c_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 casts to the delivery-confirmation activity, and every nonzero kind casts to
        // SupplierLMSAppSecondActivity.
        if (this.kind != 0) {
            SupplierLMSAppSecondActivity.onLaunchCamera((SupplierLMSAppSecondActivity) this.activity, dialogInterface, which);
        } else {
            IFPDeliveryAandInstallatonStatusConfirmationActivity.onPickImageSource(
                    (IFPDeliveryAandInstallatonStatusConfirmationActivity) this.activity, dialogInterface, which);
        }
    }
}
