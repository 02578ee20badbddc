/*
 * Reports whether the held position can still scroll forward: true while its offset is strictly
 * below the value that maximum.g() returns.
 */
package app.text;

public final class CanScrollForwardLambda extends ld.l_2 implements kd.a_2 {
    public final ScrollerPosition state;

    @Override
    public final Object invoke() {
        ScrollerPosition position = this.state;
        return Boolean.valueOf(position.getOffset() < position.maximum.g());
    }

    public CanScrollForwardLambda(ScrollerPosition position) {
        super(0);
        this.state = position;
    }
}
