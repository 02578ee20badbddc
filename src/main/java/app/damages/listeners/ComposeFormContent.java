/*
 * Compose content lambda for the damages screen. When it is not skipped, it renders the
 * DynamicFormForInfraa_iJQMabo form with the activity's current searchQuery value, a fixed color
 * and the activity itself.
 */
package app.damages.listeners;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormForInfra;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeFormContent extends Lambda implements Function2 {
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip the content when the composer reports nothing changed
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            DynamicFormForInfra.Companion.DynamicFormForInfraa_iJQMabo(this.activity.searchQuery.getValue(), ColorKt.Color(4281794739L), this.activity, composer, 4656);
        } else {
            // Skipping keeps the UI emitted earlier in place instead of rebuilding the form.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ComposeFormContent(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity) {
        // super(2) declares an arity of two, matching the Composer and int that invoke receives.
        super(2);
        this.activity = activity;
    }
}
