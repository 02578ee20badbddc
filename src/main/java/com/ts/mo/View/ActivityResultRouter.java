package com.ts.mo.View;

import com.ts.mo.Utils.InvoiceItemClickListener;

/**
 * Each callback casts activity to a different concrete type. An instance only works for the
 * callback that matches the activity it was built with; any other call throws ClassCastException.
 */
public final class ActivityResultRouter implements InvoiceItemClickListener, e.b_2, c5.w_2 {
    public final h.c_2 activity;

    public ActivityResultRouter(h.c_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        IFPDeliveryAandInstallatonStatusConfirmationActivity.onCameraActivityResult(
                (IFPDeliveryAandInstallatonStatusConfirmationActivity) this.activity, (e.a_2) object);
    }

    @Override
    public final void onChanged(Object object) {
        LMSAppInstallationConfirmationStatusActivity.getCommonStatusResponse(
                (LMSAppInstallationConfirmationStatusActivity) this.activity, object);
    }

    @Override
    public final void onItemClick(String value, int position) {
        ((CPMInvoiceConfirmation) this.activity).onItemClick(value, position);
    }
}
