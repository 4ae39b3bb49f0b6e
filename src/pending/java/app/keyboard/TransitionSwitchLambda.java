/*
 * Chooses between two composable slots by the ordinal of an enum argument, and records whether
 * that ordinal changed so the choice can be skipped. Each branch wraps its slot call in its own
 * replace group, so switching to a slot with a different key replaces the emitted content instead
 * of reusing it. An ordinal outside the handled range throws the value returned by
 * ComposeHelpers.startReplaceGroupAndCreate.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.launcher2.SwapVariant;
import app.nodes.ComposeHelpers;
import app.settings3.SystemView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content switcher. kind 0 expects a SwapVariant argument and any other kind expects a
 * SystemView. A mismatched argument fails with ClassCastException. Both content fields must be
 * set before invoking.
 */
public final class TransitionSwitchLambda implements Function3 {
    /**
     * Composed for ordinal 0 of a SwapVariant, and for ordinals 0 and 2 of a SystemView.
     */
    public Function2 firstContent;
    /**
     * Composed only for ordinal 1, in either kind.
     */
    public Function2 secondContent;
    public final int kind;

    public TransitionSwitchLambda(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Function2 function2 = this.firstContent;
                Function2 function22 = this.secondContent;
                SwapVariant swapVariant = (SwapVariant) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                swapVariant.getClass();
                Integer boxInt = iIntValue;
                // If bits 1 and 2 are unset, the caller left the argument's state open, so the
                // composer compares the ordinal: 4 when it changed, 2 when it is the same.
                if ((iIntValue & 6) == 0) {
                    boxInt = iIntValue | (composer.changed(swapVariant.ordinal()) ? 4 : 2);
                }
                // With incoming 16 and the same ordinal, the flags become 18 and the masked value
                // 18 allows skipping; a new ordinal gives 20, masked to 16, and the branch runs.
                if (composer.shouldExecute((boxInt & 19) != 18, boxInt & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-718390236, boxInt, -1, "jr.brian.home.ui.components.SwapTransition.<anonymous> (SwapTransition.kt:76)");
                    }
                    int ordinal = swapVariant.ordinal();
                    if (ordinal == 0) {
                        // Each slot gets a distinct group key, so moving between ordinal 0 and 1
                        // discards the old slot's content and state.
                        composer.startReplaceGroup(1116720110);
                        // SwapVariant slots receive changed flags 6, while the SystemView slots
                        // below receive 0.
                        function2.invoke(composer, (Object) 6);
                        composer.endReplaceGroup();
                    } else {
                        if (ordinal != 1) {
                            // Any ordinal other than 0 or 1 reaches this throw.
                            throw ComposeHelpers.startReplaceGroupAndCreate(composer, 1116718586);
                        }
                        composer.startReplaceGroup(1116721614);
                        function22.invoke(composer, (Object) 6);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function2 function23 = this.firstContent;
                Function2 function24 = this.secondContent;
                SystemView filterState = (SystemView) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                filterState.getClass();
                Integer boxInt2 = iIntValue2;
                if ((iIntValue2 & 6) == 0) {
                    // Same check as kind 0: 4 when the SystemView ordinal changed, 2 when it did
                    // not.
                    boxInt2 = iIntValue2 | (composer2.changed(filterState.ordinal()) ? 4 : 2);
                }
                if (composer2.shouldExecute((boxInt2 & 19) != 18, boxInt2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1878204252, boxInt2, -1, "jr.brian.calvivio.library.LibraryBrowseSwitch.<anonymous> (LibraryBrowse.kt:42)");
                    }
                    int ordinal2 = filterState.ordinal();
                    if (ordinal2 == 0) {
                        // Ordinals 0 and 2 use the same group key and the same slot, so switching
                        // between them keeps the first slot's content in place instead of
                        // replacing it.
                        composer2.startReplaceGroup(-1068018710);
                        function23.invoke(composer2, (Object) 0);
                        composer2.endReplaceGroup();
                    } else if (ordinal2 == 1) {
                        composer2.startReplaceGroup(-1068017237);
                        function24.invoke(composer2, (Object) 0);
                        composer2.endReplaceGroup();
                    } else {
                        if (ordinal2 != 2) {
                            // Only ordinals 0 to 2 are handled; a higher one throws the helper's
                            // result.
                            throw ComposeHelpers.startReplaceGroupAndCreate(composer2, -1068021102);
                        }
                        composer2.startReplaceGroup(-1068018710);
                        function23.invoke(composer2, (Object) 0);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
