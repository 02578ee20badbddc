/*
 * Draw callback that paints a vertical line, as thick as CursorMetrics.thickness, at the start of
 * a range in the text layout held by the input state. The animated fraction, clamped to 0..1, is
 * passed to the line draw and skips drawing at zero. Otherwise the range start is mapped through
 * $density to a layout offset, the layout gives that offset's box, and the line runs from the
 * box's b to its d coordinate at the box's a_5 coordinate plus half the thickness, kept inside the
 * drawing width.
 */
package app.text;

public final class ProgressDrawLambda extends ld.l_2 implements kd.l_2 {
    public final q0.b_2<Float, q0.n_2> $progressFraction;
    public final a3.v_2 $density;
    public final a3.c0_2 $parentRect;
    public final TextInputState $shapeHolder;
    public final y1.n_2 $brush;

    public ProgressDrawLambda(q0.b_2<Float, q0.n_2> progressFraction, a3.v_2 density, a3.c0_2 parentRect, TextInputState shapeHolder, y1.n_2 brush) {
        super(1);
        this.$progressFraction = progressFraction;
        this.$density = density;
        this.$parentRect = parentRect;
        this.$shapeHolder = shapeHolder;
        this.$brush = brush;
    }

    @Override
    public final Object invoke(Object o) {
        a2.c_2 drawScope = (a2.c_2) o;
        drawScope.m1();
        float fraction = ((Number) this.$progressFraction.d()).floatValue();
        // Clamping keeps an overshooting animation, such as 1.08 or -0.02, inside the range 0..1.
        float fraction2 = qd.j_2.V(fraction, 0.0f, 1.0f);
        if (fraction2 != 0.0f) {
            a3.v_2 density = this.$density;
            long packedRange = this.$parentRect.b_4;
            int rangeConstant = u2.c0_2.c;
            // The upper 32 bits of the packed range hold its start.
            int startInset = density.b((int) (packedRange >> 32));
            LayoutResultHolder shapeState = this.$shapeHolder.getLayoutResult();
            u2.b0_2 layoutResult;
            x1.d_2 insetOutline;
            if (shapeState != null && (layoutResult = shapeState.layoutResult) != null) {
                insetOutline = layoutResult.c(startInset);
            } else {
                // With no layout yet, the box is all zeros, so the line lands at x = half the
                // thickness with zero length.
                insetOutline = new x1.d_2(0.0f, 0.0f, 0.0f, 0.0f);
            }
            float thicknessPx = drawScope.F0(CursorMetrics.thickness);
            float halfThickness = thicknessPx / 2;
            float startX = insetOutline.a_5 + halfThickness;
            float endX = x1.f_2.d(drawScope.b()) - halfThickness;
            // The end bound is applied before the start bound, so the start bound wins on a narrow
            // canvas: with thickness 4 and width 2, endX is 0 and startX ends up as 2.
            if (startX > endX) {
                startX = endX;
            }
            if (startX < halfThickness) {
                startX = halfThickness;
            }
            long startOffset = da.b_2.c(startX, insetOutline.b);
            // Both ends share startX, which makes the line vertical.
            long endOffset = da.b_2.c(startX, insetOutline.d);
            drawScope.t0(this.$brush, startOffset, endOffset, thicknessPx, 0, null, fraction2, null, 3);
        }
        return xc.i_2.a;
    }
}
