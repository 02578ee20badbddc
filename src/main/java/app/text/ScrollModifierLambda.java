/*
 * Composable factory that turns a ScrollerPosition into a scrollable modifier. It remembers a
 * delta consumer keyed on the position, passes it through k0, and builds the scrollable state only
 * once from the resulting holder. It then remembers an adapter, keyed on that state and the
 * position, that adds the position's forward and backward checks. The modifier takes the
 * position's orientation and is enabled only when enabled is set and the maximum is non-zero.
 */
package app.text;

import g1.i_2$a_2$a;

public final class ScrollModifierLambda extends ld.l_2 implements kd.q_2 {
    public final ScrollerPosition state;
    public final boolean enabled;
    public final t0.l_2 interactionSource;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        g1.i_2 composer = (g1.i_2) o1;
        composer.e(805428266);
        boolean rtl = composer.g(n2.b1_2.k_3) == g3.n_2.Rtl;
        // Reverse unless scrolling horizontally in a right-to-left layout.
        boolean isReversed = (s0.h0_2) this.state.orientation.getValue() == s0.h0_2.Vertical || !rtl;
        composer.e(753734506);
        boolean stateChanged = composer.H(this.state);
        ScrollerPosition position = this.state;
        Object it = composer.h();
        // The consumer is rebuilt when the position changes or when the slot is still empty on
        // first composition.
        if (stateChanged || it == g1.i_2.a_2.a) {
            it = new ScrollDeltaConsumer(position);
            composer.D(it);
        }
        kd.l_2 onDelta = (kd.l_2) it;
        composer.F();
        composer.e(-180460798);
        g1.d1_2 latestOnDelta = c8.a_2.k0(onDelta, composer);
        composer.e(-492369756);
        Object remembered = composer.h();
        i_2$a_2$a empty = g1.i_2.a_2.a;
        // Unlike the other slots, this one is keyed on nothing, so a replaced consumer reaches the
        // state only through latestOnDelta.
        if (remembered == empty) {
            s0.u0_2 deltaHandler = new s0.u0_2(latestOnDelta);
            s0.p_2 scrollableState = new s0.p_2(deltaHandler);
            composer.D(scrollableState);
            remembered = scrollableState;
        }
        composer.F();
        s0.t0_2 scroller = (s0.t0_2) remembered;
        composer.F();
        ScrollerPosition position2 = this.state;
        composer.e(511388516);
        // The non-short-circuit | calls H for both keys every time, even when the first key
        // already reports a change.
        boolean changed = composer.H(scroller) | composer.H(position2);
        Object adapter = composer.h();
        if (changed || adapter == empty) {
            adapter = new ScrollStateAdapter(scroller, position2);
            composer.D(adapter);
        }
        composer.F();
        ScrollStateAdapter result = (ScrollStateAdapter) adapter;
        // A position whose maximum is 0 gets a disabled modifier even when enabled is true.
        androidx.compose.ui.e_2 modifier = androidx.compose.foundation.gestures.a_2.b(androidx.compose.ui.e_2.a_2.b, result,
                (s0.h0_2) this.state.orientation.getValue(), null, this.enabled && this.state.maximum.g() != 0.0f, isReversed, null, this.interactionSource);
        composer.F();
        return modifier;
    }

    public ScrollModifierLambda(t0.l_2 interactionSource, ScrollerPosition position, boolean enabled) {
        super(3);
        this.state = position;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
    }
}
