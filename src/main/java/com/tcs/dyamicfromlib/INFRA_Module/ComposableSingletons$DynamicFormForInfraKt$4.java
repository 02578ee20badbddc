/*
 * Emits the text "Cancel" through b2_2.e as a three-argument function object that takes a v0_2
 * scope, the composer and an int flag; the untyped invoke casts all three and forwards them.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.b2_2;

import g1.i_2;

import kd.q_2;

import ld.k_2;
import ld.l_2;

import u0.v0_2;

/** Button content showing the "Cancel" label. */
final class ComposableSingletons$DynamicFormForInfraKt$4
extends l_2
implements q_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$4 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$4();

    public ComposableSingletons$DynamicFormForInfraKt$4() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.invoke((v0_2) scope, (i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(v0_2 rowScopeHelper, i_2 composer, int n) {
        // This call comes before the flag check, so k_2.f receives rowScopeHelper on every
        // invocation, including those that end in composer.x().
        k_2.f("$this$Button", rowScopeHelper);
        if (((n & 81) == 16) && composer.u()) {
            composer.x();
        } else {
            b2_2.e("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        }
    }
}
