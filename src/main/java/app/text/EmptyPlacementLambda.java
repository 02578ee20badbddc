/*
 * Shared placement callback that takes a placement scope, places nothing and returns the constant
 * xc.i_2.a.
 */
package app.text;

public final class EmptyPlacementLambda extends ld.l_2 implements kd.l_2 {
    public static final EmptyPlacementLambda INSTANCE = new EmptyPlacementLambda();

    public EmptyPlacementLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object placementScope) {
        return xc.i_2.a;
    }
}
