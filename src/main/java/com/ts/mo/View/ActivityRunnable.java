package com.ts.mo.View;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final h.c_2 activity;

    public ActivityRunnable(h.c_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 expects a CameraActivity, and every nonzero kind expects the installation-status
        // activity.
        if (this.kind != 0) {
            LMSAppInstalationStatusActivity.showThirdLayout((LMSAppInstalationStatusActivity) this.activity);
        } else {
            CameraActivity.setupLiveDataObservers((CameraActivity) this.activity);
        }
    }
}
