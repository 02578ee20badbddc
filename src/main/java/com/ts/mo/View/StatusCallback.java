package com.ts.mo.View;

/**
 * Forwards failures to onLocationSettingsFailure and onChanged values to onSubmitDetailsResponse
 * on the held activity.
 */
public final class StatusCallback implements q8.d_2,
        c5.w_2 {
    public final LMSAppInstalationStatusActivity activity;

    public StatusCallback(LMSAppInstalationStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        LMSAppInstalationStatusActivity.onLocationSettingsFailure(activity, exc);
    }

    @Override
    public final void onChanged(Object obj) {
        LMSAppInstalationStatusActivity.onSubmitDetailsResponse(activity, obj);
    }
}
