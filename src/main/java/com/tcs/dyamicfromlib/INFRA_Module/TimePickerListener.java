/*
 * Forwards the hour and minute picked in a TimePickerDialog to onTimePicked, along with the
 * question, view model and form listener captured at construction.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Passes a picked time on to the form.
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final Questions question;
    public final DynamicFormViewModelInfra viewModel;
    public final FormListenerInfra listener;
    
    /**
     * The argument order is viewModel, question, listener, which differs from the order of the
     * fields.
     */
    public TimePickerListener(DynamicFormViewModelInfra viewModel, Questions question, FormListenerInfra listener) {
        this.question = question;
        this.viewModel = viewModel;
        this.listener = listener;
    }
    
    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        DynamicFormForInfraKt.onTimePicked(question, viewModel, listener, view, hourOfDay, minute);
    }
}
