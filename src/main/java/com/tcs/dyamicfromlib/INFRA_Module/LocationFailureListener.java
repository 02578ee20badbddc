/*
 * Forwards a failed Play services location task, with its exception, to onLocationFailure along
 * with the question state captured at construction.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Passes a failed location request on to the form.
 */
public final class LocationFailureListener implements OnFailureListener {
    public final MutableState $question;
    
    public LocationFailureListener(MutableState $question) {
        this.$question = $question;
    }
    
    @Override
    public final void onFailure(@org.jetbrains.annotations.NotNull()
    Exception it) {
        // No handling happens here; all of it is in onLocationFailure.
        DynamicFormForInfraKt.onLocationFailure($question, it);
    }
}
