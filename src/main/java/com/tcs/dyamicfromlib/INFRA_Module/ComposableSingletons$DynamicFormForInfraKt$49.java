/*
 * Emits the heading text "Location Permission Required" with no explicit style. Callers use the
 * shared INSTANCE as a composable slot that takes only a Composer and the flags int.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.runtime.Composer;

import d1.b2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$DynamicFormForInfraKt$49 extends Lambda implements Function2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$49 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$49();

    public ComposableSingletons$DynamicFormForInfraKt$49() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the text when the masked flags equal 2 and the composer is skipping. Otherwise the
        // text is emitted again.
        if ((i & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // Passes null for the style, unlike the button labels that supply a TextStyle. The final
        // argument is 65534 here rather than the 32766 used with a style.
        b2_2.e("Location Permission Required", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
    }
}
