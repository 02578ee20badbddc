package com.ts.mo.View;

/**
 * One handler serves two callbacks. onActivityResult ignores kind, while kind picks the target for
 * onChanged.
 */
public final class LMSAppInstalationStatusHandler implements c5.w_2, e.b_2 {
    public final int kind;
    public final LMSAppInstalationStatusActivity activity;

    public LMSAppInstalationStatusHandler(LMSAppInstalationStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        LMSAppInstalationStatusActivity.openAppStatusCamera0(this.activity, (e.a_2) object);
    }

    @Override
    public final void onChanged(Object object) {
        // Kind 0 runs the internet check, and every other value, negatives included, loads the
        // status questions.
        if (this.kind != 0) {
            LMSAppInstalationStatusActivity.getLMSAppStatusQuestions(this.activity, object);
        } else {
            LMSAppInstalationStatusActivity.checkAppInternet(this.activity, object);
        }
    }
}
