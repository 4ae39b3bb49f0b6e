/*
 * Defers one of eleven composable calls, each with up to five object arguments and one flag word,
 * so it can be run later as a Function2 of composer and flags. A caller constructs an instance
 * with a kind, fills arg1 to arg5 and changed, and passes it on. Kind 0 forwards the slots
 * unchanged to ComposableLambdaImpl.o and returns its result. Every other kind casts the slots to
 * one target's parameter types, calls that target and returns Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import app.compose.lambdas2.AppearanceSectionKt;
import app.compose.lambdas2.LayoutSectionKt;
import app.launcher4.DockSize;
import app.model2.AppInfo;
import app.prefs.PrefsState;
import app.ui.screens.AppSearchScreenKt;

import app.ui.compose2.a3_2;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TooltipState;
import app.ui.compose2.h1;
import androidx.compose.material3.Typography;
import androidx.compose.material3.MotionScheme;

import app.input.a0_2;

import esde.ui.sections.PowerSectionContent;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.components.dialog.IconPackSearchBarKt;
import ui.components.dock.AppDockKt;
import ui.components.settings.ThorSettingComponents;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class MultiComposableInvoker implements Function2 {
    /**
     * What each slot holds depends on kind: arg1, for example, is a ComposableLambdaImpl for kind
     * 0, a String for kinds 3 and 6, and an AppInfo for kinds 4 and 9.
     */
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    /**
     * This is the flag word stored for the deferred call. Kinds 1 to 10 set its bit 0 before it is
     * adjusted, while kind 0 passes it unchanged.
     */
    public int changed;
    /**
     * Kinds 0 through 9 each have their own branch; 10 and any other value take the default.
     */
    public final int kind;

    public MultiComposableInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) this.arg1;
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                Object arg4 = this.arg4;
                Object arg5 = this.arg5;
                int changed = this.changed;
                Composer composer = (Composer) composerArg;
                // Only kind 0 keeps the incoming flags, passing them to o beside the stored
                // changed.
                int flags = ((Integer) changedArg).intValue();
                Object result = ComposableLambdaImpl.o(impl, arg2, arg3, arg4, arg5, changed, composer, flags);
                return result;
            }
            case 1: {
                // Kinds 1 to 9 follow one pattern: cast each slot, OR 1 into changed (6 becomes
                // 7), check that the second argument is an Integer, call the target and return
                // Unit.
                h1 colorScheme = (h1) this.arg1;
                MotionScheme motionScheme = (MotionScheme) this.arg2;
                Shapes themeShapes = (Shapes) this.arg3;
                Typography typography = (Typography) this.arg4;
                Function2 content = (Function2) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                a3_2.a(colorScheme, motionScheme, themeShapes, typography, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 2: {
                // The Modifier sits in arg4 here, in arg5 for kinds 3 and 6 and in arg2 for kind
                // 9, because slot positions follow each target's own parameter list.
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.arg1;
                Function2 popupContent = (Function2) this.arg2;
                TooltipState state = (TooltipState) this.arg3;
                Modifier modifier = (Modifier) this.arg4;
                Function2 content = (Function2) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                a0_2.a(popupPositionProvider, popupContent, state, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) this.arg1;
                Function1 onTextChange = (Function1) this.arg2;
                // The third slot must be a SnapshotStateMap; the two Function1 callbacks sit on
                // either side of it.
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) this.arg3;
                Function1 onSelect = (Function1) this.arg4;
                Modifier modifier = (Modifier) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                IconPackSearchBarKt.IconPackSearchBar(text, onTextChange, snapshotStateMap, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 4: {
                // Kinds 4 and 9 both take an AppInfo in arg1 and three Function0 callbacks in arg3
                // to arg5. They differ in arg2: a DockSize here and a Modifier in kind 9.
                AppInfo appInfo = (AppInfo) this.arg1;
                DockSize dockItemStyle = (DockSize) this.arg2;
                Function0 arg3 = (Function0) this.arg3;
                Function0 arg4 = (Function0) this.arg4;
                Function0 arg5 = (Function0) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppDockKt.DockAppItem(appInfo, dockItemStyle, arg3, arg4, arg5, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 5: {
                // Here the check unboxes with intValue rather than calling getClass. Either way a
                // non-Integer throws ClassCastException and the value is not used afterwards.
                PrefsState prefsState = (PrefsState) this.arg1;
                Function1 arg2 = (Function1) this.arg2;
                Function1 arg3 = (Function1) this.arg3;
                Function1 arg4 = (Function1) this.arg4;
                Function1 arg5 = (Function1) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PowerSectionContent.Content(prefsState, arg2, arg3, arg4, arg5, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) this.arg1;
                // Kind 6 and the default are the branches that leave arg2 and arg3 uncast, so
                // these two slots may hold any type.
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                Function0 arg4 = (Function0) this.arg4;
                Modifier modifier = (Modifier) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ThorSettingComponents.selectionButton(text, arg2, arg3, arg4, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 arg1 = (Function0) this.arg1;
                Function0 arg2 = (Function0) this.arg2;
                Function0 arg3 = (Function0) this.arg3;
                Function0 arg4 = (Function0) this.arg4;
                Function0 arg5 = (Function0) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppearanceSectionKt.AppearanceSection(arg1, arg2, arg3, arg4, arg5, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 8: {
                // The list sits in arg2, between a Function0 in arg1 and three more Function0
                // callbacks, matching the order layoutSection takes them.
                Function0 arg1 = (Function0) this.arg1;
                List items = (List) this.arg2;
                Function0 arg3 = (Function0) this.arg3;
                Function0 arg4 = (Function0) this.arg4;
                Function0 arg5 = (Function0) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LayoutSectionKt.layoutSection(arg1, items, arg3, arg4, arg5, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 9: {
                AppInfo appInfo = (AppInfo) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                Function0 arg3 = (Function0) this.arg3;
                Function0 arg4 = (Function0) this.arg4;
                Function0 arg5 = (Function0) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppSearchScreenKt.appGridItem(appInfo, modifier, arg3, arg4, arg5, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            // Reached for kind 10 and every unlisted value, including negative ones.
            default: {
                Transition arg1 = (Transition) this.arg1;
                // arg4 is read first and passed second, so the call receives arg1, arg4, arg2,
                // arg3, arg5 rather than the slots in field order.
                Transition.TransitionAnimationState arg4 = (Transition.TransitionAnimationState) this.arg4;
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                FiniteAnimationSpec arg5 = (FiniteAnimationSpec) this.arg5;
                int changed = this.changed | 1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                w1_2.a(arg1, arg4, arg2, arg3, arg5, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
        }
    }
}
