/*
 * Button content that shows the label "Grant Permission" in a TextStyle built from t_2.e. The
 * RowScope receiver is only checked by Intrinsics.f; it takes no part in the output.
 */
package com.tcs.dyamicfromlib.INFRA_Module;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import d1.b2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import y1.t_2;

final class ComposableSingletons$DynamicFormForInfraKt$47 extends Lambda implements Function3 {
    public static final ComposableSingletons$DynamicFormForInfraKt$47 INSTANCE = new ComposableSingletons$DynamicFormForInfraKt$47();

    public ComposableSingletons$DynamicFormForInfraKt$47() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int i) {
        Intrinsics.f("$this$Button", rowScope);
        // The RowScope variant of the skip test masks the flags with 81 and compares against 16.
        // When it matches and the composer is skipping, the label is not emitted again.
        if ((i & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // Only the text and the style are given explicitly. All other parameters are positional
        // placeholders, governed by the final 32766 argument.
        b2_2.e("Grant Permission", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(t_2.e, 0L, null, null, 262142), composer, 6, 0, 32766);
    }
}
