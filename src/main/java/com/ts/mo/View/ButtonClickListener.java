/*
 * Click handler shared by two screens. Kind 0 runs the next-step handler of the installation
 * confirmation screen, and any other kind runs the submit handler of the registration screen. Both
 * are static methods that receive the activity and the clicked view.
 */
package com.ts.mo.View;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ButtonClickListener(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            LMSAppInstallationConfirmationStatusActivity.onNextClick(
                    (LMSAppInstallationConfirmationStatusActivity) this.activity, view);
        } else {
            SMCRegistrationActivity.handleSubmitClick((SMCRegistrationActivity) this.activity, view);
        }
    }
}
