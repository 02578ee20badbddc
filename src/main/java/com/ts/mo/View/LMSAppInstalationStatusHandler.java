/*
 * Connects the installation status screen to two asynchronous sources. Results from launched
 * activities go to its onActivityResult, and observed values go to one of two response handlers
 * according to kind. Because kind is fixed at construction, each observed stream needs its own
 * instance.
 */
package com.ts.mo.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

public final class LMSAppInstalationStatusHandler implements Observer, ActivityResultCallback {
    public final int kind;
    public final LMSAppInstalationStatusActivity activity;

    public LMSAppInstalationStatusHandler(LMSAppInstalationStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        // The result is cast to ActivityResult, so this instance must be registered for a contract
        // whose output is an ActivityResult.
        this.activity.onActivityResult((ActivityResult) object);
    }

    @Override
    public final void onChanged(Object object) {
        // Kind 0 handles the report upload's reply, and every other value, negatives included,
        // the status questions.
        if (this.kind != 0) {
            this.activity.onQuestionsResponse(object);
        } else {
            this.activity.onSubmitResponse(object);
        }
    }
}
