/*
 * Passes a radio group's selection to one of two screens. Kind 0 sends the group and the checked
 * id to the material handler of the invoice confirmation screen, and any other kind sends them to
 * the completion handler of the capture screen. When the selection is cleared, the checked id is
 * -1.
 */
package com.ts.mo.View;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final AppCompatActivity activity;

    public RadioGroupCheckListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (this.kind == 0) {
            CPMInvoiceConfirmation.onMaterialRadioChecked((CPMInvoiceConfirmation) this.activity, radioGroup, checkedId);
        } else {
            ((CaptureDetailsScreen) this.activity).onCompletionChanged(radioGroup, checkedId);
        }
    }
}
