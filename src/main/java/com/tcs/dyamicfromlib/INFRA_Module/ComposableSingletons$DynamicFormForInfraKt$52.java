/*
 * Button content laid out as a horizontal row: a delete-outline icon of 20 units, passed through
 * PaddingKt.f, followed by the text "Delete", both colored with t_2.e. The row's measure policy
 * comes from RowKt.a with Arrangement.d and Alignment.Companion.d. A layout node is created or
 * reused, its density, layout direction and view configuration are set from composition locals,
 * and the children are emitted inside nested groups. The delete-outline vector is built on first
 * use into DeleteOutlineKt._deleteOutline and reused afterwards.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.DeleteOutlineKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.d_2$a;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import d1.b2_2;
import d1.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import y1.t_2;

final class ComposableSingletons$DynamicFormForInfraKt$52 extends Lambda implements Function3 {
    public static final ComposableSingletons$DynamicFormForInfraKt$52 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$52();

    public ComposableSingletons$DynamicFormForInfraKt$52() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int i) {
        Intrinsics.f("$this$Button", rowScope);
        // The RowScope skip test uses mask 81 against 16. When it matches and the composer is
        // skipping, nothing below runs, not even the vector build.
        if ((i & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // The arrangement is chosen before the first group opens and passed with
        // Alignment.Companion.d to RowKt.a. Unlike the Add row, this row's node gets only the
        // plain Modifier.
        Arrangement.Horizontal horizontalArrangement = Arrangement.d;
        // Inlined Row layout: measure policy, node creation and content
        composer.startReplaceableGroup(693286680);
        Modifier.Companion companion = Modifier.Companion.b;
        // The measure policy is computed before the node exists so that the SetMeasurePolicy
        // setter can apply it below.
        MeasurePolicy measurePolicy = RowKt.a(horizontalArrangement, Alignment.Companion.d, composer);
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read here, so the node takes the
        // values in scope at this point of the tree.
        Density density = (Density) composer.consume(CompositionLocalsKt.LocalDensity);
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.LocalLayoutDirection);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.LocalViewConfiguration);
        ComposeUiNode.Companion.getClass();
        d_2$a nodeConstructor = ComposeUiNode.Companion.Constructor;
        o1.a_2 skippableContent = LayoutKt.materializerOf(companion);
        // If the composer's applier is not an Applier, a.a_2.X() is called and the branch ends in
        // throw null, so no node is started.
        if (!(composer.getApplier() instanceof Applier)) {
            a.a_2.X();
            throw null;
        }
        composer.startReusableNode();
        // While inserting, the ComposeUiNode constructor makes a new node. On recomposition
        // useNode reuses the existing one, and the setters update its properties.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        // Reuse is off only around the four l0 setter calls. Each call pairs the composer, a value
        // and the ComposeUiNode setter that writes it onto the node.
        composer.disableReusing();
        a.a_2.l0(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
        a.a_2.l0(composer, density, ComposeUiNode.Companion.SetDensity);
        a.a_2.l0(composer, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection);
        a.a_2.l0(composer, viewConfiguration, ComposeUiNode.Companion.SetViewConfiguration);
        composer.enableReusing();
        // The materializerOf result for the plain modifier is invoked with a SkippableUpdater
        // before the children.
        skippableContent.invoke(new SkippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // The two groups opened here wrap the icon and the text. They close first, right after the
        // text call.
        composer.startReplaceableGroup(-678309503);
        // Build the icon once and cache it
        ImageVector deleteOutline = DeleteOutlineKt._deleteOutline;
        // Built only while DeleteOutlineKt._deleteOutline is null. That field is the cache shared
        // by every caller.
        if (deleteOutline == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Filled.DeleteOutline");
            int fillType = c2.k_2.a;
            SolidColor fill = new SolidColor(t_2.b);
            PathBuilder pathBuilder = new PathBuilder();
            // Bin body: from (6,19) a rounded corner down to (8,21), across 8 to (16,21), rounded
            // up to (18,19), straight up to (18,7), across to (6,7), then down 12 back to (6,19).
            pathBuilder.moveTo(6.0F, 19.0F);
            pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathBuilder.horizontalLineToRelative(8.0F);
            pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.lineTo(18.0F, 7.0F);
            pathBuilder.lineTo(6.0F, 7.0F);
            pathBuilder.verticalLineToRelative(12.0F);
            pathBuilder.close();
            // An 8-by-10 rectangle from (8,9) to (16,19), drawn as a separate closed subpath
            // inside the body.
            pathBuilder.moveTo(8.0F, 9.0F);
            pathBuilder.horizontalLineToRelative(8.0F);
            pathBuilder.verticalLineToRelative(10.0F);
            pathBuilder.lineTo(8.0F, 19.0F);
            pathBuilder.lineTo(8.0F, 9.0F);
            pathBuilder.close();
            // Lid: from (15.5,4) up to a handle at y=3 spanning x 9.5..14.5, down to y=4, out to
            // x=5, down 2 to y=6, across 14 to x=19, and back up to y=4.
            pathBuilder.moveTo(15.5F, 4.0F);
            pathBuilder.lineToRelative(-1.0F, -1.0F);
            pathBuilder.horizontalLineToRelative(-5.0F);
            pathBuilder.lineToRelative(-1.0F, 1.0F);
            pathBuilder.lineTo(5.0F, 4.0F);
            pathBuilder.verticalLineToRelative(2.0F);
            pathBuilder.horizontalLineToRelative(14.0F);
            pathBuilder.lineTo(19.0F, 4.0F);
            pathBuilder.close();
            // All three subpaths go in as one path with the SolidColor fill. build() must follow
            // this call, or the vector would have no path.
            ImageVector.Builder.a(builder, pathBuilder.a, fill);
            deleteOutline = builder.build();
            DeleteOutlineKt._deleteOutline = deleteOutline;
        }
        // One color value tints the icon and styles the text, so the icon and the label stay the
        // same color.
        long contentColor = t_2.e;
        // The 20-unit SizeKt.f modifier is passed through PaddingKt.f with the values shown. The
        // content description and the visible label are both "Delete".
        k0_2.b(deleteOutline, "Delete", PaddingKt.f(SizeKt.f(companion, 20), 0.0F, 0.0F, 5, 0.0F, 11), contentColor, composer, 3504, 0);
        b2_2.e("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(contentColor, 0L, null, null, 262142), composer, 6, 0, 32766);
        // Groups close in reverse order of opening: the two child groups, the node, then the
        // -1323940314 and 693286680 groups. Dropping or reordering one leaves the composition
        // unbalanced.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
