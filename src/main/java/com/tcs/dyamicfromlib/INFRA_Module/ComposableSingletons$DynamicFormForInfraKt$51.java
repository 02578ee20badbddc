/*
 * Button content laid out as a horizontal row: a 20-unit icon described as "Add widgets", then the
 * text "Add", both colored with t_2.e. The row is built directly on the Composer. RowKt.a supplies
 * the measure policy, a layout node is created or reused, and its policy, density, layout
 * direction and view configuration are set. The children are then emitted inside nested groups
 * that close in reverse order. The add-circle vector is built lazily into AddCircleKt._addCircle
 * and reused after that.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.AddCircleKt;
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

final class ComposableSingletons$DynamicFormForInfraKt$51 extends Lambda implements Function3 {
    public static final ComposableSingletons$DynamicFormForInfraKt$51 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$51();

    public ComposableSingletons$DynamicFormForInfraKt$51() {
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
        // skipping, the whole row, its node and the icon build are bypassed.
        if ((i & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        Modifier.Companion companion = Modifier.Companion.b;
        // The row's node gets SizeKt.a through materializerOf, while the icon's size is built from
        // the plain Modifier companion.
        FillElement fillElement = SizeKt.a;
        s1.b_2.b_3 verticalAlignment = Alignment.Companion.e;
        // Inlined Row layout: measure policy, node creation and content
        composer.startReplaceableGroup(693286680);
        // The measure policy comes from the arrangement and the vertical alignment read above. It
        // is computed before the node exists so the setter below can apply it.
        MeasurePolicy measurePolicy = RowKt.a(Arrangement.a_5, verticalAlignment, composer);
        composer.startReplaceableGroup(-1323940314);
        // These three values are read from composition locals at this point in the tree, so the
        // node receives whatever is in scope for this button.
        Density density = (Density) composer.consume(CompositionLocalsKt.LocalDensity);
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.LocalLayoutDirection);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.LocalViewConfiguration);
        ComposeUiNode.Companion.getClass();
        d_2$a nodeConstructor = ComposeUiNode.Companion.Constructor;
        o1.a_2 skippableContent = LayoutKt.materializerOf(fillElement);
        // If the composer's applier is not an Applier, a.a_2.X() is called and the branch ends in
        // throw null, so no node is started.
        if (!(composer.getApplier() instanceof Applier)) {
            a.a_2.X();
            throw null;
        }
        composer.startReusableNode();
        // While inserting, a new node is made with the ComposeUiNode constructor. On recomposition
        // the existing node is taken with useNode, so the setters update it instead of rebuilding
        // it.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        // Reuse is turned off only while the four setters run, and turned back on before the
        // modifier content is applied.
        composer.disableReusing();
        // Each l0 call takes the composer, a value and the ComposeUiNode setter that writes that
        // value onto the current node.
        a.a_2.l0(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
        a.a_2.l0(composer, density, ComposeUiNode.Companion.SetDensity);
        a.a_2.l0(composer, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection);
        a.a_2.l0(composer, viewConfiguration, ComposeUiNode.Companion.SetViewConfiguration);
        composer.enableReusing();
        // The materializerOf result for the fill modifier is invoked with a SkippableUpdater,
        // before any child is emitted.
        skippableContent.invoke(new SkippableUpdater(composer), composer, 0);
        // These two groups wrap the row's children. They are the first two closed by the
        // endReplaceableGroup calls after the text.
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-678309503);
        // Build the icon once and cache it
        ImageVector addCircle = AddCircleKt._addCircle;
        // Built only while AddCircleKt._addCircle is null. After that, every invocation draws the
        // stored vector.
        if (addCircle == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Filled.AddCircle");
            int fillType = c2.k_2.a;
            SolidColor fill = new SolidColor(t_2.b);
            PathBuilder pathBuilder = new PathBuilder();
            // Outer circle: starting at (12,2), four curves run round a radius-10 circle centred
            // on (12,12), and the reflective curves mirror the previous control point.
            pathBuilder.moveTo(12.0F, 2.0F);
            pathBuilder.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            pathBuilder.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
            pathBuilder.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
            pathBuilder.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
            pathBuilder.close();
            // Plus sign traced from (17,13) as a second closed subpath. Its arms are 2 units wide
            // and span x=7..17 and y=7..17; for example, the left arm runs from x=7 to x=11
            // between y=11 and y=13.
            pathBuilder.moveTo(17.0F, 13.0F);
            pathBuilder.horizontalLineToRelative(-4.0F);
            pathBuilder.verticalLineToRelative(4.0F);
            pathBuilder.horizontalLineToRelative(-2.0F);
            pathBuilder.verticalLineToRelative(-4.0F);
            pathBuilder.lineTo(7.0F, 13.0F);
            pathBuilder.verticalLineToRelative(-2.0F);
            pathBuilder.horizontalLineToRelative(4.0F);
            pathBuilder.lineTo(11.0F, 7.0F);
            pathBuilder.horizontalLineToRelative(2.0F);
            pathBuilder.verticalLineToRelative(4.0F);
            pathBuilder.horizontalLineToRelative(4.0F);
            pathBuilder.verticalLineToRelative(2.0F);
            pathBuilder.close();
            ImageVector.Builder.a(builder, pathBuilder.a, fill);
            addCircle = builder.build();
            AddCircleKt._addCircle = addCircle;
        }
        // One color value is used for both the icon tint and the text style, so the icon and the
        // label stay the same color.
        long contentColor = t_2.e;
        // The icon comes first, so the row places it before the label. The content description is
        // "Add widgets", while the visible text is "Add".
        k0_2.b(addCircle, "Add widgets", SizeKt.f(companion, 20), contentColor, composer, 3504, 0);
        b2_2.e("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(contentColor, 0L, null, null, 262142), composer, 6, 0, 32766);
        // Closing must mirror opening: the two child groups, then endNode for the reusable node,
        // then the -1323940314 and 693286680 groups. Unbalanced start and end calls break the
        // composition.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
