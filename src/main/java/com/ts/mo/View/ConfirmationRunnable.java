/*
 * Posted task that reveals one detail section of the installation confirmation screen. Kind 0
 * shows the second detail and any other kind shows the fourth, both through static methods that
 * take the activity.
 */
package com.ts.mo.View;

public final class ConfirmationRunnable implements Runnable {
    public final int kind;
    public final LMSAppInstallationConfirmationStatusActivity activity;

    public ConfirmationRunnable(LMSAppInstallationConfirmationStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            LMSAppInstallationConfirmationStatusActivity.showFourthDetail(this.activity);
        } else {
            LMSAppInstallationConfirmationStatusActivity.showSecondDetail(this.activity);
        }
    }
}
