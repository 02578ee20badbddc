/*
 * Holds one stateless two-argument callback. The generic invoke unboxes its arguments and hands
 * them to the typed invoke, which either calls x() on the composer or makes one k0_2.b call
 * labelled "Take Photo", passing a value built from 150.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.k0_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

import y1.t_2;

final class ComposableSingletons$DynamicFormForInfraKt$56 extends l_2 implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$56 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$56();

    public ComposableSingletons$DynamicFormForInfraKt$56() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        // Skip recomposition when nothing relevant changed
        if (((changed & 11) ^ 2) == 0 && composer.u()) {
            // This runs only when the masked bits equal exactly 2 and u() is true. For example,
            // changed=2 gives (2&11)^2=0, while changed=3 gives 1 and goes to the else branch.
            composer.x();
        } else {
            k0_2.b(e1.d_2.a(), "Take Photo",
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.e_2.a_2.b, 150), t_2.d, composer, 3504, 0);
        }
    }
}
