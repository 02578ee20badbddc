/*
 * Scroll state wrapper that answers its two direction queries from a ScrollerPosition and forwards
 * b(), e() and f() unchanged to the delegate. The constructor wraps each direction lambda once
 * with c8.a_2.G. a() then reads the forward check, offset below maximum, and d() reads the
 * backward check, offset above zero, through getValue(). Other calls never touch the position.
 */
package app.text;

public final class ScrollStateAdapter implements s0.t0_2 {
    public final s0.t0_2 delegate;
    public final g1.b0_2 canScrollForward;
    public final g1.b0_2 canScrollBackward;

    public ScrollStateAdapter(s0.t0_2 delegate, ScrollerPosition state) {
        this.delegate = delegate;
        this.canScrollForward = c8.a_2.G(new CanScrollForwardLambda(state));
        this.canScrollBackward = c8.a_2.G(new HasScrollOffsetLambda(state));
    }

    @Override
    public final boolean a() {
        return ((Boolean) canScrollForward.getValue()).booleanValue();
    }

    @Override
    public final boolean d() {
        return ((Boolean) canScrollBackward.getValue()).booleanValue();
    }

    @Override
    public final boolean b() {
        return this.delegate.b();
    }

    @Override
    public final Object e(r0.x0_2 mutatePriority, kd.p_2<? super s0.o0_2, ? super bd.d_2<? super xc.i_2>, ? extends Object> block, bd.d_2<? super xc.i_2> continuation) {
        return this.delegate.e(mutatePriority, block, continuation);
    }

    @Override
    public final float f(float delta) {
        return this.delegate.f(delta);
    }
}
