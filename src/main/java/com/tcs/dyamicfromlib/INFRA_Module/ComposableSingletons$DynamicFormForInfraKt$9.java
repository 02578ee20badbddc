/*
 * Holds one stateless three-argument callback that takes a row-scope receiver, a composer and an
 * int flag. After passing the receiver to k_2.f, it either calls x() on the composer or passes the
 * label "Grant Permission" to b2_2.e.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.b2_2;

import g1.i_2;

import kd.q_2;

import ld.k_2;
import ld.l_2;

import u0.v0_2;

final class ComposableSingletons$DynamicFormForInfraKt$9 extends l_2 implements q_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$9 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$9();

    public ComposableSingletons$DynamicFormForInfraKt$9() {
        // The arity of 3 matches the receiver, composer and flag parameters of the typed invoke.
        super(3);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        invoke((v0_2) rowScope, (i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(v0_2 rowScope, i_2 composer, int changed) {
        k_2.f("$this$Button", rowScope);
        // Skip recomposition when nothing relevant changed
        if (((changed & 81) ^ 16) == 0 && composer.u()) {
            // Mask 81 keeps bits 0, 4 and 6. For example, changed=48 gives 48&81=16 and then
            // 16^16=0, so bit 5 is ignored, while changed=17 gives 1 and the else branch runs.
            composer.x();
        } else {
            b2_2.e("Grant Permission", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        }
    }
}
