/*
 * Emits the fixed text "Select Date" via b2_2.e from one shared instance, whose untyped invoke
 * unboxes the flag and delegates to the typed invoke.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.b2_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

/** Composable content showing the "Select Date" label. */
final class ComposableSingletons$DynamicFormForInfraKt$45
extends l_2
implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$45 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$45();

    public ComposableSingletons$DynamicFormForInfraKt$45() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int n) {
        // n & 11 equals 2 only when bit 1 is set and bits 0 and 3 are clear, so n = 2 qualifies,
        // while n = 8 gives 8 and always emits the text.
        if (((n & 11) == 2) && composer.u()) {
            composer.x();
        } else {
            b2_2.e("Select Date", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        }
    }
}
