package com.tcs.dyamicfromlib.INFRA_Module;

import g1.d1_2;

import q8.d_2;

/**
 * Passes a failed location request on to the form.
 */
public final class LocationFailureListener implements d_2 {
    public final d1_2 $question;
    
    public LocationFailureListener(d1_2 $question) {
        this.$question = $question;
    }
    
    @Override
    public final void onFailure(@org.jetbrains.annotations.NotNull()
    Exception it) {
        // Forwards the failure exception together with the question state captured at
        // construction.
        DynamicFormForInfraKt.onLocationFailure($question, it);
    }
}
