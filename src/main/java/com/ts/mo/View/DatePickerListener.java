/*
 * Forwards a date chosen in a DatePickerDialog to a static handler on one of two activities,
 * picked by pickerType. Type 0 goes to the voucher-date handler and any other value goes to the
 * termination-date handler. The held activity is cast to that handler's class, so a mismatched
 * pair throws ClassCastException.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final AppCompatActivity activity;
    public final int pickerType;

    public DatePickerListener(AppCompatActivity activity, int pickerType) {
        this.pickerType = pickerType;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (pickerType) {
            case 0:
                AAPCBillsVoucherDetailsActivity.onVoucherDateSet((AAPCBillsVoucherDetailsActivity) activity, datePicker, year, month, dayOfMonth);
                return;
            default:
                NightWatchmenRegistrationActivity.onTerminationDateSet((NightWatchmenRegistrationActivity) activity, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
