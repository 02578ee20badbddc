/*
 * Builds a d0_2 text style from t_2.b, z2.q_2.y and c_2.J(16), then emits "Confirm" with it
 * through b2_2.e; the untyped invoke unboxes the flag and forwards the scope and composer to the
 * typed overload.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import d1.b2_2;

import f2.c_2;

import g1.i_2;

import kd.q_2;

import ld.k_2;
import ld.l_2;

import u0.v0_2;

import u2.d0_2;

import y1.t_2;

/** Text button content showing the styled "Confirm" label. */
final class ComposableSingletons$DynamicFormForInfraKt$33
extends l_2
implements q_2 {
    public static final ComposableSingletons$DynamicFormForInfraKt$33 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$33();

    public ComposableSingletons$DynamicFormForInfraKt$33() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        this.invoke((v0_2) scope, (i_2) composer, ((Number) changed).intValue());
        return xc.i_2.a;
    }

    public final void invoke(v0_2 rowScopeHelper, i_2 composer, int n) {
        k_2.f("$this$TextButton", rowScopeHelper);
        if (((n & 81) == 16) && composer.u()) {
            composer.x();
        } else {
            long color = t_2.b;
            z2.q_2 fontWeight = z2.q_2.y;
            long fontSize = c_2.J(16);
            // A new d0_2 is built on each call that reaches the else branch, and nothing keeps it
            // between calls.
            d0_2 textStyle = new d0_2(color, fontSize, fontWeight, null, 262136);
            // The plain label calls pass null in this slot and end with 65534; this one supplies
            // textStyle there and ends with 32766, which lacks bit 15.
            b2_2.e("Confirm", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 6, 0, 32766);
        }
    }
}
