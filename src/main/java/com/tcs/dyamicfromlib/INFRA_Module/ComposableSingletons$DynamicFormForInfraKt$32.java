/*
 * Emits nothing: the typed invoke's only action is composer.x(), reached when bit 1 of n is set,
 * bits 0 and 3 are clear, and composer.u() returns true.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import g1.i_2;

import kd.p_2;

import ld.l_2;

/** Empty composable content. */
final class ComposableSingletons$DynamicFormForInfraKt$32
extends l_2
implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$32 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$32();

    public ComposableSingletons$DynamicFormForInfraKt$32() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flag must be a Number; a null or any other type throws here.
        this.invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int n) {
        if (((n & 11) == 2) && composer.u()) {
            composer.x();
        }
    }
}
