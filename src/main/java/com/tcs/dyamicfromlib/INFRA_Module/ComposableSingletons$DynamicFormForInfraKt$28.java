/*
 * Emits the fixed text "Select an option" through b2_2.e from one shared instance: the untyped
 * invoke unboxes its int flag and forwards it, and the typed invoke then chooses between that call
 * and composer.x().
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.b2_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

/** Composable content showing the "Select an option" label. */
final class ComposableSingletons$DynamicFormForInfraKt$28
extends l_2
implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$28 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$28();

    public ComposableSingletons$DynamicFormForInfraKt$28() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int n) {
        // n & 11 keeps bits 0, 1 and 3, so n = 6 gives 2 and may take the composer.x() path, while
        // n = 3 gives 3 and always emits the text.
        if (((n & 11) == 2) && composer.u()) {
            composer.x();
        } else {
            b2_2.e("Select an option", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        }
    }
}
