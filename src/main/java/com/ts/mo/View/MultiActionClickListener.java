package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument order is target, kind, argument, unlike the other listeners, which take kind
     * last.
     */
    public MultiActionClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Kind fixes the casts of both target and argument. Kinds 1 to 3 need a Dialog argument.
        // Kind 0 and every value outside 0 to 3 need a date-set listener. A mismatch throws
        // ClassCastException.
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                if (current != 2) {
                    if (current != 3) {
                        NightWatchmenRegistrationActivity.showTerminationDatePickerDialog(
                                (NightWatchmenRegistrationActivity) this.target,
                                (DatePickerDialog.OnDateSetListener) this.argument, view);
                    } else {
                        SupplierLMSAppSecondActivity$7.lambda$loadCameraActivity$7(
                                (SupplierLMSAppSecondActivity$7) this.target, (Dialog) this.argument, view);
                    }
                } else {
                    ResetPasswordActvity$2.lambda$onInvoiceSubmit$2(
                            (ResetPasswordActvity$2) this.target, (Dialog) this.argument, view);
                }
            } else {
                MainDashboardActivity$7.lambda$setupNavigationDrawer$3(
                        (MainDashboardActivity$7) this.target, (Dialog) this.argument, view);
            }
        } else {
            IFPClosedComplaintActivity$IFPClosingComplaintAdapter$2.showDatePickerDialog(
                    (IFPClosedComplaintActivity$IFPClosingComplaintAdapter$2) this.target,
                    (DatePickerDialog.OnDateSetListener) this.argument, view);
        }
    }
}
