/*
 * Emits "Search" via b2_2.e from a singleton: the untyped invoke casts and unboxes its arguments
 * before passing them to the typed overload, which applies the flag gate.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.b2_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

/** Composable content showing the "Search" label. */
final class ComposableSingletons$DynamicFormForInfraKt$37
extends l_2
implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$37 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$37();

    public ComposableSingletons$DynamicFormForInfraKt$37() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int n) {
        // For n = 10, 10 & 11 is 10, not 2, so the text is emitted whatever composer.u() would
        // return.
        if (((n & 11) == 2) && composer.u()) {
            composer.x();
        } else {
            b2_2.e("Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        }
    }
}
