/*
 * Composes the apps tab as a full-size column with an optional animated menu on top and, below it,
 * either a free-positioned layout or an app grid. AppsTabContent first folds each argument's
 * change state into three dirty masks and skips its body when all of them report unchanged and no
 * forced run is requested. When the body runs, it reads grid and power settings from composition
 * locals, caches a sorted copy of apps, and passes its dirty bits on to the child composables. On
 * exit it registers a restart lambda holding every argument, so the composer can call it again
 * when state it read changes.
 */
package ui.components.apps;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;

import app.animation3.LayoutModifiers;
import app.coroutines.ToggleViewModel;
import app.folder.GridLayoutSupport;
import app.launcher4.AppDrawerSettings;
import app.launcher4.ButtonStores;
import app.launcher4.ScreenLayoutStore;
import app.library.SortComparator;
import app.nodes.ComposeHelpers;
import app.providers.GridSettingsLocals;
import app.providers.PowerSettingsLocals;
import app.ui.DrawerContentLambda;
import app.ui2.DefaultCallback;
import app.ui2.FocusRequesterFactory;
import app.util2.CommonUtils;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import state.AnimationState;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class AppsTabLayoutKt {

    /**
     * Takes three changed masks because the parameters do not fit in one int. Each parameter owns
     * a three-bit slot, ten slots per int, and bit 0 of changed is reserved for forcing a run.
     */
    public static final void AppsTabContent(
            List apps,
            Modifier modifier,
            int threshold,
            SnapshotStateMap visible,
            Function1 onItemLongClick,
            Function1 onBackgroundLongClick,
            Function1 onEmptySpaceLongClick,
            Function1 onWidgetLongClick,
            Function0 onShift,
            ToggleViewModel controls,
            int showControls,
            AnimationState showMenu,
            Function0 onDismissMenu,
            Function0 onWidgetPick,
            boolean hideControlAnchor,
            ScreenLayoutStore boxDrawer,
            Function1 onBoxModeChange,
            boolean showItemLabels,
            int maxBoxes,
            long closedAnchorBoxId,
            List concreteBoxes,
            Function0 onAnchorToggle,
            List remappedNames,
            Function1 onBoxRename,
            LazyGridState gridStateHolder,
            boolean hideBoxPinnedApps,
            List boxedItems,
            Function1 onEnterBox,
            Function1 onExitBox,
            Function0 onBack,
            Composer composer,
            int changed,
            int changed001,
            int changed002) {
        // The group key must match the group closed by endRestartGroup below; the dirty copies
        // start from the caller's masks.
        Composer composer2 = composer.startRestartGroup(1870708621);
        int $dirty = changed;
        int $dirty1 = changed001;
        int $dirty2 = changed002;
        // When the caller left a slot empty, the value is compared with the one remembered from
        // the last pass: 4 marks it changed and 2 marks it unchanged. changedInstance compares by
        // identity, changed by equality.
        if ((changed & 6) == 0) {
            $dirty |= (composer2.changedInstance(apps) ? 4 : 2);
        }
        // The modifier slot is filled without any comparison, with both bits set, so the modifier
        // never makes the body run on its own.
        $dirty |= 48;
        if ((changed & 384) == 0) {
            $dirty |= (composer2.changed(threshold) ? 256 : 128);
        }
        if ((changed & 3072) == 0) {
            $dirty |= (composer2.changed(visible) ? 2048 : 1024);
        }
        if ((changed & 24576) == 0) {
            $dirty |= (composer2.changedInstance(onItemLongClick) ? 16384 : 8192);
        }
        if ((changed & 196608) == 0) {
            $dirty |= (composer2.changedInstance(onBackgroundLongClick) ? 131072 : 65536);
        }
        if ((changed & 1572864) == 0) {
            $dirty |= (composer2.changedInstance(onEmptySpaceLongClick) ? 1048576 : 524288);
        }
        if ((changed & 12582912) == 0) {
            $dirty |= (composer2.changedInstance(onWidgetLongClick) ? 8388608 : 4194304);
        }
        if ((changed & 100663296) == 0) {
            $dirty |= (composer2.changedInstance(onShift) ? 67108864 : 33554432);
        }
        if ((changed & 805306368) == 0) {
            $dirty |= (composer2.changedInstance(controls) ? 536870912 : 268435456);
        }
        if ((changed001 & 6) == 0) {
            $dirty1 |= (composer2.changed(showControls) ? 4 : 2);
        }
        if ((changed001 & 48) == 0) {
            $dirty1 |= (composer2.changed(showMenu) ? 32 : 16);
        }
        if ((changed001 & 384) == 0) {
            $dirty1 |= (composer2.changedInstance(onDismissMenu) ? 256 : 128);
        }
        if ((changed001 & 3072) == 0) {
            $dirty1 |= (composer2.changedInstance(onWidgetPick) ? 2048 : 1024);
        }
        if ((changed001 & 24576) == 0) {
            $dirty1 |= (composer2.changed(hideControlAnchor) ? 16384 : 8192);
        }
        if ((changed001 & 196608) == 0) {
            $dirty1 |= (composer2.changedInstance(boxDrawer) ? 131072 : 65536);
        }
        if ((changed001 & 1572864) == 0) {
            $dirty1 |= (composer2.changedInstance(onBoxModeChange) ? 1048576 : 524288);
        }
        if ((changed001 & 12582912) == 0) {
            $dirty1 |= (composer2.changed(showItemLabels) ? 8388608 : 4194304);
        }
        if ((changed001 & 100663296) == 0) {
            $dirty1 |= (composer2.changed(maxBoxes) ? 67108864 : 33554432);
        }
        if ((changed001 & 805306368) == 0) {
            $dirty1 |= (composer2.changed(closedAnchorBoxId) ? 536870912 : 268435456);
        }
        if ((changed002 & 6) == 0) {
            $dirty2 |= (composer2.changedInstance(concreteBoxes) ? 4 : 2);
        }
        if ((changed002 & 48) == 0) {
            $dirty2 |= (composer2.changedInstance(onAnchorToggle) ? 32 : 16);
        }
        if ((changed002 & 384) == 0) {
            $dirty2 |= (composer2.changedInstance(remappedNames) ? 256 : 128);
        }
        if ((changed002 & 3072) == 0) {
            $dirty2 |= (composer2.changedInstance(onBoxRename) ? 2048 : 1024);
        }
        if ((changed002 & 24576) == 0) {
            $dirty2 |= (composer2.changed(gridStateHolder) ? 16384 : 8192);
        }
        if ((changed002 & 196608) == 0) {
            $dirty2 |= (composer2.changed(hideBoxPinnedApps) ? 131072 : 65536);
        }
        if ((changed002 & 1572864) == 0) {
            $dirty2 |= (composer2.changedInstance(boxedItems) ? 1048576 : 524288);
        }
        if ((changed002 & 12582912) == 0) {
            $dirty2 |= (composer2.changedInstance(onEnterBox) ? 8388608 : 4194304);
        }
        if ((changed002 & 100663296) == 0) {
            $dirty2 |= (composer2.changedInstance(onExitBox) ? 67108864 : 33554432);
        }
        if ((changed002 & 805306368) == 0) {
            $dirty2 |= (composer2.changedInstance(onBack) ? 536870912 : 268435456);
        }
        Modifier modifier2;
        // The skip mask picks bit 0 and the lowest state bit of every slot. The body runs unless
        // every slot has that bit set and bit 0 is clear. Example: if apps changed, its slot holds
        // 4, so that bit is clear, the masked value differs from 306783378, and the body runs.
        if (composer2.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 306783379) != 306783378
                || ($dirty2 & 306783379) != 306783378, $dirty & 1)) {
            composer2.startDefaults();
            // On a restart with defaults already applied, the caller's modifier is kept. Any other
            // path also uses the caller's modifier.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                modifier2 = modifier;
            } else {
                modifier2 = modifier;
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1870708621, $dirty, $dirty1, "com.example.home.ui.components.apps.AppsTabContent (AppsTabLayout.kt:70)");
            }
            // The local must hold AppDrawerSettings; any other type fails the cast.
            Object obj = composer2.consume(GridSettingsLocals.LocalGridSettings);
            AppDrawerSettings prefs = (AppDrawerSettings) obj;
            // Reading the int state here makes this scope recompose when the column count changes.
            int columns = prefs.columnCountState.getIntValue();
            // Showing all apps removes the limit; otherwise the limit is columns times threshold,
            // so threshold 3 with 4 columns gives 12.
            int amtThreshold = prefs.showAllApps() ? Integer.MAX_VALUE : columns * threshold;
            // The non-short-circuit | makes both changed calls run on every pass, so the same
            // remembered slots are read each time. The sorted copy is rebuilt only when apps or
            // amtThreshold changes.
            boolean invalid$iv = composer2.changed(apps) | composer2.changed(amtThreshold);
            Object obj2 = composer2.rememberedValue();
            if (invalid$iv || obj2 == Composer.Companion.getEmpty()) {
                obj2 = CollectionsKt.sortedWith(apps, new SortComparator(18));
                composer2.updateRememberedValue(obj2);
            }
            List orderedApps = (List) obj2;
            ButtonStores powerVm = (ButtonStores) composer2.consume(PowerSettingsLocals.LocalPowerSettings);
            // Both flows are collected as State. Reading isLocked later makes this scope recompose
            // when the locked value changes.
            State chargingState = CommonUtils.getStateFlowAsStateLA(powerVm.chargingFlow, composer2, 0);
            State isLocked = CommonUtils.getStateFlowAsStateLA(powerVm.lockedFlow, composer2, 0);
            // Emits the Column node by hand: the caller's modifier gets fillMaxSize, and children
            // stack from the top and align to the start.
            Modifier base$iv = SizeKt.fillMaxSize(modifier2, 1.0f);
            MeasurePolicy sys$iv = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int cur$iv = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap cmp$iv = composer2.getCurrentCompositionLocalMap();
            Modifier accessor = ComposedModifierKt.materializeModifier(composer2, base$iv);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv = companion.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created only while inserting; otherwise the existing node is reused.
            // The endNode call further down closes it.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory$iv);
            } else {
                composer2.useNode();
            }
            Composer composer3 = Updater.constructor_impl(composer2);
            // The measure policy, composition locals, key hash and modifier are written into the
            // node before any child is composed.
            LayoutModifiers.setMeasurePolicyAndLocals(companion, composer3, sys$iv, composer3, cmp$iv);
            Updater.set_impl(composer3, accessor, ComposeHelpers.updateCompositeKeyHash(companion, composer3, cur$iv, composer3));
            // The two branches use separate replace groups with different keys, so switching
            // between menu and no menu does not misalign remembered slots. The empty group keeps
            // the slot structure consistent.
            if (showMenu != null) {
                composer2.startReplaceGroup(-842341350);
                Object instance$iv = composer2.rememberedValue();
                // Each remembered slot yields a focus requester, which FocusRequesterFactory
                // creates while the slot is still empty.
                FocusRequester focusRequester2 = (FocusRequester) (instance$iv == Composer.Companion.getEmpty() ? FocusRequesterFactory.create(composer2) : instance$iv);
                Object instance$iv2 = composer2.rememberedValue();
                FocusRequester focusRequester2Alt = (FocusRequester) (instance$iv2 == Composer.Companion.getEmpty() ? FocusRequesterFactory.create(composer2) : instance$iv2);
                // The menu is shown while isLocked holds true and slides out when it turns false.
                boolean visibleState = ((Boolean) isLocked.getValue()).booleanValue();
                Object obj3 = composer2.rememberedValue();
                if (obj3 == Composer.Companion.getEmpty()) {
                    // Created once and remembered, so the slide-in offset function is the same
                    // instance on every pass; the exit transition below follows the same pattern.
                    Function1 conversionFn = new LambdaDispatcher(0);
                    composer2.updateRememberedValue(conversionFn);
                    obj3 = conversionFn;
                }
                // Default mask 1 leaves the animation spec at its default, so only the offset
                // function is supplied.
                EnterTransition resolvedEnter = EnterExitTransitionKt.slideInVertically$default(null, (Function1) obj3, 1, null);
                Object obj4 = composer2.rememberedValue();
                if (obj4 == Composer.Companion.getEmpty()) {
                    Function1 conversionFn2 = new LambdaDispatcher(1);
                    composer2.updateRememberedValue(conversionFn2);
                    obj4 = conversionFn2;
                }
                ExitTransition resolvedExit = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) obj4, 1, null);
                // The menu body receives every value it reads through these fields. The
                // store-store fence publishes the writes before the lambda is handed to the
                // composer.
                DrawerContentLambda content = new DrawerContentLambda(1);
                content.showMenu = showMenu;
                content.showControls = showControls;
                content.onShift = onShift;
                content.onDismissMenu = onDismissMenu;
                content.focusRequester = focusRequester2;
                content.focusRequesterAlt = focusRequester2Alt;
                content.visible = visible;
                content.controls = controls;
                content.onWidgetPick = onWidgetPick;
                content.onBoxModeChange = onBoxModeChange;
                content.closedAnchorBoxId = closedAnchorBoxId;
                content.onAnchorToggle = onAnchorToggle;
                content.chargingState = chargingState;
                VarHandle.storeStoreFence();
                // rememberComposableLambda keeps one lambda instance under its key and refreshes
                // its body on each pass, so AnimatedVisibility receives a stable content argument.
                AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, visibleState, null, resolvedEnter, resolvedExit, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1198489738, true, content, composer2, 54), composer2, 1600518, 18);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-840645185);
                composer2.endReplaceGroup();
            }
            // The free-positioned layout needs both a true hideControlAnchor and a non-null
            // boxDrawer; if either is missing, the grid is used instead.
            if (hideControlAnchor && boxDrawer != null) {
                composer2.startReplaceGroup(-840551379);
                Modifier companionModifier = Modifier.Companion;
                // weight(1f) argument check
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // The child receives the sorted apps and a weight of 1, so it fills the column
                // space left below the menu. Its changed masks are this function's dirty bits
                // shifted into the child's slots. For example, ($dirty >> 9) & 0x380 moves
                // onBackgroundLongClick from bits 16-18 into bits 7-9, the child's third slot, so
                // the comparison already made here is not repeated.
                FreePositionedAppsLayoutKt.FreePositionedAppsLayout(orderedApps, boxDrawer, onBackgroundLongClick,
                        SizeKt.fillMaxSize(companionModifier.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true)), 1.0f),
                        maxBoxes, showItemLabels, false, concreteBoxes, false, null, null, boxedItems, onEnterBox, onExitBox, composer2,
                        (($dirty1 >> 12) & 0x70) | (($dirty >> 9) & 0x380) | (($dirty1 >> 12) & 0xe000)
                        | (0x70000 & ($dirty1 >> 6)) | (($dirty2 << 21) & 0x1c00000),
                        ($dirty2 >> 15) & 0x1ff0, 1856);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-839952738);
                Modifier companionModifier = Modifier.Companion;
                // weight(1f) argument check
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                Modifier weightedModifier = SizeKt.fillMaxSize(companionModifier.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true)), 1.0f);
                // The grid also gets the current locked value, read from the same State that
                // drives the menu's visibility.
                boolean lockedValue = ((Boolean) isLocked.getValue()).booleanValue();
                Object rememberedCallback = composer2.rememberedValue();
                if (rememberedCallback == Composer.Companion.getEmpty()) {
                    // Remembered once, so the grid receives the same callback instance on every
                    // pass.
                    Function0 defaultCallback = new DefaultCallback(8);
                    composer2.updateRememberedValue(defaultCallback);
                    rememberedCallback = defaultCallback;
                }
                Function0 onBackendFnCallback = (Function0) rememberedCallback;
                // These shifts relocate dirty bits into AppGrid's slots. For instance, ($dirty >>
                // 6) & 0xe moves threshold from bits 7-9 into bits 1-3, AppGrid's first slot.
                int shiftedBy3 = $dirty << 3;
                int shiftedBy9 = $dirty << 9;
                GridLayoutSupport.AppGrid(threshold, amtThreshold, orderedApps, weightedModifier, visible, onItemLongClick,
                        onBackendFnCallback, onBack, onBackgroundLongClick, onEmptySpaceLongClick, onWidgetLongClick,
                        remappedNames, concreteBoxes, onBoxRename, lockedValue, 0.0f, 0.0f, null, true, true,
                        gridStateHolder, hideBoxPinnedApps, composer2,
                        (($dirty >> 6) & 0xe) | 0x180000 | (0xe000 & shiftedBy3) | (shiftedBy3 & 0x70000)
                        | (($dirty2 >> 6) & 0x1c00000) | (shiftedBy9 & 0xe000000) | (shiftedBy9 & 0x70000000),
                        (($dirty >> 21) & 0xe) | 0x36000000 | (($dirty2 >> 3) & 0x70) | (($dirty2 << 6) & 0x380)
                        | ($dirty2 & 0x1c00),
                        ($dirty2 >> 12) & 0x7e, 229376);
                composer2.endReplaceGroup();
            }
            // Closes the Column node opened above; both layout branches reach this call, so node
            // start and end stay balanced.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped: the previous output stays in place, and the caller's modifier is kept for
            // the restart lambda.
            composer2.skipToGroupEnd();
            modifier2 = modifier;
        }
        // endRestartGroup returns a scope only when something read in this group can invalidate
        // it; otherwise no restart lambda is registered.
        ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda stores every argument together with the caller's original masks,
            // not the dirty ones.
            ContentScopeLambda content2 = new ContentScopeLambda();
            content2.apps = apps;
            content2.modifier = modifier2;
            content2.threshold = threshold;
            content2.visible = visible;
            content2.onItemLongClick = onItemLongClick;
            content2.onBackgroundLongClick = onBackgroundLongClick;
            content2.onEmptySpaceLongClick = onEmptySpaceLongClick;
            content2.onWidgetLongClick = onWidgetLongClick;
            content2.onShift = onShift;
            content2.controls = controls;
            content2.showControls = showControls;
            content2.showMenu = showMenu;
            content2.onDismissMenu = onDismissMenu;
            content2.onWidgetPick = onWidgetPick;
            content2.hideControlAnchor = hideControlAnchor;
            content2.boxDrawer = boxDrawer;
            content2.onBoxModeChange = onBoxModeChange;
            content2.showItemLabels = showItemLabels;
            content2.maxBoxes = maxBoxes;
            content2.closedAnchorBoxId = closedAnchorBoxId;
            content2.concreteBoxes = concreteBoxes;
            content2.onAnchorToggle = onAnchorToggle;
            content2.remappedNames = remappedNames;
            content2.onBoxRename = onBoxRename;
            content2.gridStateHolder = gridStateHolder;
            content2.hideBoxPinnedApps = hideBoxPinnedApps;
            content2.boxedItems = boxedItems;
            content2.onEnterBox = onEnterBox;
            content2.onExitBox = onExitBox;
            content2.onBack = onBack;
            content2.changed = changed;
            content2.changed001 = changed001;
            content2.changed002 = changed002;
            // The fence makes these field writes visible before the scope holds the lambda.
            VarHandle.storeStoreFence();
            updateScope.updateScope(content2);
        }
    }
}
