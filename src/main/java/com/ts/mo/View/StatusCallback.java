/*
 * Lets LMSAppInstalationStatusActivity use one object as both a task failure listener and a
 * lifecycle observer. A failure's exception goes to onLocationSettingsFailure, and each observed
 * value goes untyped to onSubmitDetailsResponse.
 */
package com.ts.mo.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnFailureListener;

public final class StatusCallback implements OnFailureListener,
        Observer {
    public final LMSAppInstalationStatusActivity activity;

    public StatusCallback(LMSAppInstalationStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        activity.onLocationSettingsFailure(exc);
    }

    @Override
    public final void onChanged(Object obj) {
        activity.onSubmitDetailsResponse(obj);
    }
}
