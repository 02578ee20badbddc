/*
 * Holds one stateless two-argument callback. Its typed invoke either calls x() on the composer or
 * makes one k0_2.b call labelled "Take Photo", whose first argument comes from e1.f_2.a().
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.k0_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

import y1.t_2;

final class ComposableSingletons$DynamicFormForInfraKt$8 extends l_2 implements p_2 {
    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final ComposableSingletons$DynamicFormForInfraKt$8 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$8();

    public ComposableSingletons$DynamicFormForInfraKt$8() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((i_2) composer, ((Number) changed).intValue());
        // Every call returns the same value, xc.i_2.a, so the return carries nothing from the
        // typed call.
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        // Skip recomposition when nothing relevant changed
        if (((changed & 11) ^ 2) == 0 && composer.u()) {
            composer.x();
        } else {
            k0_2.b(e1.f_2.a(), "Take Photo",
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.e_2.a_2.b, 150), t_2.d, composer, 3504, 0);
        }
    }
}
