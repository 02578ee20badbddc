/*
 * Emits the body text "This app needs access to your location to capture location data." with no
 * explicit style, as a Composer-only slot.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.runtime.Composer;

import d1.b2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$DynamicFormForInfraKt$50 extends Lambda implements Function2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$50 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$50();

    public ComposableSingletons$DynamicFormForInfraKt$50() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the text when the masked flags equal 2 and the composer is skipping. Otherwise the
        // sentence is emitted again.
        if ((i & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // The sentence is a single string literal, and the style argument is null.
        b2_2.e("This app needs access to your location to capture location data.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
    }
}
