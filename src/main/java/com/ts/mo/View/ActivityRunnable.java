/*
 * Deferred task that runs one of two steps by kind. Kind 0 tells CameraActivity that its camera
 * provider is ready, and any other kind shows the third detail section of the installation status
 * screen. The held activity must match that choice.
 */
package com.ts.mo.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityRunnable(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            ((LMSAppInstalationStatusActivity) this.activity).showThirdDetail();
        } else {
            CameraActivity.onCameraProviderReady((CameraActivity) this.activity);
        }
    }
}
