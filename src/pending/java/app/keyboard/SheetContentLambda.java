/*
 * Provides the two nested composable bodies of a sheet, chosen by kind. Kind 0 is a column-scoped
 * body: it builds a full-width modifier with side and bottom padding and emits a
 * BoxWithConstraints whose content is a new kind-1 instance sharing this instance's onDismiss and
 * state. Any other kind is that content: it reads the box constraints, derives a height and picks
 * a wide or tall layout, passing the current state value and onDismiss. Both skip to the group end
 * when the changed mask shows nothing to redo.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import app.preview.JarnPreviewState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;

public final class SheetContentLambda implements Function3 {
    /**
     * 0 for the column body; any other value for the constraints body.
     */
    public final int kind;
    public Function0 onDismiss;
    /**
     * Must hold a JarnPreviewState, since the constraints body casts its value on each run.
     */
    public State state;

    public SheetContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Throws NullPointerException for a null receiver before any work is done.
                columnScope.getClass();
                // Runs unless the mask has the 16 bit set and the 1 bit clear: 16 skips, while 17
                // or 0 run.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(391288007, changed, -1, "jr.brian.home.ui.components.TryJarnSheet.<anonymous> (CalviVioPreview.kt:99)");
                    }
                    // fillMaxWidth, then 24dp horizontal padding with the vertical default, then
                    // 24dp bottom padding with start, top and end defaulted.
                    Modifier modifier = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Dp.constructor_impl(24), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(24), 7, null);
                    SheetContentLambda content = new SheetContentLambda(1);
                    content.onDismiss = this.onDismiss;
                    content.state = this.state;
                    // Orders the two field stores before the new instance is handed to
                    // rememberComposableLambda.
                    VarHandle.storeStoreFence();
                    // The remember key is the same number the default branch passes to its trace
                    // call.
                    BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposableLambdaKt.rememberComposableLambda(1314698909, true, content, composer, 54), composer, 3078, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BoxWithConstraintsScope boxConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                boxConstraintsScope.getClass();
                // When the caller has not recorded whether the scope changed (bits 2 and 4 both
                // clear), asks the composer and records 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(boxConstraintsScope) ? 4 : 2;
                }
                // Skips only when these bits read exactly 18, meaning unchanged scope (2) plus the
                // 16 bit with no 1 bit: 18 skips, 19 or 20 run.
                if (composer2.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1314698909, changed, -1, "jr.brian.home.ui.components.TryJarnSheet.<anonymous>.<anonymous> (CalviVioPreview.kt:105)");
                    }
                    BoxWithConstraintsScope scopeImpl = (BoxWithConstraintsScope) boxConstraintsScope;
                    // 60% of the available height when bounded, else a fixed fallback
                    float f;
                    if (Constraints.getHasBoundedHeight_impl(scopeImpl.getConstraints_msEJaDk())) {
                        // Example: a maxHeight of 800dp gives 480dp.
                        f = Dp.constructor_impl(scopeImpl.getMaxHeight_D9Ej5fM() * 0.6f);
                    } else {
                        f = CalviVioPreviewKt.fallbackHeight;
                    }
                    Function0 function0 = this.onDismiss;
                    // Wider than tall: wide layout, otherwise tall layout
                    if (Dp.compareTo_0680j_4(scopeImpl.getMaxWidth_D9Ej5fM(), scopeImpl.getMaxHeight_D9Ej5fM()) > 0) {
                        // Each branch sits in its own replace group with a distinct key, so their
                        // slots stay apart when the orientation flips.
                        composer2.startReplaceGroup(388678354);
                        // Reading the state value during composition ties this body's
                        // recomposition to changes in that state.
                        CalviVioPreviewKt.TryJarnWideLayout((JarnPreviewState) this.state.getValue(), f, function0, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(388766642);
                        CalviVioPreviewKt.TryJarnTallLayout((JarnPreviewState) this.state.getValue(), f, function0, composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the previous output of this group is kept.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
