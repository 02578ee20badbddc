/*
 * Holds one stateless two-argument callback. Its typed invoke either calls x() on the composer or
 * passes a fixed sentence asking for location access to b2_2.e, followed by nulls, zeros and int
 * constants.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.b2_2;

import g1.i_2;

import kd.p_2;

import ld.l_2;

final class ComposableSingletons$DynamicFormForInfraKt$6 extends l_2 implements p_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$6 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$6();

    public ComposableSingletons$DynamicFormForInfraKt$6() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flag arrives boxed and is unwrapped through Number. An argument that is not a Number
        // or not an i_2 throws ClassCastException here.
        invoke((i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        // Skip recomposition when nothing relevant changed
        if (((changed & 11) ^ 2) == 0 && composer.u()) {
            composer.x();
        } else {
            b2_2.e("This app needs access to your location to capture location data.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        }
    }
}
