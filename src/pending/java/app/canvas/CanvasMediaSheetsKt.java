/*
 * Two composable functions that each build a modal sheet through CanvasSheets.CanvasModalSheet,
 * passing a title string, a focus requester, the dismiss callback and a remembered content lambda
 * whose fields carry the sheet's state. Both share one frame: open a restart group, fold parameter
 * changes into a dirty mask, run or skip the body, then register a restart object holding the
 * original arguments so the runtime can call the function again. The music sheet derives its
 * action label from the playback state; the RSS sheet collects the model's feed items as state and
 * sets initial focus only when items exist.
 */
package app.canvas;

import app.canvas2.LauncherRepository;
import app.shell.util.ComposeUiHelpers;
import app.systems2.ScreenLambda;
import app.ui.ComposeContentLambda4;
import app.ui.settings.ComposableWrapper;
import app.ui2.FocusRequesterFactory;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Collection;
import java.util.List;

import brian.home.R;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** The canvas music and RSS modal sheets. */
public abstract class CanvasMediaSheetsKt {
    /** Image MIME types. */
    public static final String[] IMAGE_MIME_TYPES = {"image/*", "image/gif", "image/webp"};

    /** The music controls sheet; its action label follows the buffering and paused state. */
    public static final void musicSheet(LauncherRepository model, final CanvasMusicState playback,
            final Function0<Unit> dismiss, Composer $composer, final int $changed) {
        // This restart group must be closed by endRestartGroup below on both the run and skip
        // paths, or the composer's groups fall out of balance.
        Composer $composer2 = $composer.startRestartGroup(1788510169);
        int $dirty;
        if (($changed & 6) == 0) {
            // For model, bit 8 picks equality or instance comparison; either way a change records
            // 4 and no change records 2.
            $dirty = ((($changed & 8) == 0 ? $composer2.changed(model) : $composer2.changedInstance(model)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Each parameter owns its own pair of bits, playback 16/32 and dismiss 128/256, so one
        // mask records all three.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(playback) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(dismiss) ? 256 : 128;
        }
        // The body runs when the dirty mask shows a change or the composer will not skip;
        // otherwise the group is skipped and the previous output stays.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1788510169, $dirty, -1, "com.example.calvivio.canvas.CanvasMusicSheet (CanvasMediaSheets.kt:64)");
            }
            // The slot holds Empty only on first composition, so the coroutine scope is created
            // once and kept across recompositions, bound to this composition.
            Object it$iv = $composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it$iv == companion.getEmpty()) {
                it$iv = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer2);
                $composer2.updateRememberedValue(it$iv);
            }
            CoroutineScope scope = (CoroutineScope) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            // A stored slot value is reused; an empty slot is filled from
            // FocusRequesterFactory.create.
            FocusRequester focus = (FocusRequester) (it$iv2 == companion.getEmpty() ? FocusRequesterFactory.create($composer2) : it$iv2);
            // A null playback counts as neither buffering nor paused.
            final boolean buffering = playback != null && playback.buffering;
            // Buffering takes precedence: buffering gives the buffering label, else paused gives
            // the pause label, else play; with playback null the label is play.
            final int titleId = buffering ? R.string.calvivio_canvas_music_buffering : (playback != null && playback.paused) ? R.string.calvivio_canvas_music_pause : R.string.calvivio_canvas_music_play;
            String title = StringResources_androidKt.stringResource(R.string.calvivio_canvas_music_title, $composer2, 0);
            // A fresh content object gets the current values on each composition, and
            // rememberComposableLambda keeps one lambda instance and updates it with this block.
            CanvasMusicSheetContent content = new CanvasMusicSheetContent();
            content.playback = playback;
            content.titleId = titleId;
            content.buffering = buffering;
            content.focus = focus;
            content.model = model;
            content.scope = scope;
            // dismiss is the third parameter both here and in CanvasModalSheet, so its change bits
            // (mask 896) pass through unshifted.
            CanvasSheets.CanvasModalSheet(title, focus, dismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(-2070921948, true, content, $composer2, 54), $composer2,
                    ($dirty & 896) | 0x6030, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object stores the caller's $changed, not $dirty, so the rerun computes
            // its change mask afresh.
            ComposableWrapper restart = new ComposableWrapper(10);
            restart.model = model;
            restart.playback = playback;
            restart.dismiss = dismiss;
            restart.changed = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /** The RSS items sheet; focus starts in it only when there are items. */
    public static final void rssSheet(LauncherRepository model, final Function0<Unit> dismiss, Composer $composer,
            final int $changed) {
        // Same frame as musicSheet, with only model and dismiss as tracked parameters.
        Composer $composer2 = $composer.startRestartGroup(-1221574056);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.changed(model) : $composer2.changedInstance(model)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(dismiss) ? 32 : 16;
        }
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1221574056, $dirty, -1, "com.example.calvivio.canvas.CanvasRssSheet (CanvasMediaSheets.kt:112)");
            }
            Context context = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = $composer2.changed(context);
            Object it$iv = $composer2.rememberedValue();
            // The activity is looked up again only when the context changes; otherwise the
            // remembered one is reused.
            if (contextChanged || it$iv == Composer.Companion.getEmpty()) {
                it$iv = ComposeUiHelpers.findActivity(context);
                $composer2.updateRememberedValue(it$iv);
            }
            Activity activity = (Activity) it$iv;
            Object it$iv2 = $composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it$iv2 == companion.getEmpty()) {
                it$iv2 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer2);
                $composer2.updateRememberedValue(it$iv2);
            }
            CoroutineScope scope = (CoroutineScope) it$iv2;
            // model counts as changed when its bits record 4, or when comparison was left to the
            // instance check and the composer reports a change; then the flow is read again from
            // the new model.
            boolean modelChanged = ($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer2.changed(model));
            Object it$iv3 = $composer2.rememberedValue();
            if (modelChanged || it$iv3 == companion.getEmpty()) {
                // Remembering the flow keeps collectAsState from restarting collection on each
                // recomposition while the model stays the same.
                it$iv3 = model.rssFeed.items;
                $composer2.updateRememberedValue(it$iv3);
            }
            // The initial value is null, so until the flow emits, the items read as null.
            State itemsState = SnapshotStateKt.collectAsState((Flow) it$iv3, null, null, $composer2, 48, 2);
            Object it$iv4 = $composer2.rememberedValue();
            FocusRequester focus = (FocusRequester) (it$iv4 == companion.getEmpty() ? FocusRequesterFactory.create($composer2) : it$iv4);
            Collection items = (List) itemsState.getValue();
            // Null items, as before the first emission, become the empty list, which also means no
            // initial focus.
            if (items == null) {
                items = EmptyList.INSTANCE;
            }
            String title = StringResources_androidKt.stringResource(R.string.calvivio_canvas_rss_title, $composer2, 0);
            // Example: an empty feed passes null to the sheet, while the content lambda still
            // receives the requester.
            FocusRequester initialFocus = !items.isEmpty() ? focus : null;
            ComposeContentLambda4 content = new ComposeContentLambda4(13);
            content.items = items;
            content.itemsState = itemsState;
            content.focus = focus;
            content.activity = activity;
            content.scope = scope;
            content.model = model;
            // dismiss is the second parameter here but the third in CanvasModalSheet, so its
            // change bits are shifted left by 3: bits 16/32 become 128/256.
            CanvasSheets.CanvasModalSheet(title, initialFocus, dismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(58870883, true, content, $composer2, 54), $composer2,
                    (($dirty << 3) & 896) | 0x6000, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores model, dismiss and the caller's $changed so the function can be called again
            // with them.
            ScreenLambda restart = new ScreenLambda(13);
            restart.model = model;
            restart.dismiss = dismiss;
            restart.changed = $changed;
            endRestartGroup.updateScope(restart);
        }
    }
}
