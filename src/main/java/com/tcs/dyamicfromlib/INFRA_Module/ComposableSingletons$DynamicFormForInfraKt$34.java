/*
 * Shows the image from e1.h_2.a(), labelled "close" and combined with t_2.f, via k0_2.b, from a
 * shared instance whose untyped invoke unboxes the int flag and delegates.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.k0_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

import y1.t_2;

/** Composable content showing the "close" icon. */
final class ComposableSingletons$DynamicFormForInfraKt$34
extends l_2
implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$34 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$34();

    public ComposableSingletons$DynamicFormForInfraKt$34() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int n) {
        // With n = 2 the mask test passes and composer.u() decides the branch; with n = 0 the test
        // fails and k0_2.b always runs.
        if (((n & 11) == 2) && composer.u()) {
            composer.x();
        } else {
            k0_2.b(e1.h_2.a(), "close", null, t_2.f, composer, 3120, 4);
        }
    }
}
