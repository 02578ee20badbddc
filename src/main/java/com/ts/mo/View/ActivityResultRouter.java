/*
 * One object serves three callback interfaces, and each sends its call to a different screen.
 * Activity results go to the delivery confirmation screen's camera handler, and observed value
 * changes go to the installation confirmation screen's common response handler. Invoice item
 * clicks go to CPMInvoiceConfirmation. For the held activity type, only the matching callback can
 * run without a ClassCastException.
 */
package com.ts.mo.View;

import com.ts.mo.Utils.InvoiceItemClickListener;

public final class ActivityResultRouter implements InvoiceItemClickListener, androidx.activity.result.ActivityResultCallback, androidx.lifecycle.Observer {
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityResultRouter(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        ((IFPDeliveryAandInstallatonStatusConfirmationActivity) this.activity).onCameraResult((androidx.activity.result.ActivityResult) object);
    }

    @Override
    public final void onChanged(Object object) {
        // The observed value is passed on without a cast, and the static handler receives the
        // activity as an explicit first argument.
        LMSAppInstallationConfirmationStatusActivity.onCommonResponse(
                (LMSAppInstallationConfirmationStatusActivity) this.activity, object);
    }

    @Override
    public final void onItemClick(String value, int position) {
        ((CPMInvoiceConfirmation) this.activity).onItemClick(value, position);
    }
}
