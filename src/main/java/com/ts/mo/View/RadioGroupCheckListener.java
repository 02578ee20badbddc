package com.ts.mo.View;

import android.widget.RadioGroup;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final h.c_2 activity;

    public RadioGroupCheckListener(h.c_2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Kind 0 needs a CPMInvoiceConfirmation. Every other kind casts to CaptureDetailsScreen,
        // so a mismatched activity throws ClassCastException.
        if (this.kind == 0) {
            CPMInvoiceConfirmation.onInvoiceOptionChecked((CPMInvoiceConfirmation) this.activity, radioGroup, checkedId);
        } else {
            CaptureDetailsScreen.onDetailsOptionChecked((CaptureDetailsScreen) this.activity, radioGroup, checkedId);
        }
    }
}
