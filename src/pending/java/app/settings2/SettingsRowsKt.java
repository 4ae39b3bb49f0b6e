/*
 * Builds two settings composables. SettingsChoiceRow shows a full-width value row whose value text
 * is one of two strings, picked by a selected flag. SettingsGroup lays out a full-width column
 * spaced by the theme's item gap. Its first child is a box holding the section title, and the
 * caller's content is passed on after it. The group also remembers a bring-into-view requester, a
 * shared LayoutBounds, a coroutine scope and callbacks that tie them to layout and focus changes.
 * Both compare their arguments with earlier calls to decide whether to skip, and both register a
 * scope lambda carrying the original arguments.
 */
package app.settings2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;
import app.nodes.ComposeHelpers;
import app.editor.JarnRowsKt;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.ColumnLayout;
import layout.BoxMeasurePolicies;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import androidx.compose.foundation.FocusedBoundsKt;
import app.nodes.NodeHelpers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 설정 화면의 choice 행과 섹션 그룹 컴포저블.
 */
public abstract class SettingsRowsKt {
    /**
     * changedFlags carries the caller's per-argument change bits and defaultFlags marks omitted
     * arguments. Only bit 8 of defaultFlags is read, and it makes the modifier Modifier.Companion.
     */
    public static final void SettingsChoiceRow(int changedFlags, int defaultFlags, Composer composer, Modifier modifier, String title, String subtitle, Function0 onClick, boolean selected) {
        Modifier rowModifier;
        Composer startRestartGroup = ComposeHelpers.startRestartGroup(title, onClick, composer, 1490734911);
        int dirty;
        if ((changedFlags & 6) == 0) {
            // title takes the first slot: 4 when it changed since the last call, 2 when not. The
            // other parameters follow in slots worth 16/32, 128/256, 1024/2048 and 8192/16384.
            dirty = (startRestartGroup.changed(title) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(selected) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            // With the modifier defaulted, both of its slot bits are set (1024 + 2048) so it is
            // never compared. The swap to Modifier.Companion waits until the body is known to run.
            dirty |= 3072;
            rowModifier = modifier;
        } else {
            rowModifier = modifier;
            if ((changedFlags & 3072) == 0) {
                dirty |= startRestartGroup.changed(rowModifier) ? 2048 : 1024;
            }
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= startRestartGroup.changed(subtitle) ? 16384 : 8192;
        }
        // Skipping needs every slot to report unchanged: 2 + 16 + 128 + 1024 + 8192 = 9362, tested
        // under the mask 9363, which also covers the force bit.
        if (startRestartGroup.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if ((defaultFlags & 8) != 0) {
                rowModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1490734911, dirty, -1, "jr.brian.calvivio.settings.SettingsChoiceRow (JarnSettingsRows.kt:85)");
            }
            // selected only picks which value string is shown. onClick is the row's callback and
            // subtitle fills the slot PageTransitionRow uses for its hint. dirty is masked before
            // being forwarded as the row's change bits.
            JarnRowsKt.valueRow(
                    title,
                    StringResources_androidKt.stringResource(selected ? R.string.calvivio_art_in_use : R.string.calvivio_art_use, startRestartGroup, 0),
                    onClick,
                    SizeModifiers.fillMaxWidth(rowModifier, 1.0f),
                    subtitle,
                    false,
                    false,
                    null,
                    startRestartGroup,
                    dirty & 58254,
                    480
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope lambda stores rowModifier, which is Modifier.Companion if the body ran
            // with a defaulted modifier. It also stores the original defaultFlags, so a restart
            // still treats the modifier as defaulted.
            StringLambda stringLambda = new StringLambda(0);
            stringLambda.$title = title;
            stringLambda.$enabled = selected;
            stringLambda.$onClick = onClick;
            stringLambda.$modifier = rowModifier;
            stringLambda.$subtitle = subtitle;
            stringLambda.$changed = changedFlags;
            stringLambda.$default = defaultFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(stringLambda);
        }
    }

    /** 섹션 제목과 콘텐츠를 세로로 묶는 설정 그룹. */
    public static final void SettingsGroup(Function2 content, int titleRes, Composer composer, int changedFlags) {
        Composer startRestartGroup = composer.startRestartGroup(-2080645250);
        int updateChangedFlags;
        if ((changedFlags & 6) == 0) {
            updateChangedFlags = (startRestartGroup.changed(titleRes) ? 4 : 2) | changedFlags;
        } else {
            updateChangedFlags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            updateChangedFlags |= startRestartGroup.changedInstance(content) ? 32 : 16;
        }
        // As in the row above, the body may be skipped when titleRes and content both report
        // unchanged: 2 | 16 = 18 under the mask 19.
        if (startRestartGroup.shouldExecute((updateChangedFlags & 19) != 18, updateChangedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2080645250, updateChangedFlags, -1, "jr.brian.calvivio.settings.SettingsGroup (JarnSettingsRows.kt:46)");
            }
            // Remembered slots are matched by the order of rememberedValue calls, so these reads
            // must stay in the same order on every composition. Each value is created only while
            // its slot still holds the Empty sentinel, and is reused afterwards.
            Object rememberedInput = startRestartGroup.rememberedValue();
            if (rememberedInput == Composer.Companion.getEmpty()) {
                rememberedInput = BringIntoViewRequesterKt.BringIntoViewRequester();
                startRestartGroup.updateRememberedValue(rememberedInput);
            }
            BringIntoViewRequester input = (BringIntoViewRequester) rememberedInput;
            Object rememberedBounds = startRestartGroup.rememberedValue();
            if (rememberedBounds == Composer.Companion.getEmpty()) {
                rememberedBounds = new LayoutBounds();
                startRestartGroup.updateRememberedValue(rememberedBounds);
            }
            LayoutBounds layoutBounds = (LayoutBounds) rememberedBounds;
            Object rememberedScope = startRestartGroup.rememberedValue();
            if (rememberedScope == Composer.Companion.getEmpty()) {
                // The scope belongs to this composition and is not recreated on recomposition. The
                // focus callback below receives it.
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, startRestartGroup);
                startRestartGroup.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) startRestartGroup.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            float gap = spacing.getItemGap_D9Ej5fM();
            // The theme's item gap is used twice: as dp for the column spacing and, converted to
            // pixels with the current density, as the threshold handed to the focus callback.
            float thresholdPx = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(gap);
            Modifier.Companion companion = Modifier.Companion;
            // The requester is attached to the column's modifier, so requests made through it
            // apply to this group's bounds.
            Modifier groupModifier = BringIntoViewRequesterKt.bringIntoViewRequester(SizeModifiers.fillMaxWidth(companion, 1.0f), input);
            boolean boundsChanged = startRestartGroup.changedInstance(layoutBounds);
            Object rememberedPositionListener = startRestartGroup.rememberedValue();
            // LayoutBounds is remembered once, so this listener is normally built on the first
            // composition and then reused.
            if (boundsChanged || rememberedPositionListener == Composer.Companion.getEmpty()) {
                LayoutSizeListener positionListener = new LayoutSizeListener(0);
                rememberedPositionListener = positionListener;
                positionListener.target = layoutBounds;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(rememberedPositionListener);
            }
            Modifier positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(groupModifier, (Function1) rememberedPositionListener);
            // The focus callback depends on four inputs, and a new one replaces the remembered
            // callback if any input differs, for example a new pixel threshold after a density
            // change. The single | makes every changed call run and record its input in its slot;
            // with || the later calls would be skipped and the slots would shift.
            boolean callbackInputsChanged = startRestartGroup.changedInstance(layoutBounds) | startRestartGroup.changed(thresholdPx) | startRestartGroup.changedInstance(coroutineScope) | startRestartGroup.changedInstance(input);
            Object rememberedCallback = startRestartGroup.rememberedValue();
            if (callbackInputsChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                SwitchedCallback switchedCallback = new SwitchedCallback(0);
                rememberedCallback = switchedCallback;
                switchedCallback.tracker = layoutBounds;
                switchedCallback.threshold = thresholdPx;
                switchedCallback.scope = coroutineScope;
                switchedCallback.paint = input;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(rememberedCallback);
            }
            // The chain runs from fillMaxWidth through the requester and the position listener to
            // the focus-bounds callback, and it becomes the column's modifier.
            Modifier columnModifier = FocusedBoundsKt.onFocusedBoundsChanged(positionedModifier, (Function1) rememberedCallback);
            Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(gap);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignmentCompanion.getStart(), startRestartGroup, 0);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Without an applier the composer cannot build UI nodes, and invalidApplier stops with
            // an error instead of creating one.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On the first composition the layout node is created with the UI node constructor. On
            // later passes the existing node is reused and only updated.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(startRestartGroup);
            // The updater applies the measure policy, the composition locals, the materialized
            // modifier and the composite key hash to the node just entered.
            NodeHelpers.applyMeasurePolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, currentCompositionLocalMap);
            Updater.set_impl(columnUpdater, modifierMaterializeModifier, ComposeHelpers.applyCompositeKeyHash(nodeCompanion, columnUpdater, keyHash, columnUpdater));
            // The box gets its own LayoutSizeListener, kind 1, bound to the same LayoutBounds as
            // the column's kind 0 listener, so both layouts report into one object.
            boolean boundsChangedForBox = startRestartGroup.changedInstance(layoutBounds);
            Object rememberedBoxListener = startRestartGroup.rememberedValue();
            if (boundsChangedForBox || rememberedBoxListener == Composer.Companion.getEmpty()) {
                LayoutSizeListener boxListener = new LayoutSizeListener(1);
                rememberedBoxListener = boxListener;
                boxListener.target = layoutBounds;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(rememberedBoxListener);
            }
            Modifier boxModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(companion, (Function1) rememberedBoxListener);
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, boxModifier);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = Updater.constructor_impl(startRestartGroup);
            ComposeHelpers.applyMeasurePolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, currentCompositionLocalMap2);
            Updater.set_impl(boxUpdater, modifierMaterializeModifier2, ComposeHelpers.applyCompositeKeyHash(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater));
            // The title gets only the first slot's bits (& 14), which belong to titleRes, as its
            // own first-parameter flags.
            SettingsRoute.SettingsSectionTitle(titleRes, startRestartGroup, updateChangedFlags & 14);
            // This endNode closes the box, leaving the column as the open parent when the content
            // is passed on.
            startRestartGroup.endNode();
            // Shifting by 3 moves content's slot into the first position. For example, a content
            // change recorded as 32 becomes 4 after >> 3 and & 14.
            int contentFlags = updateChangedFlags >> 3;
            // The boolean from invokeContent decides whether a trace section is closed after the
            // content call.
            if (app.library.ComposeHelpers.invokeContent(startRestartGroup, contentFlags & 14, content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope lambda keeps titleRes, content and the caller's original flags, not the
            // flags computed above.
            SketchContentLambda sketchContentLambda = new SketchContentLambda(2);
            sketchContentLambda.index = titleRes;
            sketchContentLambda.content = content;
            sketchContentLambda.flags = changedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(sketchContentLambda);
        }
    }
}
