/*
 * Reports whether the held position can scroll backward, which is true only while its offset is
 * strictly above zero.
 */
package app.text;

public final class HasScrollOffsetLambda extends ld.l_2 implements kd.a_2 {
    public final ScrollerPosition state;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.state.getOffset() > 0.0f);
    }

    public HasScrollOffsetLambda(ScrollerPosition position) {
        super(0);
        this.state = position;
    }
}
