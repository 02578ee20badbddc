/*
 * Passes k0_2.b the image from e1.l_2.a(), the description "Select PDF", a value built by d_2.f
 * from e_2.a_2.b and 60, and m_2.d(4292994785L), unless the flag test sends control to
 * composer.x().
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.k0_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

import v0.m_2;

/** Composable content showing the "Select PDF" icon. */
final class ComposableSingletons$DynamicFormForInfraKt$40
extends l_2
implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$40 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$40();

    public ComposableSingletons$DynamicFormForInfraKt$40() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int n) {
        // n = 6 passes the mask because 6 & 11 is 2, while n = 7 gives 3 and always reaches
        // k0_2.b.
        if (((n & 11) == 2) && composer.u()) {
            composer.x();
        } else {
            k0_2.b(e1.l_2.a(), "Select PDF", androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.e_2.a_2.b, 60), m_2.d(4292994785L), composer, 3504, 0);
        }
    }
}
