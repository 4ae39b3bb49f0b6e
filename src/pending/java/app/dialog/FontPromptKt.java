/*
 * Shows a one-time modal dialog offering to use the command panel fonts, with sample cards and two
 * buttons. JarnFontPromptHost loads the settings store, reads three stored flags and the command
 * panel font offer, and derives a ChooserViewModel only when the prompt is due; a null model
 * renders nothing. With a model, the host builds an accept and a decline FontPromptCallback and
 * passes both to JarnFontPrompt, which opens a JarnDialog. Either choice ends in applyChoice,
 * which marks the prompt shown so the host derives null on its next pass.
 */
package app.dialog;

import app.ui.ComposeLambda6;
import app.ui2.IdleFeedState;
import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.commandpanel.Available;
import app.commandpanel.CommandPanelFontOffer;
import app.commandpanel.CommandPanelFontStatus;
import app.commandpanel.CommandPanelFontsReader;
import app.compose.KeyHashHelpers;
import app.editor.ButtonStyle;
import app.editor.JarnBasics;
import app.editor.JarnButtonKt;
import app.input.CompanionMode;
import app.input.DialogType;
import app.input.JarnInputComposeKt;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.TypeScale;
import app.look.LookTheme;
import app.nodes.ComposeHelpers;
import app.search.FeatureFlags;
import app.search.SearchStageState;
import app.search.SettingsEditor;
import app.settings3.SettingsStore;
import app.spotlight.DeckFocusBoardKt;
import app.ui.ComposableLambdaDispatch;
import app.ui.ComposeActionHandler;
import app.ui.DispatchAdapter;
import app.ui.SimpleRestartLambda;
import app.ui2.FocusRequesterFactory;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;

import brirevan.helpers.HomeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brian.home.R;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class FontPromptKt {
    /**
     * Opens a modal JarnDialog for a non-null prompt. onDismiss is used both as the dialog's
     * dismiss request and as a capture of the content, together with the prompt, the focus
     * requester and onJarnNow.
     */
    public static final void JarnFontPrompt(final ChooserViewModel prompt, final Function0 onJarnNow, final Function0 onDismiss, Composer $composer, final int $changed) {
        int bits;
        bits = $changed;
        $composer = ComposeHelpers.startGroup(onJarnNow, onDismiss, $composer, 286966872);
        // Each parameter owns three bits of the change flags: prompt uses bits 1-3, onJarnNow bits
        // 4-6 and onDismiss bits 7-9. When the caller leaves a slot at zero, the composer is
        // asked, and the slot gets its changed value (4, 32, 256) or its same value (2, 16, 128).
        if (($changed & 6) == 0) {
            bits |= ($composer.changed(prompt) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            bits |= ($composer.changedInstance(onJarnNow) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            bits |= ($composer.changedInstance(onDismiss) ? 256 : 128);
        }
        // 147 masks bit 0 and the low bit of each of the three slots. If all three read same, bits
        // is 2|16|128 = 146 and the body may be skipped. If prompt changed, its slot holds 4
        // instead of 2, so the masked value is 144 and the body runs.
        if ($composer.shouldExecute((bits & 147) != 146, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(286966872, bits, -1,
                        "com.example.calvivio.look.fontprompt.JarnFontPrompt (JarnFontPrompt.kt:62)");
            }
            final Object rememberedFocus = $composer.rememberedValue();
            final Composer.Companion companion = Composer.Companion;
            // A focus requester already in the slot is reused; an empty slot gets one from
            // FocusRequesterFactory.
            final FocusRequester focusRequester = (FocusRequester)(rememberedFocus == companion.getEmpty()
                    ? FocusRequesterFactory.rememberFocusRequester($composer) : rememberedFocus);
            final DialogType dialogType = DialogType.Modal;
            // 896 masks the onDismiss slot, and 256 means the composer saw a new instance, so the
            // wrapper is rebuilt. A same value of 128 keeps the stored wrapper unless the slot is
            // still empty on first composition.
            final boolean dismissChanged = (bits & 896) == 256;
            Object onDismissRequest = $composer.rememberedValue();
            if (dismissChanged || onDismissRequest == companion.getEmpty()) {
                final ComposeActionHandler handler = new ComposeActionHandler(10);
                onDismissRequest = handler;
                handler.first = onDismiss;
                // The fence orders the field write before the handler is published to the slot
                // table.
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(onDismissRequest);
            }
            final Function1 dismissRequest = (Function1)onDismissRequest;
            // A fresh content capture object is made on each run of this body.
            // rememberComposableLambda below keeps one lambda under a fixed key and updates it
            // with this object.
            final ComposableLambdaDispatch content = new ComposableLambdaDispatch(3);
            content.first = onDismiss;
            content.second = prompt;
            content.third = focusRequester;
            content.fourth = onJarnNow;
            VarHandle.storeStoreFence();
            JarnInputComposeKt.JarnDialog(dialogType, false, null, dismissRequest,
                    ComposableLambdaKt.rememberComposableLambda(-953178323, true, content, $composer, 54),
                    $composer, 24582, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // A returned restart scope receives the three arguments and the caller's original flags,
        // so this call can be repeated on its own during recomposition.
        final ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final ComposableLambdaDispatch restart = new ComposableLambdaDispatch(10);
            restart.arg0 = prompt;
            restart.arg1 = onJarnNow;
            restart.arg2 = onDismiss;
            restart.changedFlags = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Lays out the two dialog buttons in a full-width row. onJarnNow drives the primary button and
     * onNotNow the Secondary one. Only the primary button gets the focus requester, so focus can
     * be requested on it.
     */
    public static final void JarnFontPromptActions(final FocusRequester focusRequester, final Function0 onJarnNow, final Function0 onNotNow, Composer $composer, final int $changed) {
        int bits;
        bits = $changed;
        $composer = $composer.startRestartGroup(-476674535);
        if (($changed & 6) == 0) {
            bits |= ($composer.changed(focusRequester) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            bits |= ($composer.changedInstance(onJarnNow) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            bits |= ($composer.changedInstance(onNotNow) ? 256 : 128);
        }
        if ($composer.shouldExecute((bits & 147) != 146, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-476674535, bits, -1,
                        "com.example.calvivio.look.fontprompt.JarnFontPromptActions (JarnFontPrompt.kt:109)");
            }
            final Modifier modifier = Modifier.Companion;
            final Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            final Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            final Spacing space = (Spacing)$composer.consume(JarnTheme.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Children are spaced by the row gap read from JarnTheme.LocalSpacing just above and
            // aligned to the top.
            final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(space.getRowGap_D9Ej5fM()), Alignment.Companion.getTop(), $composer, 0);
            final int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            final CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            final ComposeUiNode.Companion node = ComposeUiNode.Companion;
            final Function0 constructor = node.getConstructor();
            // A null applier goes to invalidApplier before any node work. A node is created only
            // while the composer is inserting; on recomposition the existing row node is reused.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            final Composer updater = Updater.constructor_impl($composer);
            // The measure policy, composition locals, key hash and materialized modifier are
            // written into the node before the children are emitted. endNode closes the node after
            // both buttons.
            ComposeHelpers.applyRowPolicy(node, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, KeyHashHelpers.applyKeyHash(node, updater, hashCode, updater));
            final String useText = StringResources_androidKt.stringResource(R.string.calvivio_font_prompt_use, $composer, 0);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Both buttons carry a LayoutWeightElement of 1 with fill on, so they split the row
            // width equally after the gap. bits & 0x70 passes the onJarnNow slot unchanged into
            // the button's second-parameter slot.
            JarnButtonKt.JarnButton(useText, onJarnNow,
                    FocusRequesterModifierKt.focusRequester(modifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE
                    ? Float.MAX_VALUE : 1.0F, true)), focusRequester), null, false, false, false, null, $composer, bits & 0x70, 504);
            final String notNowText = StringResources_androidKt.stringResource(R.string.calvivio_font_prompt_not_now, $composer, 0);
            final float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // bits >> 3 & 0x70 moves the onNotNow slot from bits 7-9 into the button's second
            // slot. For example, a changed flag of 256 becomes 32.
            JarnButtonKt.JarnButton(notNowText, onNotNow, modifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true)),
                    ButtonStyle.Secondary, false, false, false, null, $composer, bits >> 3 & 0x70 | 0xc00, 496);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final ComposableLambdaDispatch restart = new ComposableLambdaDispatch(11);
            restart.arg0 = focusRequester;
            restart.arg1 = onJarnNow;
            restart.arg2 = onNotNow;
            restart.changedFlags = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Takes no arguments besides the composer, so a zero flag lets the composer skip it. It
     * renders nothing until a settings store exists and the prompt is due.
     */
    public static final void JarnFontPromptHost(Composer $composer, final int $changed) {
        ScopeUpdateScope scope;
        SimpleRestartLambda restart;
        $composer = $composer.startRestartGroup(-89019542);
        if ($composer.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-89019542, $changed, -1,
                        "com.example.calvivio.look.fontprompt.JarnFontPromptHost (JarnFontPrompt.kt:37)");
            }
            // LocalContext is read on every pass, but only the store slot depends on it.
            final Context context = (Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final boolean contextChanged = $composer.changed(context);
            // The store is looked up once per Context and kept in the slot table. A new Context
            // triggers a fresh HomeUtils.getJarnLookStore lookup.
            Object storeValue = $composer.rememberedValue();
            if (contextChanged || storeValue == Composer.Companion.getEmpty()) {
                storeValue = HomeUtils.getJarnLookStore(context);
                $composer.updateRememberedValue(storeValue);
            }
            final SettingsStore settingsStore = (SettingsStore)storeValue;
            // With no store there is nothing to read or write. The trace and group are closed, and
            // a restart scope is registered before the early return, so the composition stays
            // balanced.
            if (settingsStore == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    restart = new SimpleRestartLambda(10);
                    restart.changed = $changed;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1907988420, 8, -1,
                        "com.example.calvivio.look.fontprompt.rememberJarnFontPromptOffer (JarnFontPrompt.kt:53)");
            }
            // Each stored flag is collected into Compose State, so a change in any of them
            // recomposes the host and reaches the invalidation check below.
            final State fontsPromptShown = SnapshotStateKt.collectAsState(settingsStore.fontsPromptShown, null, $composer, 0, 1);
            final State matchCommandPanelFonts = SnapshotStateKt.collectAsState(settingsStore.matchCommandPanelFonts, null, $composer, 0, 1);
            final State firstRunDone = SnapshotStateKt.collectAsState(settingsStore.firstRunDone, null, $composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(467593718, 0, -1,
                        "com.example.calvivio.look.fontprompt.rememberJarnFontPromptInput (JarnFontPromptSource.kt:9)");
            }
            // The command panel offer is reduced to a FontPromptInput holding its status and type
            // scale. The input is rebuilt only when the offer value compares as changed.
            final State offerState = CommandPanelFontsReader.collect($composer);
            final boolean offerChanged = $composer.changed((CommandPanelFontOffer)offerState.getValue());
            Object inputValue = $composer.rememberedValue();
            if (offerChanged || inputValue == Composer.Companion.getEmpty()) {
                final CommandPanelFontStatus status = ((CommandPanelFontOffer)offerState.getValue()).status;
                final TypeScale typeScale = ((CommandPanelFontOffer)offerState.getValue()).typeScale;
                final FontPromptInput created = new FontPromptInput();
                inputValue = created;
                created.status = status;
                created.typeScale = typeScale;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(inputValue);
            }
            final FontPromptInput input = (FontPromptInput)inputValue;
            // This ends the input trace. The outer offer trace, started before the collectAsState
            // calls, ends after the prompt is derived.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Each State must hold a non-null Boolean here, because unboxing a null throws
            // NullPointerException.
            final boolean shown = (Boolean)fontsPromptShown.getValue();
            final boolean matching = (Boolean)matchCommandPanelFonts.getValue();
            final boolean firstRun = (Boolean)firstRunDone.getValue();
            // The prompt is recomputed whenever any of the three flags or the input changes.
            // Inside the block the values are read again from the same State objects.
            final boolean promptInvalid = $composer.changed(shown) | $composer.changed(matching)
                    | $composer.changed(firstRun) | $composer.changed(input);
            Object promptValue = $composer.rememberedValue();
            if (promptInvalid || promptValue == Composer.Companion.getEmpty()) {
                final boolean shownNow = (Boolean)fontsPromptShown.getValue();
                final boolean matchingNow = (Boolean)matchCommandPanelFonts.getValue();
                final boolean firstRunNow = (Boolean)firstRunDone.getValue();
                // Offer the prompt once, after the first run, while the command panel fonts are not matched yet.
                if (!shownNow && !matchingNow && firstRunNow) {
                    // Even when all three flags allow the prompt, it stays null if the status is
                    // not Available, the Available has a null look name, or the type scale is
                    // null. A ChooserViewModel is produced only when all three are present.
                    final CommandPanelFontStatus status = input.status;
                    final Available available;
                    if (status instanceof Available) {
                        available = (Available)status;
                    } else {
                        available = null;
                    }
                    if (available != null) {
                        final String lookName = available.getLookName();
                        if (lookName != null) {
                            final TypeScale typeScale = input.typeScale;
                            if (typeScale != null) {
                                final ChooserViewModel created = new ChooserViewModel();
                                created.lookName = lookName;
                                created.typeScale = typeScale;
                                VarHandle.storeStoreFence();
                                promptValue = created;
                            } else {
                                promptValue = null;
                            }
                        } else {
                            promptValue = null;
                        }
                    } else {
                        promptValue = null;
                    }
                } else {
                    promptValue = null;
                }
                // A null result is stored too, so the check is not redone until one of its keys
                // changes.
                $composer.updateRememberedValue(promptValue);
            }
            final ChooserViewModel prompt = (ChooserViewModel)promptValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closes the host trace opened at the start, then closes the group and registers the
            // restart scope, the same way as the missing-store path.
            if (prompt == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    restart = new SimpleRestartLambda(11);
                    restart.changed = $changed;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            DeckFocusBoardKt.HoldSpotlightCover($composer, 0);
            final boolean promptChanged = $composer.changed(prompt);
            Object modeValue = $composer.rememberedValue();
            // The editor's current search stage is captured when a prompt appears and kept while
            // that prompt is shown. applyChoice therefore uses the stage from that moment, not one
            // reached while the dialog was open.
            if (promptChanged || modeValue == Composer.Companion.getEmpty()) {
                modeValue = FeatureFlags.editor.getSearchStage().current;
                $composer.updateRememberedValue(modeValue);
            }
            final CompanionMode mode = (CompanionMode)modeValue;
            Object effect = $composer.rememberedValue();
            final Composer.Companion companion = Composer.Companion;
            // The effect body is created once and never rebuilt. LaunchedEffect is keyed on
            // prompt, so the effect restarts whenever a different prompt value is shown.
            if (effect == companion.getEmpty()) {
                effect = new ActionBinding(2, 0, null);
                $composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(prompt, (Function2)effect, $composer, 0);
            // Both callbacks are rebuilt when the store instance or the mode ordinal changes, so
            // they never hold a stale store or mode. Kind 0 accepts the fonts and kind 1 declines.
            final boolean jarnNowInvalid = $composer.changedInstance(settingsStore) | $composer.changed(mode.ordinal());
            Object jarnNow = $composer.rememberedValue();
            if (jarnNowInvalid || jarnNow == companion.getEmpty()) {
                final FontPromptCallback callback = new FontPromptCallback(0);
                jarnNow = callback;
                callback.offer = settingsStore;
                callback.choice = mode;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(jarnNow);
            }
            final Function0 onJarnNow = (Function0)jarnNow;
            final boolean notNowInvalid = $composer.changedInstance(settingsStore) | $composer.changed(mode.ordinal());
            Object notNow = $composer.rememberedValue();
            if (notNowInvalid || notNow == companion.getEmpty()) {
                final FontPromptCallback callback = new FontPromptCallback(1);
                notNow = callback;
                callback.offer = settingsStore;
                callback.choice = mode;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(notNow);
            }
            // The decline callback is passed as onDismiss, so dismissing the dialog has the same
            // effect as choosing not now.
            FontPromptKt.JarnFontPrompt(prompt, onJarnNow, (Function0)notNow, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new SimpleRestartLambda(12);
        restart.changed = $changed;
        VarHandle.storeStoreFence();
        scope.updateScope(restart);
    }

    /**
     * Enabling the fonts happens only on accept, but marking the prompt shown runs for both
     * choices, which makes the host derive a null prompt next time. The editor is then made
     * active, moved to the stage that stageFor gives for the captured mode, and passed to
     * FocusRequesterFactory.attach with its adapter.
     */
    public static final void applyChoice(final SettingsStore $this$applyChoice, final CompanionMode mode, final boolean useJarnFonts) {
        if (useJarnFonts) {
            $this$applyChoice.setMatchCommandPanelFonts(true);
        }
        $this$applyChoice.markFontsPromptShown();
        final SettingsEditor editor = FeatureFlags.editor;
        editor.active = true;
        final SearchStageState stage = editor.getSearchStage();
        editor.view(stage.stageFor(mode));
        FocusRequesterFactory.attach(editor, (DispatchAdapter)editor.adapter);
    }

    /**
     * Shows two sample cards side by side. The first has a plain label and
     * JarnTheme.defaultTypeScale; the second has a label with the look name formatted in and uses
     * the prompt's own type scale.
     */
    public static final void JarnFontPromptSamples(final ChooserViewModel model, Composer $composer, final int $changed) {
        int bits;
        bits = $changed;
        $composer = $composer.startRestartGroup(1875652737);
        if (($changed & 6) == 0) {
            bits |= ($composer.changed(model) ? 4 : 2);
        }
        // With a single parameter, only bits 0-1 matter: a same slot gives bits & 3 == 2 and
        // permits skipping.
        if ($composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1875652737, bits, -1,
                        "com.example.calvivio.look.fontprompt.JarnFontPromptSamples (JarnFontPrompt.kt:86)");
            }
            final Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            final Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            final Spacing space = (Spacing)$composer.consume(JarnTheme.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(space.getRowGap_D9Ej5fM()), Alignment.Companion.getTop(), $composer, 0);
            final int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            final CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            final ComposeUiNode.Companion node = ComposeUiNode.Companion;
            final Function0 constructor = node.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            final Composer updater = Updater.constructor_impl($composer);
            ComposeHelpers.applyRowPolicy(node, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, KeyHashHelpers.applyKeyHash(node, updater, hashCode, updater));
            FontPromptKt.JarnFontSampleCard(StringResources_androidKt.stringResource(R.string.calvivio_font_prompt_jarn_now, $composer, 0),
                    JarnTheme.defaultTypeScale, $composer, 6);
            // model.typeScale is non-null here because the host creates a ChooserViewModel only
            // when the type scale is present.
            FontPromptKt.JarnFontSampleCard(StringResources_androidKt.stringResource(R.string.calvivio_font_prompt_with_look,
                    new Object[]{model.lookName}, $composer, 0), model.typeScale, $composer, 6);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // On recomposition the restart object supplies model again, with the original flags.
        final ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final IdleFeedState restart = new IdleFeedState(1);
            restart.target = model;
            restart.key = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * One weighted card in the samples row. It shows its label in the default body style and
     * caption colour, then a sample title in the scale's headline style and a sample label in the
     * scale's label style, so each card previews one type scale.
     */
    public static final void JarnFontSampleCard(final String label, final TypeScale scale, Composer $composer, final int $changed) {
        int bits;
        bits = $changed;
        $composer = $composer.startRestartGroup(47520928);
        final RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The row scope receiver takes the first flag slot, which pushes label to bits 4-6 and
        // scale to bits 7-9.
        if (($changed & 6) == 0) {
            bits |= ($composer.changed(rowScope) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            bits |= ($composer.changed(label) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            bits |= ($composer.changed(scale) ? 256 : 128);
        }
        if ($composer.shouldExecute((147 & bits) != 146, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(47520928, bits, -1,
                        "com.example.calvivio.look.fontprompt.JarnFontSampleCard (JarnFontPrompt.kt:94)");
            }
            // Weight 1 with fill makes both sample cards share the row width equally. The
            // background uses the look's surface colour and card shape, and the padding comes
            // after it, so content is inset inside the coloured area.
            final Modifier cardModifier = PaddingKt.padding_3ABfNKs(BackgroundKt.background_bw27NRU(rowScope.weight(Modifier.Companion, 1.0F, true), LookTheme.colors($composer, 0).surface, LookTheme.shapes($composer, 0).card), LookTheme.spacing($composer, 0).cardPadding);
            final Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // The texts stack in a column aligned to the start and separated by the look's item
            // gap.
            final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(LookTheme.spacing($composer, 0).itemGap), Alignment.Companion.getStart(), $composer, 0);
            final int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            final CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier($composer, cardModifier);
            final ComposeUiNode.Companion node = ComposeUiNode.Companion;
            final Function0 constructor = node.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            final Composer updater = Updater.constructor_impl($composer);
            ComposeHelpers.applyColumnPolicy(node, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, KeyHashHelpers.applyKeyHash(node, updater, hashCode, updater));
            // bits >> 3 & 0xe moves the label slot from bits 4-6 into the text's first slot; for
            // example, a same label flag of 16 becomes 2.
            JarnBasics.JarnText_W72HBGU(label, JarnTheme.defaultTypeScale.getBody(), LookTheme.colors($composer, 0).captionText, null, 1, 0,
                    $composer, bits >> 3 & 0xe | 0x6000, 40);
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_font_prompt_sample_title, $composer, 0),
                    scale.getHeadline(), LookTheme.colors($composer, 0).titleText, null, 1, 0, $composer, 24576, 40);
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_font_prompt_sample_label, $composer, 0),
                    scale.getLabel(), LookTheme.colors($composer, 0).labelText, null, 1, 0, $composer, 24576, 40);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart object keeps label, scale and the original flags, so the card can be
        // recomposed on its own.
        final ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final ComposeLambda6 restart = new ComposeLambda6(14);
            restart.payload = label;
            restart.context = scale;
            restart.selectedIndex = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
