/*
 * Forwards a successful Play services location task's result, with the question state captured at
 * construction, to onLocationSuccess.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import android.location.Location;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes a fetched location on to the form.
 */
public final class LocationSuccessListener implements OnSuccessListener {
    public final MutableState $question;
    
    public LocationSuccessListener(MutableState $question) {
        this.$question = $question;
    }
    
    @Override
    public final void onSuccess(Object location) {
        // The untyped result is cast to Location, so a result of any other type throws
        // ClassCastException.
        DynamicFormForInfraKt.onLocationSuccess($question, (Location) location);
    }
}
