package com.ts.mo.View;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final h.c_2 activity;

    public ButtonClickListener(h.c_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs the confirmation-status activity, and any other kind needs
        // SMCRegistrationActivity, or the cast fails.
        if (this.kind == 0) {
            LMSAppInstallationConfirmationStatusActivity.handleViewClick(
                    (LMSAppInstallationConfirmationStatusActivity) this.activity, view);
        } else {
            SMCRegistrationActivity.handleSubmitClick((SMCRegistrationActivity) this.activity, view);
        }
    }
}
