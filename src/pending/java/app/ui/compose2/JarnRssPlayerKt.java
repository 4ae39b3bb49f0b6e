/*
 * Draws an RSS player card with Jetpack Compose: a full-width column holding a title/status/volume
 * row, a progress row, and a horizontally scrolling row of transport buttons. Progress comes from
 * the store's media engine, whose position and duration flows are combined and collected as state;
 * button actions are remembered handlers bound to the same store. Every composable here follows
 * Compose's restartable-group pattern. It packs per-argument change flags into an int, skips the
 * body when nothing changed, and registers a restart lambda so it can be re-run with the same
 * arguments. Callers pass their own flag words down, shifted into each child's argument positions.
 */
package app.ui.compose2;

import app.ui2.IdleFeedState;
import kotlin.ranges.RangesKt;
import app.ui.CallbackInvoker;
import common.CallbackLambda;
import app.ui.ComposableLambdaDispatch;
import common.FiveArgRestartLambda;
import common.TwoArgRestartLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import app.editor.ButtonStyle;
import app.editor.JarnButtonKt;
import app.editor.JarnNavigationKt;
import app.editor.JarnBasics;

import composehelpers.ComposeUiHelpers;

import app.library.SwitchFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import media.MediaEngine;

import app.nodes.NodeHelpers;

import kotlin.reflect.KFunction;

import rssdata.FeedsSourceImpl;
import rssdata.ProgressLambdas;


import app.ixtelor.theme.JarnTheme;

import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.Spacing;

import kotlinx.coroutines.flow.Flow;

import brian.home.R;
import kotlinx.coroutines.flow.FlowKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * Static-only holder for the player composables; being abstract it cannot be instantiated
 * directly.
 */
public abstract class JarnRssPlayerKt {

    /**
     * Top-level player card. It composes PlayerTitle, ProgressLine and Transport in that order
     * inside one column. It forwards this call's change flags so children can skip their own
     * comparisons.
     */
    public static final void PlayerBar(final FeedsSource store, final RssPlayback playback,
                                       final FocusRequester playFocus, final Function0 onPlayPauseFocus,
                                       Modifier modifier, Composer $composer, final int $changed) {
        int $dirty;
        // The integer is the group key; it must stay unique and stable across builds, or
        // recomposition cannot match the group to its stored slots.
        Composer $composer2 = $composer.startRestartGroup(-1561586173);
        // Each argument owns a 3-bit slot above bit 0 (store bits 1-3, playback 4-6, and so on). A
        // caller-supplied zero slot means unknown, so the composer is asked: 4 means different, 2
        // means same, and the caller's 8 bit selects changedInstance for an unstable store.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(playback) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(playFocus) ? 256 : 128;
        }
        // 0x6000 marks the modifier slot as static, so it never contributes to the skip decision
        // below.
        $dirty = (($changed & 3072) == 0 ? $dirty | ($composer2.changedInstance(onPlayPauseFocus) ? 2048 : 1024) : $dirty) | 0x6000;
        Modifier barModifier;
        // 0x2493 keeps bit 0 (forced recompose) plus the low "same" bit of each of the five slots;
        // if all five read same and nothing is forced, the masked value equals 9362
        // (2+16+128+1024+8192) and the body is skipped.
        if ($composer2.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            // The column is built from an empty modifier chain here; the caller's modifier is only
            // kept for the restart lambda on the skip path.
            barModifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1561586173, $dirty, -1, "com.example.calvivio.rss.JarnRssPlayerBar (JarnRssPlayer.kt:46)");
            }
            // Order matters: width fill first, then a surface-coloured background clipped to the
            // card shape, then medium padding inside that background.
            Modifier columnModifier = PaddingKt.padding_3ABfNKs(BackgroundKt.background_bw27NRU(SizeKt.fillMaxWidth(barModifier, 1.0F), JarnTheme.colors($composer2, 0).getSurface_0d7_KjU(), JarnTheme.shapes($composer2, 0).getCard()), JarnTheme.spacing($composer2, 0).getMedium_D9Ej5fM());
            // Children are stacked with small vertical gaps and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnTheme.spacing($composer2, 0).getSmall_D9Ej5fM()),
                    Alignment.Companion.getStart(), $composer2, 0);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // A missing applier means this composable is being used outside a UI node tree;
            // invalidApplier throws in that case.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a new layout node is created; on later ones the existing
            // node at this position is reused, so child order must stay fixed.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            // Measure policy and composition locals are set before the modifier and key hash,
            // mirroring the layout-node setup used in every node block here.
            ComposeUiHelpers.setColumnPolicy(nodeCompanion, updater, columnPolicy, updater, localMap);
            Updater.set_impl(updater, materialized, NodeHelpers.applyKeyHash(nodeCompanion, updater, hashCode, updater));
            // Shifting right by 3 moves playback's slot (bits 4-6) into PlayerTitle's first slot;
            // e.g. a playback flagged different (32) arrives as 4, so PlayerTitle recomposes
            // without calling changed again.
            PlayerTitle(playback, $composer2, $dirty >> 3 & 0xe);
            // The store slot is already in position 0, so it passes through unshifted; the null
            // modifier is not used, because ProgressLine always builds its row from
            // Modifier.Companion.
            ProgressLine(store, null, $composer2, $dirty & 0xe);
            // 0x1ffe passes slots 0-3 unchanged, since Transport takes the same first four
            // arguments in the same order, and drops the forced bit 0.
            Transport(store, playback, playFocus, onPlayPauseFocus, $composer2, $dirty & 0x1ffe);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the children keep their previous output and the caller's modifier is
            // remembered for the restart.
            $composer2.skipToGroupEnd();
            barModifier = modifier;
        }
        // A null scope means nothing read inside this group can trigger recomposition, so no
        // restart lambda is needed.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The fields are not filled in parameter order; any change must match how
            // FiveArgRestartLambda reads them back.
            FiveArgRestartLambda restart = new FiveArgRestartLambda(4);
            restart.arg0 = store;
            restart.arg3 = playback;
            restart.arg4 = playFocus;
            restart.arg2 = onPlayPauseFocus;
            restart.arg1 = barModifier;
            restart.changedFlags = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Shows the episode title, an optional status label and the volume percentage in one centred
     * row.
     */
    public static final void PlayerTitle(final RssPlayback playback, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(895031170);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(playback) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // With one argument the skip test only needs bit 0 and playback's "same" bit: value 2
        // means unchanged and not forced.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(895031170, $dirty, -1, "com.example.calvivio.rss.JarnRssPlayerTitle (JarnRssPlayer.kt:61)");
            }
            String status;
            // Buffering wins over the other-app state; only when neither holds is the plain status
            // field shown, and that may be null.
            if (playback.isBuffering()) {
                status = ComposeUiHelpers.groupedString($composer2, 1131498678, R.string.calvivio_rss_player_buffering, $composer2, 0);
            } else if (playback.playingInOtherApp) {
                status = ComposeUiHelpers.groupedString($composer2, 1131501462, R.string.calvivio_rss_player_other_app, $composer2, 0);
            } else {
                // An empty replace group keeps the group structure parallel to the two string
                // branches, so switching between branches does not misplace remembered slots.
                $composer2.startReplaceGroup(1131503912);
                $composer2.endReplaceGroup();
                status = playback.status;
            }
            HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy_0680j_4(JarnTheme.spacing($composer2, 0).getMedium_D9Ej5fM());
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            // The 48 flag marks the vertical alignment argument as static, since it is a constant.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, $composer2, 48);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            ComposeUiHelpers.setRowPolicy(nodeCompanion, updater, rowPolicy, updater, localMap);
            Updater.set_impl(updater, materialized, NodeHelpers.applyKeyHash(nodeCompanion, updater, hashCode, updater));
            String title = playback.getTitle();
            TextStyle titleStyle = JarnThemeLocals.DefaultTypography.title;
            long titleColor = JarnTheme.colors($composer2, 0).getText_0d7_KjU();
            // Inlined weight argument check
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill enabled gives the title all width left after the status and
            // volume texts.
            JarnBasics.JarnText_W72HBGU(title, titleStyle, titleColor, ComposeUiHelpers.weight(1.0F, true, companion), 1, 0, $composer2, 24576, 32);
            // The two group keys differ, so a status that appears or disappears replaces just this
            // group rather than shifting later slots.
            if (status == null) {
                $composer2.startReplaceGroup(955310407);
            } else {
                $composer2.startReplaceGroup(955310408);
                JarnBasics.JarnText_W72HBGU(status, JarnTheme.typography($composer2, 0).getLabel(), JarnTheme.colors($composer2, 0).getTextMuted_0d7_KjU(),
                        null, 1, 0, $composer2, 24576, 40);
            }
            $composer2.endReplaceGroup();
            // Volume is a fraction scaled to a whole percentage by truncation: 0.75 gives 75,
            // 0.999 gives 99.
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_rss_player_volume,
                    new Object[]{Integer.valueOf((int) (playback.getVolume() * 100))}, $composer2, 0), JarnTheme.typography($composer2, 0).getLabel(),
                    JarnTheme.colors($composer2, 0).getTextMuted_0d7_KjU(), null, 1, 0, $composer2, 24576, 40);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart stores the original caller flags, not $dirty, so a re-run recomputes
            // change state afresh.
            IdleFeedState restart = new IdleFeedState(2);
            restart.target = playback;
            restart.key = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Draws a 4dp track filled to position/duration, followed by a "position / duration" label.
     * Bit 4 of $default means the caller omitted the modifier.
     */
    public static final void ProgressBar(final int $changed, final int $default, final long position, final long duration,
                                         Composer $composer, Modifier modifier) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(1015664016);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(position) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(duration) ? 32 : 16;
        }
        // For a defaulted modifier the slot is marked static (384) and no comparison is made; the
        // real default is applied only inside the executing branch.
        int modifierDefault = $default & 4;
        Modifier barModifier;
        if (modifierDefault != 0) {
            $dirty |= 384;
            barModifier = modifier;
        } else if (($changed & 384) == 0) {
            barModifier = modifier;
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        } else {
            barModifier = modifier;
        }
        // 147 keeps bit 0 and the "same" bits of the three slots; 146 (2+16+128) means position,
        // duration and modifier are all unchanged.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (modifierDefault != 0) {
                barModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1015664016, $dirty, -1, "com.example.calvivio.rss.JarnRssProgressBar (JarnRssPlayer.kt:96)");
            }
            // A zero or negative duration leaves the fill at 0, which avoids dividing by zero.
            // Otherwise the ratio is clamped, e.g. 30000/120000 gives 0.25 and 130000/120000
            // clamps to 1.
            float fraction = 0.0F;
            if (duration > 0L) {
                fraction = RangesKt.coerceIn((float) position / duration, 0.0F, 1.0F);
            }
            Modifier rowModifier = SizeKt.fillMaxWidth(barModifier, 1.0F);
            HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy_0680j_4(JarnTheme.spacing($composer2, 0).getMedium_D9Ej5fM());
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, alignment.getCenterVertically(), $composer2, 48);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            ComposeUiHelpers.setRowPolicy(nodeCompanion, updater, rowPolicy, updater, localMap);
            Updater.set_impl(updater, materialized, NodeHelpers.applyKeyHash(nodeCompanion, updater, hashCode, updater));
            Modifier.Companion companion = Modifier.Companion;
            // Inlined weight argument check
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The track takes all free width via weight 1, is 4dp tall and clipped to the pill
            // shape before its track colour is painted, so the colour follows the rounded outline.
            Modifier trackModifier = BackgroundKt.background_bw27NRU$default(ClipKt.clip(SizeKt.height_3ABfNKs(ComposeUiHelpers.weight(1.0F, true, companion), Dp.constructor_impl(4)),
                    JarnTheme.shapes($composer2, 0).getPill()), JarnTheme.colors($composer2, 0).getTrack_0d7_KjU(), null, 2, null);
            // A top-start box policy lets the fill child start at the left edge of the track.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int trackHashCode = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap trackLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier trackMaterialized = ComposedModifierKt.materializeModifier($composer2, trackModifier);
            Function0 trackFactory = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(trackFactory);
            } else {
                $composer2.useNode();
            }
            Composer trackUpdater = Updater.constructor_impl($composer2);
            NodeHelpers.setMeasurePolicy(nodeCompanion, trackUpdater, boxPolicy, trackUpdater, trackLocalMap);
            // The fill child drawn next sizes its width to the clamped fraction of the track and
            // its height to the full track, in the accent colour.
            Updater.set_impl(trackUpdater, trackMaterialized, NodeHelpers.applyKeyHash(nodeCompanion, trackUpdater, trackHashCode, trackUpdater));
            // Filled part of the track
            BoxKt.Box(BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, fraction), 1.0F), JarnTheme.colors($composer2, 0).getAccent_0d7_KjU(), null, 2, null),
                    $composer2, 0);
            // This endNode closes the track box; the second one after the label closes the outer
            // row, so the two must stay paired with their startReusableNode calls.
            $composer2.endNode();
            // Both times go through RssTimeFormat before being placed into the progress string
            // resource.
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_rss_player_progress,
                    new Object[]{RssTimeFormat.formatTime(position), RssTimeFormat.formatTime(duration)}, $composer2, 0),
                    JarnTheme.typography($composer2, 0).getLabel(), JarnTheme.colors($composer2, 0).getTextMuted_0d7_KjU(),
                    null, 1, 0, $composer2, 24576, 40);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Storing $default lets a restart re-apply the default modifier instead of treating
            // the stored one as caller-supplied.
            ProgressRestartLambda restart = new ProgressRestartLambda(0);
            restart.arg0 = position;
            restart.arg1 = duration;
            restart.arg2 = barModifier;
            restart.changedFlags = $changed;
            restart.arg3 = $default;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Turns the store's playback engine into a progress state and hands it to ProgressBar. The
     * modifier slot is forced static (48) and the body always uses Modifier.Companion.
     */
    public static final void ProgressLine(final FeedsSource store, Modifier modifier, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(247017162);
        int $dirty = (($changed & 6) == 0
                ? ((($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2) | $changed
                : $changed) | 48;
        // 19 keeps bit 0 and the "same" bits of both slots; 18 means store unchanged and modifier
        // static, so the body is skipped.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(247017162, $dirty, -1, "com.example.calvivio.rss.JarnRssProgressLine (JarnRssPlayer.kt:89)");
            }
            // The flow is rebuilt only when the store is known different (slot value 4), or when
            // the store is unstable (8) and the composer reports a change.
            int invalid = ($dirty & 14) == 4 || ($dirty & 8) != 0 && $composer2.changed(store) ? 1 : 0;
            Object progressFlow = $composer2.rememberedValue();
            // The remembered flow must survive recompositions, otherwise collectAsState would
            // restart collection on every pass. The store must be a FeedsSourceImpl, or the cast
            // throws ClassCastException.
            if (invalid != 0 || progressFlow == Composer.Companion.getEmpty()) {
                MediaEngine engine = (MediaEngine) ((FeedsSourceImpl) store).playerProvider.get();
                // Position and duration are combined, so a new progress value is emitted whenever
                // either flow emits.
                progressFlow = FlowKt.combine(engine.positionFlow, engine.durationFlow, ProgressLambdas.toProgress);
                $composer2.updateRememberedValue(progressFlow);
            }
            // Until the first emission the state holds RssProgress(0, 0); ProgressBar then sees
            // duration 0 and draws an empty track.
            State state = SnapshotStateKt.collectAsState((Flow) progressFlow, new RssProgress(0L, 0L), null, $composer2, 48, 2);
            // Shifting left by 3 moves this static modifier slot (48) into ProgressBar's modifier
            // slot (384). The position and duration slots stay zero, so ProgressBar compares them
            // itself.
            ProgressBar($dirty << 3 & 0x380, 0, ((RssProgress) state.getValue()).position,
                    ((RssProgress) state.getValue()).duration, $composer2, companion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The restart lambda is given the modifier actually used, not the caller's value.
            modifier = companion;
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            TwoArgRestartLambda restart = new TwoArgRestartLambda(15);
            restart.arg0 = store;
            restart.arg1 = modifier;
            restart.changedFlags = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Lays out seven navigation buttons in a scrollable row. Six of them dispatch store actions
     * and one toggles play/pause. Every button reports focus changes through one shared callback.
     */
    public static final void Transport(final FeedsSource store, final RssPlayback playback,
                                       final FocusRequester playFocus, final Function0 onPlayPauseFocus,
                                       Composer $composer, final int $changed) {
        int $dirty;
        int invalid;
        Composer $composer2 = $composer.startRestartGroup(808722277);
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.changed(store) : $composer2.changedInstance(store)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(playback) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(playFocus) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onPlayPauseFocus) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the "same" bits of the four slots; 1170 (2+16+128+1024) means all
        // four arguments are unchanged.
        if ($composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(808722277, $dirty, -1, "com.example.calvivio.rss.JarnRssTransport (JarnRssPlayer.kt:136)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The focus callback is recreated only when onPlayPauseFocus's slot reads different
            // (2048), so every button keeps the same listener instance otherwise.
            int focusInvalid = ($dirty & 7168) == 2048 ? 1 : 0;
            Object focusCallback = $composer2.rememberedValue();
            if (focusInvalid != 0 || focusCallback == Composer.Companion.getEmpty()) {
                CallbackLambda callback = new CallbackLambda(11);
                focusCallback = callback;
                callback.target = onPlayPauseFocus;
                $composer2.updateRememberedValue(focusCallback);
            }
            // This one modifier is reused on all the buttons, so a focus change on any of them
            // goes through the same callback.
            Modifier modifierOnFocusChanged = FocusChangedModifierKt.onFocusChanged(companion, (Function1) focusCallback);
            // The play button's accessibility text follows the current state: pause while playing,
            // play otherwise.
            int it = playback.isPlaying() ? R.string.calvivio_rss_hint_pause : R.string.calvivio_rss_hint_play;
            // A horizontal scroll lets the row overflow on narrow screens instead of squeezing the
            // buttons; the scroll position is remembered in this composition.
            Modifier rowModifier = ScrollKt.horizontalScroll$default(SizeKt.fillMaxWidth(companion, 1.0F), ScrollKt.rememberScrollState(0, $composer2, 0, 1), false, null, false, 14, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // Spacing is read straight from the composition local, and its trace start/end calls
            // must stay paired.
            Spacing spacing = (Spacing) $composer2.consume(JarnThemeLocals.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Buttons are top-aligned with medium gaps between them.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getMedium_D9Ej5fM()), Alignment.Companion.getTop(), $composer2, 0);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            ComposeUiHelpers.setRowPolicy(nodeCompanion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized, NodeHelpers.applyKeyHash(nodeCompanion, updater, hashCode, updater));
            String prevDescription = StringResources_androidKt.stringResource(R.string.calvivio_rss_player_previous, $composer2, 0);
            // Each handler below uses the same store-change test, so all of them are rebuilt
            // together when the store changes and otherwise keep their identity.
            if (($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changedInstance(store))) {
                invalid = 1;
            } else {
                invalid = 0;
            }
            // Remembered values are matched by call order, so these remember blocks must run in
            // the same sequence on every composition. Making one conditional would hand later
            // buttons the wrong handler.
            Object onPrevious = $composer2.rememberedValue();
            if (invalid != 0 || onPrevious == Composer.Companion.getEmpty()) {
                ComposeActionHandler handler = new ComposeActionHandler(3);
                onPrevious = handler;
                handler.source = store;
                $composer2.updateRememberedValue(onPrevious);
            }
            // Each handler is bound to the store and distinguished only by the integer passed to
            // ComposeActionHandler.
            JarnNavigationKt.NavigationButton(0, 4, $composer2, modifierOnFocusChanged, prevDescription, (Function0) onPrevious, false);
            String backDescription = StringResources_androidKt.stringResource(R.string.calvivio_rss_player_back, $composer2, 0);
            if (($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changedInstance(store))) {
                invalid = 1;
            } else {
                invalid = 0;
            }
            Object onBack = $composer2.rememberedValue();
            if (invalid != 0 || onBack == Composer.Companion.getEmpty()) {
                ComposeActionHandler handler = new ComposeActionHandler(4);
                onBack = handler;
                handler.source = store;
                $composer2.updateRememberedValue(onBack);
            }
            JarnNavigationKt.NavigationButton(0, 4, $composer2, modifierOnFocusChanged, backDescription, (Function0) onBack, false);
            String playDescription = StringResources_androidKt.stringResource(it, $composer2, 0);
            // Only the play button gets the focus requester, chained before the shared focus
            // callback, so callers can move focus to it through playFocus.
            Modifier modifierFocusRequester = FocusRequesterModifierKt.focusRequester(companion, playFocus).then(modifierOnFocusChanged);
            if (($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changedInstance(store))) {
                invalid = 1;
            } else {
                invalid = 0;
            }
            Object onPlayPause = $composer2.rememberedValue();
            if (invalid != 0 || onPlayPause == Composer.Companion.getEmpty()) {
                // The play/pause action is a function reference to store.togglePlayPause and is
                // used directly as the click callback.
                onPlayPause = new CallbackInvoker(0, store, FeedsSource.class, "togglePlayPause", "togglePlayPause()V", 0, 13);
                $composer2.updateRememberedValue(onPlayPause);
            }
            JarnNavigationKt.NavigationButton(0, 4, $composer2, modifierFocusRequester, playDescription, (Function0) ((KFunction) onPlayPause), false);
            String forwardDescription = StringResources_androidKt.stringResource(R.string.calvivio_rss_player_forward, $composer2, 0);
            if (($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changedInstance(store))) {
                invalid = 1;
            } else {
                invalid = 0;
            }
            Object onForward = $composer2.rememberedValue();
            if (invalid != 0 || onForward == Composer.Companion.getEmpty()) {
                ComposeActionHandler handler = new ComposeActionHandler(5);
                onForward = handler;
                handler.source = store;
                $composer2.updateRememberedValue(onForward);
            }
            JarnNavigationKt.NavigationButton(0, 4, $composer2, modifierOnFocusChanged, forwardDescription, (Function0) onForward, false);
            String nextDescription = StringResources_androidKt.stringResource(R.string.calvivio_rss_player_next, $composer2, 0);
            if (($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changedInstance(store))) {
                invalid = 1;
            } else {
                invalid = 0;
            }
            Object onNext = $composer2.rememberedValue();
            if (invalid != 0 || onNext == Composer.Companion.getEmpty()) {
                ComposeActionHandler handler = new ComposeActionHandler(0);
                onNext = handler;
                handler.source = store;
                $composer2.updateRememberedValue(onNext);
            }
            JarnNavigationKt.NavigationButton(0, 4, $composer2, modifierOnFocusChanged, nextDescription, (Function0) onNext, false);
            String voldnDescription = StringResources_androidKt.stringResource(R.string.calvivio_rss_player_quieter, $composer2, 0);
            if (($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changedInstance(store))) {
                invalid = 1;
            } else {
                invalid = 0;
            }
            Object onQuieter = $composer2.rememberedValue();
            if (invalid != 0 || onQuieter == Composer.Companion.getEmpty()) {
                ComposeActionHandler handler = new ComposeActionHandler(1);
                onQuieter = handler;
                handler.source = store;
                $composer2.updateRememberedValue(onQuieter);
            }
            JarnNavigationKt.NavigationButton(0, 4, $composer2, modifierOnFocusChanged, voldnDescription, (Function0) onQuieter, false);
            String voldnDescription2 = StringResources_androidKt.stringResource(R.string.calvivio_rss_player_louder, $composer2, 0);
            if (($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changedInstance(store))) {
                invalid = 1;
            } else {
                invalid = 0;
            }
            Object onLouder = $composer2.rememberedValue();
            if (invalid != 0 || onLouder == Composer.Companion.getEmpty()) {
                ComposeActionHandler handler = new ComposeActionHandler(2);
                onLouder = handler;
                handler.source = store;
                $composer2.updateRememberedValue(onLouder);
            }
            JarnNavigationKt.NavigationButton(0, 4, $composer2, modifierOnFocusChanged, voldnDescription2, (Function0) onLouder, false);
            // Closes the scrolling row node opened above.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            androidx.compose.runtime.internal.l_2 restart = new androidx.compose.runtime.internal.l_2(4);
            restart.d = store;
            restart.e = playback;
            restart.f = playFocus;
            restart.g = onPlayPauseFocus;
            restart.c = $changed;
            endRestartGroup.updateScope(restart);
        }
    }


    /**
     * A single secondary-style button whose text and icon come from the label's resources. It
     * registers with the holder's focus requester and reports focus changes through a callback
     * bound to that holder.
     */
    public static final void PlayButton(final ArtChooserWidgets label, final FocusHolder focus,
                                        final Function0 onToggle, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(110579307);
        if (($changed & 6) == 0) {
            // The label is compared by its ordinal, so a change counts only when it switches to a
            // different constant.
            $dirty = ($composer2.changed(label.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(focus) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onToggle) ? 256 : 128;
        }
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(110579307, $dirty, -1, "com.example.calvivio.rss.RssPlayButton (JarnRssPlayer.kt:184)");
            }
            String descriptionResource = StringResources_androidKt.stringResource(label.labelRes, $composer2, 0);
            Modifier modifierFocusRequester = FocusRequesterModifierKt.focusRequester(Modifier.Companion, focus.focusRequester);
            // The focus callback is rebuilt only when the focus holder's slot reads different
            // (32).
            boolean invalid = ($dirty & 112) == 32;
            Object focusCallback = $composer2.rememberedValue();
            if (invalid || focusCallback == Composer.Companion.getEmpty()) {
                SwitchFunction callback = new SwitchFunction(19);
                focusCallback = callback;
                callback.captured = focus;
                $composer2.updateRememberedValue(focusCallback);
            }
            // Shifting right by 3 moves onToggle's slot (bits 7-9) into JarnButton's second slot
            // (bits 4-6); 3072 marks the fourth argument, the constant style, as static.
            JarnButtonKt.JarnButton(descriptionResource, onToggle, FocusChangedModifierKt.onFocusChanged(modifierFocusRequester, (Function1) focusCallback),
                    ButtonStyle.Secondary, false, false, false, PainterResources_androidKt.painterResource(label.iconRes, $composer2, 0), $composer2,
                    $dirty >> 3 & 112 | 3072 | Painter.$stable << 21, 368);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart keeps the original caller flags together with all three arguments for a
            // re-run.
            ComposableLambdaDispatch restart = new ComposableLambdaDispatch(12);
            restart.arg0 = label;
            restart.arg2 = focus;
            restart.arg1 = onToggle;
            restart.changedFlags = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

}
