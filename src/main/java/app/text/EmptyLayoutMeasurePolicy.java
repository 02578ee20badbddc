/*
 * Measure policy that ignores every measurable, reports a size built from two values read out of
 * the packed constraints, and hands over the shared placement block that places nothing.
 */
package app.text;

import java.util.List;

public final class EmptyLayoutMeasurePolicy implements k2.d0_2 {
    public static final EmptyLayoutMeasurePolicy INSTANCE = new EmptyLayoutMeasurePolicy();
    public static final EmptyPlacementLambda placementBlock = EmptyPlacementLambda.INSTANCE;

    @Override
    public final k2.e0_2 d(k2.f0_2 measure, List<? extends k2.c0_2> measurables, long constraints) {
        int h = g3.a_2.h(constraints);
        int g = g3.a_2.g(constraints);
        return measure.C(h, g, yc.u_2.a, placementBlock);
    }
}
