/*
 * Shows an icon with the content description "Select PDF". The icon is a downloading-arrow vector
 * drawn from path commands. The vector is built on first use, stored in the static `_downloading`
 * field of DownloadingKt and reused after that. Later invocations only pass that vector, a 30-unit
 * SizeKt.f modifier and a color argument to k0_2.b. Callers use the shared INSTANCE through the
 * two-argument invoke, which unboxes the int and forwards to the typed invoke.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.DownloadingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import d1.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import v0.m_2;

import y1.t_2;

final class ComposableSingletons$DynamicFormForInfraKt$46 extends Lambda implements Function2 {
    /**
     * Single shared instance. The class keeps no per-call state of its own, so every caller can
     * use this one object.
     */
    public static final ComposableSingletons$DynamicFormForInfraKt$46 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$46();

    public ComposableSingletons$DynamicFormForInfraKt$46() {
        // Arity 2 matches Function2: a Composer and the packed changed-flags int.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Bridge for the untyped Function2 call. The second argument must be a Number or the cast
        // throws ClassCastException, and the result is always Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked changed flags equal 2 and the composer allows skipping, skipToGroupEnd
        // keeps the earlier output. Nothing below runs then, not even the icon build.
        if ((i & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // Build the icon once and cache it
        ImageVector downloading = DownloadingKt._downloading;
        // The field stays null until some caller stores a vector in it. Because the cache is the
        // shared field in DownloadingKt, a vector stored there by any other code is reused here
        // too.
        if (downloading == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Filled.Downloading");
            int fillType = c2.k_2.a;
            SolidColor fill = new SolidColor(t_2.b);
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(18.32F, 4.26F);
            pathBuilder.curveTo(16.84F, 3.05F, 15.01F, 2.25F, 13.0F, 2.05F);
            pathBuilder.verticalLineToRelative(2.02F);
            pathBuilder.curveToRelative(1.46F, 0.18F, 2.79F, 0.76F, 3.9F, 1.62F);
            pathBuilder.lineTo(18.32F, 4.26F);
            pathBuilder.close();
            pathBuilder.moveTo(19.93F, 11.0F);
            pathBuilder.horizontalLineToRelative(2.02F);
            pathBuilder.curveToRelative(-0.2F, -2.01F, -1.0F, -3.84F, -2.21F, -5.32F);
            pathBuilder.lineTo(18.31F, 7.1F);
            pathBuilder.curveTo(19.17F, 8.21F, 19.75F, 9.54F, 19.93F, 11.0F);
            pathBuilder.close();
            pathBuilder.moveTo(18.31F, 16.9F);
            pathBuilder.lineToRelative(1.43F, 1.43F);
            pathBuilder.curveToRelative(1.21F, -1.48F, 2.01F, -3.32F, 2.21F, -5.32F);
            pathBuilder.horizontalLineToRelative(-2.02F);
            pathBuilder.curveTo(19.75F, 14.46F, 19.17F, 15.79F, 18.31F, 16.9F);
            pathBuilder.close();
            pathBuilder.moveTo(13.0F, 19.93F);
            pathBuilder.verticalLineToRelative(2.02F);
            pathBuilder.curveToRelative(2.01F, -0.2F, 3.84F, -1.0F, 5.32F, -2.21F);
            pathBuilder.lineToRelative(-1.43F, -1.43F);
            pathBuilder.curveTo(15.79F, 19.17F, 14.46F, 19.75F, 13.0F, 19.93F);
            pathBuilder.close();
            // Arrow subpath traced from (13,12): up to y=7, left 2 to x=11, down 5 to y=12, across
            // to x=7, diagonally to (12,17), up to (17,12), back to x=13, then closed. This gives
            // a downward arrow with a 2-unit shaft.
            pathBuilder.moveTo(13.0F, 12.0F);
            // Adds a VerticalTo node straight to the builder's node list `a`. That same list is
            // later handed to ImageVector.Builder.a, so this node keeps its place among the calls
            // around it.
            pathBuilder.a.add(new PathNode.VerticalTo(7.0F));
            pathBuilder.horizontalLineToRelative(-2.0F);
            pathBuilder.verticalLineToRelative(5.0F);
            pathBuilder.horizontalLineTo(7.0F);
            pathBuilder.lineToRelative(5.0F, 5.0F);
            pathBuilder.lineToRelative(5.0F, -5.0F);
            pathBuilder.horizontalLineTo(13.0F);
            pathBuilder.close();
            // Left half-ring: from (11,19.93) it goes down to y=21.95 and curves round the left
            // side to the top. The inner edge returns through x=4, with the reflective curves
            // mirroring the previous control point.
            pathBuilder.moveTo(11.0F, 19.93F);
            pathBuilder.verticalLineToRelative(2.02F);
            pathBuilder.curveToRelative(-5.05F, -0.5F, -9.0F, -4.76F, -9.0F, -9.95F);
            pathBuilder.reflectiveCurveToRelative(3.95F, -9.45F, 9.0F, -9.95F);
            pathBuilder.verticalLineToRelative(2.02F);
            pathBuilder.curveTo(7.05F, 4.56F, 4.0F, 7.92F, 4.0F, 12.0F);
            pathBuilder.reflectiveCurveTo(7.05F, 19.44F, 11.0F, 19.93F);
            pathBuilder.close();
            // Adds the whole node list as one path filled with the SolidColor made above. build()
            // must come after this call, or the vector would have no path.
            ImageVector.Builder.a(builder, pathBuilder.a, fill);
            downloading = builder.build();
            // Stored before drawing, so the next invocation skips the path building.
            DownloadingKt._downloading = downloading;
        }
        // Draws with the cached or newly built vector. SizeKt.f applies 30 to the empty Modifier,
        // and the result of m_2.d on the long literal is passed as the fourth argument.
        k0_2.b(downloading, "Select PDF", SizeKt.f(Modifier.Companion.b, 30), m_2.d(4292034063L), composer, 3504, 0);
    }
}
