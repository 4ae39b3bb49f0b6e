/*
 * Renders a settings screen header as a full-width, padded Box holding an optional back button at
 * the start and an optional clickable version label at the end. ScreenHeader merges the caller's
 * changed flags with its own parameter comparisons into dirty and skips the body when nothing
 * changed. Otherwise it resolves defaulted arguments, reads three composition locals and emits the
 * layout node. On both exit paths it registers a restart lambda with its arguments when the
 * runtime supplies a scope. Remembered slots must be read in the same order on each pass.
 */
package app.ui.settings2;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import helpers.ComposeNodeHelpers;
import app.feed.ThemeColors;
import app.lambdas.CapturedAction;
import app.launcher4.FilterItem;
import app.launcher4.HiddenAppsStore;
import app.library.CommonKt;
import app.providers.FloatyModeLocals;
import app.providers.ProvidedValueLocal;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.TextKt;

import grid2.SemanticsSwitchFunction;

import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public abstract class ScreenHeaderKt {

    /**
     * Header row with two optional parts. The back button shows only when
     * hiddenAppsStore.isShowBackButton() is true. The version label shows only when showVersion is
     * true. Defaults bit 1 makes showVersion false; bit 2 substitutes a remembered callback for
     * onVersionClick.
     */
    public static final void ScreenHeader(boolean showVersion, Function1 onVersionClick, Function0 onBack, Composer composer, int changed, int defaults) {
        // Fallback label text, kept when the package lookup fails or reports a null version name.
        String versionName = "v1.0";
        // The fixed key identifies this function's group in the slot table; the same key appears
        // in the trace event below.
        Composer startedComposer = composer.startRestartGroup(-1002873001);
        int showVersionDefault = defaults & 1;
        // Each parameter has three bits. For showVersion, 4 means changed and 2 means same;
        // onVersionClick uses 32 and 16, and onBack uses 256 and 128. A defaulted parameter gets
        // both bits.
        int dirty;
        if (showVersionDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Compared only when the caller didn't already report this parameter's state in
            // changed.
            dirty = (startedComposer.changed(showVersion) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int versionClickDefault = defaults & 2;
        if (versionClickDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startedComposer.changedInstance(onVersionClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startedComposer.changedInstance(onBack) ? 256 : 128;
        }
        Function1 versionClick;
        // 0x93 keeps bit 0 and the low bit of each parameter slot. With all three the same, dirty
        // is 2|16|128 = 146, and the body is skipped unless bit 0 forces it. If showVersion
        // changed, dirty is 4|16|128 = 148, which masks to 144, so the body runs.
        if (startedComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Defaults are resolved only inside the executing branch; a skipped pass keeps the
            // arguments as given.
            if (showVersionDefault != 0) {
                showVersion = false;
            }
            if (versionClickDefault != 0) {
                // The default callback is created on first composition and read back from the slot
                // afterwards, so it stays the same instance across passes.
                Object rememberedCallback = startedComposer.rememberedValue();
                if (rememberedCallback == Composer.Companion.getEmpty()) {
                    rememberedCallback = new SemanticsSwitchFunction(19);
                    startedComposer.updateRememberedValue(rememberedCallback);
                }
                versionClick = (Function1) rememberedCallback;
            } else {
                versionClick = onVersionClick;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1002873001, dirty, -1,
                        "com.example.launcher.ui.components.settings.ScreenHeader (ScreenHeader.kt:37)");
            }
            // The store decides whether the back button appears; context and filterItem feed the
            // version lookup and the click action.
            Context context = startedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            HiddenAppsStore hiddenAppsStore = (HiddenAppsStore) startedComposer.consume(ProvidedValueLocal.ProvidedValueLocal);
            FilterItem filterItem = (FilterItem) startedComposer.consume(FloatyModeLocals.floatyModeManager);
            boolean showBackButton = hiddenAppsStore.isShowBackButton();
            // Nothing to show: no back button and no version label
            if (!showBackButton && !showVersion) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // No node is emitted on this path. Registering the restart lambda before returning
                // keeps the function restartable, so a later recomposition can render the header.
                ScopeUpdateScope scope = startedComposer.endRestartGroup();
                if (scope != null) {
                    ScreenHeaderRestartLambda restart = new ScreenHeaderRestartLambda(0);
                    restart.showVersion = showVersion;
                    restart.onVersionClick = versionClick;
                    restart.onBack = onBack;
                    restart.changed = changed;
                    restart.defaults = defaults;
                    // Orders the field writes before the lambda is published to the scope.
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            try {
                // Looks up this app's own package info; any exception, such as a missing package,
                // leaves the fallback in place.
                String packageVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (packageVersionName != null) {
                    versionName = packageVersionName;
                }
            } catch (Exception ignored) {}
            // The tap counter starts at 0 and lives in the slot table, so it survives
            // recomposition and is shared with the click action built below.
            Object rememberedCount = startedComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedCount == companion.getEmpty()) {
                rememberedCount = SnapshotIntStateKt.mutableIntStateOf(0);
                startedComposer.updateRememberedValue(rememberedCount);
            }
            MutableIntState tapCount = (MutableIntState) rememberedCount;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float topPadding = Dp.constructor_impl(8);
            // Start and end get 16 dp and top gets 8 dp; the bottom is passed as 0.
            float horizontalPadding = 16;
            Modifier modifierPadding = PaddingKt.padding_qDBjuR0$default(fillWidth, Dp.constructor_impl(horizontalPadding), topPadding,
                    Dp.constructor_impl(horizontalPadding), 0.0F, 8, null);
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getTopStart(), false);
            int keyHashCode = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap currentCompositionLocalMap = startedComposer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(startedComposer, modifierPadding);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            if (startedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            // On first composition a new layout node is created; later passes reuse the existing
            // one.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructor);
            } else {
                startedComposer.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(startedComposer);
            // The measure policy, composition locals, composite key hash and modifier are written
            // to the node through the updater before any children are emitted.
            ComposeNodeHelpers.setMeasurePolicyAndLocals(companion3, nodeUpdater, measurePolicy, nodeUpdater, currentCompositionLocalMap);
            Updater.set_impl(nodeUpdater, modifierMaterializeModifier,
                    ComposeNodeHelpers.updateCompositeKeyHash(companion3, nodeUpdater, keyHashCode, nodeUpdater));
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each branch opens a replace group with its own key, so the slot table keeps a
            // consistent shape when showBackButton flips.
            if (showBackButton) {
                startedComposer.startReplaceGroup(-326211124);
                // dirty >> 6 moves onBack's bits down into the first parameter slot, passing its
                // change state on to BackButton.
                BackButtonKt.BackButton(onBack, boxScope.align(modifierCompanion, companion2.getCenterStart()), startedComposer, dirty >> 6 & 0xe);
                startedComposer.endReplaceGroup();
            } else {
                startedComposer.startReplaceGroup(-326064091);
                startedComposer.endReplaceGroup();
            }
            if (showVersion) {
                startedComposer.startReplaceGroup(-325996015);
                String versionLabel = StringResources_androidKt.stringResource(R.string.settings_version_label, new Object[]{versionName},
                        startedComposer, 0);
                long textColor = ThemeColors.INSTANCE.textColor_WaAFU9c(startedComposer, 0);
                long sp = TextUnitKt.getSp(14);
                FontWeight medium = FontWeight.Companion.getMedium();
                int centerAlign = TextAlign.Companion.getCenter_e0LSkKk();
                Modifier modifierAlign = boxScope.align(modifierCompanion, companion2.getCenterEnd());
                Object rememberedSource = startedComposer.rememberedValue();
                if (rememberedSource == companion.getEmpty()) {
                    rememberedSource = CommonKt.createEventChannel();
                    startedComposer.updateRememberedValue(rememberedSource);
                }
                MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
                // The click action is rebuilt when context or filterItem change, or when dirty
                // marks onVersionClick as changed ((dirty & 0x70) == 32). A defaulted callback
                // gives 48 and doesn't count.
                boolean invalid = startedComposer.changedInstance(context) | startedComposer.changedInstance(filterItem) | (dirty & 0x70) == 32;
                Object rememberedClick = startedComposer.rememberedValue();
                if (invalid || rememberedClick == companion.getEmpty()) {
                    CapturedAction clickAction = new CapturedAction(14);
                    rememberedClick = clickAction;
                    clickAction.context = context;
                    clickAction.filterItem = filterItem;
                    clickAction.callback = versionClick;
                    clickAction.tapCount = tapCount;
                    // Publishes the captured fields before the action is stored in the slot and
                    // handed to the clickable.
                    VarHandle.storeStoreFence();
                    startedComposer.updateRememberedValue(rememberedClick);
                }
                // Draws 14 sp, medium-weight, centered text in the theme text color, with the
                // remembered action as the click handler.
                TextKt.Text__4IGK_g(versionLabel,
                        ClickableKt.clickable_O2vRcR0$default(modifierAlign, interactionSource, null, false, null, null, (Function0) rememberedClick, 28, null),
                        textColor, sp, null, medium, null, 0L, null,
                        TextAlign.box_impl(centerAlign), 0L, 0, false, 0, 0, null, null,
                        startedComposer, 199680, 0, 130512);
                startedComposer.endReplaceGroup();
            } else {
                startedComposer.startReplaceGroup(-325136571);
                startedComposer.endReplaceGroup();
            }
            startedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no force bit is set, so the whole group is skipped and the
            // callback stays as passed.
            startedComposer.skipToGroupEnd();
            versionClick = onVersionClick;
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the original changed and defaults, so a restart resolves defaults
            // again, while showVersion and the callback carry their resolved values.
            ScreenHeaderRestartLambda restart = new ScreenHeaderRestartLambda(1);
            restart.showVersion = showVersion;
            restart.onVersionClick = versionClick;
            restart.onBack = onBack;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
