package com.tcs.dyamicfromlib.INFRA_Module;

import android.location.Location;

import g1.d1_2;

import q8.e_2;

/**
 * Passes a fetched location on to the form.
 */
public final class LocationSuccessListener implements e_2 {
    public final d1_2 $question;
    
    public LocationSuccessListener(d1_2 $question) {
        this.$question = $question;
    }
    
    @Override
    public final void onSuccess(Object location) {
        // The success result is cast to Location. Any other type throws ClassCastException.
        DynamicFormForInfraKt.onLocationSuccess($question, (Location) location);
    }
}
