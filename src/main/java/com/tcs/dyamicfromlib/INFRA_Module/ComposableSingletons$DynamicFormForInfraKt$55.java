/*
 * Shows a no-internet icon as a four-argument composable. The first two arguments are a scope and
 * a state, checked under the names "$this$SubcomposeAsyncImage" and "it", and not used after that
 * check. The wifi-with-cross vector is built once into the static field of
 * SignalWifiConnectedNoInternet4Kt and reused. The icon gets a null modifier and a color argument
 * from m_2.d.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.material.icons.filled.SignalWifiConnectedNoInternet4Kt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import d1.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n6.t_2;

import v0.m_2;

final class ComposableSingletons$DynamicFormForInfraKt$55 extends Lambda implements Function4 {
    public static final ComposableSingletons$DynamicFormForInfraKt$55 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$55();

    public ComposableSingletons$DynamicFormForInfraKt$55() {
        super(4);
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The bridge casts each argument to its expected type, so a wrong type throws
        // ClassCastException. The last argument is unboxed from Number.
        invoke((t_2) obj, (n6.a_2.b_2.b_3) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(t_2 scope, n6.a_2.b_2.b_3 state, Composer composer, int i) {
        Intrinsics.f("$this$SubcomposeAsyncImage", scope);
        Intrinsics.f("it", state);
        // With four parameters the skip mask is 641 against 128. Both checked arguments are
        // validated before this test runs.
        if ((i & 641) == 128) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // Build the icon once and cache it
        ImageVector noInternet = SignalWifiConnectedNoInternet4Kt._signalWifiConnectedNoInternet4;
        if (noInternet == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Filled.SignalWifiConnectedNoInternet4");
            int fillType = c2.k_2.a;
            // y1.t_2 is written in full because the imported t_2 in this file is the n6 type used
            // for the scope.
            SolidColor fill = new SolidColor(y1.t_2.b);
            PathBuilder pathBuilder = new PathBuilder();
            // Fan shape: an arc from (24,8.98) through (12,4) to (0,8.98), down to the point
            // (12,21), then up 9 to y=12 and across 8.99 to (20.99,12). This leaves a notch on the
            // lower right for the cross.
            pathBuilder.moveTo(24.0F, 8.98F);
            pathBuilder.curveTo(20.93F, 5.9F, 16.69F, 4.0F, 12.0F, 4.0F);
            pathBuilder.curveTo(7.31F, 4.0F, 3.07F, 5.9F, 0.0F, 8.98F);
            pathBuilder.lineTo(12.0F, 21.0F);
            pathBuilder.verticalLineToRelative(-9.0F);
            pathBuilder.horizontalLineToRelative(8.99F);
            pathBuilder.lineTo(24.0F, 8.98F);
            pathBuilder.close();
            // X-shaped cross inside the notch, drawn as a second closed subpath spanning 14..21 on
            // both axes and centred on (17.5,17.5).
            pathBuilder.moveTo(19.59F, 14.0F);
            pathBuilder.lineToRelative(-2.09F, 2.09F);
            pathBuilder.lineTo(15.41F, 14.0F);
            pathBuilder.lineTo(14.0F, 15.41F);
            pathBuilder.lineToRelative(2.09F, 2.09F);
            pathBuilder.lineTo(14.0F, 19.59F);
            pathBuilder.lineTo(15.41F, 21.0F);
            pathBuilder.lineToRelative(2.09F, -2.08F);
            pathBuilder.lineTo(19.59F, 21.0F);
            pathBuilder.lineTo(21.0F, 19.59F);
            pathBuilder.lineToRelative(-2.08F, -2.09F);
            pathBuilder.lineTo(21.0F, 15.41F);
            pathBuilder.lineTo(19.59F, 14.0F);
            pathBuilder.close();
            ImageVector.Builder.a(builder, pathBuilder.a, fill);
            noInternet = builder.build();
            SignalWifiConnectedNoInternet4Kt._signalWifiConnectedNoInternet4 = noInternet;
        }
        // The modifier is null, so no size is passed. The trailing arguments are 3120 and 4, not
        // the 3504 and 0 used in calls that supply a modifier.
        k0_2.b(noInternet, "No Internet", null, m_2.d(4292729305L), composer, 3120, 4);
    }
}
