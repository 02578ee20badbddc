/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener: when the task
 * succeeds, its success value is passed straight to the function.
 */
package app.damages.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import kotlin.jvm.functions.Function1;

public final class SuccessForwarder implements OnSuccessListener {
    // Selects which screen this forwarder was created for.
    public final int variant;
    /**
     * Its return value is discarded; only its side effects matter.
     */
    public final Function1 function;

    public SuccessForwarder(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        // Both branches invoke the function with the same result, so the variant, whether 0 or
        // otherwise, never changes what runs.
        switch (this.variant) {
            case 0:
                int i = DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.DEFAULT_VALUE;
                this.function.invoke(result);
                break;
            default:
                int i2 = GetMiveVexExpenditureDetailsActivity.DEFAULT_CODE;
                this.function.invoke(result);
                break;
        }
    }
}
