/*
 * Receives the date chosen in a picker dialog and passes it, with the picker, to one of two
 * screens. Kind 0 sets the closing date on the complaint screen, and any other kind sets the
 * termination date on the registration screen.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    /**
     * Target is untyped, so kind alone decides its cast. Kind 0 needs IFPClosedComplaintActivity,
     * and any other kind needs NightWatchmenRegistrationActivity.
     */
    public DatePickerListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePickerDialog gives a zero-based month, so January arrives as 0, and this code passes
        // it on unchanged.
        if (this.kind != 0) {
            NightWatchmenRegistrationActivity.onTerminationDateSet((NightWatchmenRegistrationActivity) this.target,
                    datePicker, year, month, dayOfMonth);
        } else {
            ((IFPClosedComplaintActivity) this.target).onClosingDateSet(datePicker, year, month, dayOfMonth);
        }
    }
}
