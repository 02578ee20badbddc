/*
 * Click handler whose target and argument are untyped and are read according to kind. Kind 0 opens
 * the closing-date picker of the complaint screen, and any value outside 0 to 3 opens the
 * termination-date picker of the registration screen; both pass the argument as the date listener.
 * Kinds 1, 2 and 3 pass the argument as a Dialog to the dashboard, password reset or supplier
 * screen.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Callers must pair the target and argument with the kind. For kind 0 that means an
     * IFPClosedComplaintActivity and an OnDateSetListener, such as a DatePickerListener2 of kind
     * 0. A mismatched pair throws ClassCastException on click, and for kind 3 the clicked view is
     * not passed on.
     */
    public MultiActionClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int current = this.kind;
        if (current != 0) {
            if (current != 1) {
                if (current != 2) {
                    if (current != 3) {
                        ((NightWatchmenRegistrationActivity) this.target).showTerminationDatePicker(
                                (DatePickerDialog.OnDateSetListener) this.argument, view);
                    } else {
                        ((SupplierLMSAppSecondActivity) this.target).goToLogin((Dialog) this.argument);
                    }
                } else {
                    ((ResetPasswordActvity) this.target).dismissAndGoToLogin((Dialog) this.argument, view);
                }
            } else {
                ((MainDashboardActivity) this.target).dismissHMDialogs((Dialog) this.argument, view);
            }
        } else {
            ((IFPClosedComplaintActivity) this.target).showClosingDatePicker(
                    (DatePickerDialog.OnDateSetListener) this.argument, view);
        }
    }
}
