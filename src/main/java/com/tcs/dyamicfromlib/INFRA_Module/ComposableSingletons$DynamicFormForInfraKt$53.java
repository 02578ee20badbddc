/*
 * Composable slot that emits nothing. After the skip test it returns without writing anything to
 * the composer, so it can fill a required content parameter that should stay empty.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$DynamicFormForInfraKt$53 extends Lambda implements Function2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$53 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$53();

    public ComposableSingletons$DynamicFormForInfraKt$53() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Both branches end the same way; the test only decides whether skipToGroupEnd is called
        // before returning.
        if ((i & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
    }
}
