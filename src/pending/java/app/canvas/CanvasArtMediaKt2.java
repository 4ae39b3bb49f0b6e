/*
 * Compose UI for picking an art media type. ArtMediaSheet opens a modal sheet; its content lambda
 * carries the item's raw type, a resolved editable type, a scroll state, a focus requester and
 * both callbacks. ArtMediaRow draws one row for a single media type. Each function builds a $dirty
 * bitmask to decide between running and skipping. Each also registers a restart lambda so that
 * recomposition replays the call with the same arguments.
 */
package app.canvas;

import app.audio.ComposeLambda;
import app.editor.JarnRowsKt;
import app.focus.FocusChangeLambda;
import app.launcher.model.EsdeArtItem;
import app.launcher2.GameImageType;
import app.ui.ComposeContentLambda4;
import app.ui2.FocusRequesterFactory;
import esde.ui.components.ActionInvoker3;
import brian.home.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import kotlin.collections.CollectionsKt;

public abstract class CanvasArtMediaKt2 {
    /**
     * Each parameter owns three flag bits. If the caller already set a slot, it is trusted.
     * Otherwise the composer compares the value and writes 4 for changed or 2 for unchanged,
     * shifted into that slot. For example, a changed selected gives 32 and an unchanged one gives
     * 16.
     */
    public static final void ArtMediaRow(GameImageType gameImageType, boolean selected, FocusRequester focusRequester, Function1 onFocusChanged, Function1 onClick, Composer $composer, int inputChangedFlags) {
        Composer $composer2 = $composer.startRestartGroup(-847166948);
        int $dirty;
        if ((inputChangedFlags & 6) == 0) {
            $dirty = ($composer2.changed(gameImageType.ordinal()) ? 4 : 2) | inputChangedFlags;
        } else {
            $dirty = inputChangedFlags;
        }
        if ((inputChangedFlags & 48) == 0) {
            $dirty |= $composer2.changed(selected) ? 32 : 16;
        }
        if ((inputChangedFlags & 384) == 0) {
            $dirty |= $composer2.changed(focusRequester) ? 256 : 128;
        }
        if ((inputChangedFlags & 3072) == 0) {
            // Callbacks are checked with changedInstance, so a new lambda object counts as changed
            // even if it behaves the same.
            $dirty |= $composer2.changedInstance(onFocusChanged) ? 2048 : 1024;
        }
        if ((inputChangedFlags & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 16384 : 8192;
        }
        // Mask 9363 is bit 0 plus the unchanged bit of each slot (2, 16, 128, 1024, 8192). The
        // first argument is false, which allows a skip, only when every slot has its unchanged bit
        // set and bit 0 is clear.
        if ($composer2.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-847166948, $dirty, -1, "com.example.calvivio.canvas.CanvasArtMediaRow (CanvasArtMediaSheet.kt:66)");
            }
            Integer artLabelRes = CanvasArtMediaKt.getArtLabelRes(gameImageType);
            // With no label, the row emits nothing. It closes its trace and restart group here and
            // returns, so the shared closing code at the bottom does not run a second time. It
            // still registers a restart lambda so later recompositions rerun the call.
            if (artLabelRes == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    CanvasArtMediaRowContent rowContent = new CanvasArtMediaRowContent(0);
                    rowContent.mediaType = gameImageType;
                    rowContent.selected = selected;
                    rowContent.focusRequester = focusRequester;
                    rowContent.onFocusChanged = onFocusChanged;
                    rowContent.onClick = onClick;
                    rowContent.changedFlags = inputChangedFlags;
                    // The fence stops the captured-field stores from being reordered after the
                    // store that hands the lambda to the runtime.
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(rowContent);
                    return;
                }
                return;
            }
            int labelRes = artLabelRes;
            Modifier modifier;
            // Without a focus requester, the row gets a plain Modifier and no focusRequester
            // modifier.
            if (focusRequester == null || (modifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester)) == null) {
                modifier = Modifier.Companion;
            }
            String title = StringResources_androidKt.stringResource(labelRes, $composer2, 0);
            String subtitle;
            if (selected) {
                // Separate replace-group keys for the two branches keep the composer's slot layout
                // consistent when selected flips. The unselected branch has no subtitle.
                $composer2.startReplaceGroup(1916362728);
                subtitle = StringResources_androidKt.stringResource(R.string.calvivio_game_current, $composer2, 0);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-722249215);
                $composer2.endReplaceGroup();
                subtitle = null;
            }
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F).then(modifier);
            int typeBits = $dirty & 14;
            // The focus callback is rebuilt when onFocusChanged's slot reads changed (2048 under
            // mask 7168) or the type's slot reads changed (4 under mask 14). Otherwise the
            // remembered instance is reused.
            int focusKeyChanged = (($dirty & 7168) == 2048 ? 1 : 0) | (typeBits == 4 ? 1 : 0);
            Object focusCallback = $composer2.rememberedValue();
            if (focusKeyChanged != 0 || focusCallback == Composer.Companion.getEmpty()) {
                FocusChangeLambda focusChangeLambda = new FocusChangeLambda(15);
                focusCallback = focusChangeLambda;
                focusChangeLambda.callback = onFocusChanged;
                focusChangeLambda.argument = gameImageType;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(focusCallback);
            }
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(rowModifier, (Function1) focusCallback);
            // The click action follows the same rule: onClick's slot reads 16384 under mask 57344,
            // or the type changed.
            int clickKeyChanged = (($dirty & 57344) == 16384 ? 1 : 0) | (typeBits == 4 ? 1 : 0);
            Object clickCallback = $composer2.rememberedValue();
            if (clickKeyChanged != 0 || clickCallback == Composer.Companion.getEmpty()) {
                ActionInvoker3 actionInvoker = new ActionInvoker3(1);
                clickCallback = actionInvoker;
                actionInvoker.callback = onClick;
                actionInvoker.argument = gameImageType;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(clickCallback);
            }
            // The row spans the full width and carries the focus requester and focus callback. It
            // shows the current-item subtitle only when selected.
            JarnRowsKt.navigateRow(title, (Function0) clickCallback, focusModifier, subtitle, false, false, $composer2, 0, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // The restart lambda gets the original flags, not $dirty, so a replay computes its own
        // change bits again.
        ScopeUpdateScope endRestartGroup2 = $composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            CanvasArtMediaRowContent rowContent2 = new CanvasArtMediaRowContent(1);
            rowContent2.mediaType = gameImageType;
            rowContent2.selected = selected;
            rowContent2.focusRequester = focusRequester;
            rowContent2.onFocusChanged = onFocusChanged;
            rowContent2.onClick = onClick;
            rowContent2.changedFlags = inputChangedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup2.updateScope(rowContent2);
        }
    }

    /**
     * Same flag scheme as ArtMediaRow, over four inputs. For the item slot, bit 8 of the incoming
     * flags chooses changedInstance (identity) over changed (equality).
     */
    public static final void ArtMediaSheet(EsdeArtItem esdeArtItem, Function1 onMediaTypeChanged, Function1 onSelectLocalImage, Function0 onDismiss, Composer $composer, int inputChangedFlags) {
        Composer $composer2 = $composer.startRestartGroup(876467033);
        int $dirty;
        if ((inputChangedFlags & 6) == 0) {
            $dirty = (((inputChangedFlags & 8) == 0 ? $composer2.changed(esdeArtItem) : $composer2.changedInstance(esdeArtItem)) ? 4 : 2) | inputChangedFlags;
        } else {
            $dirty = inputChangedFlags;
        }
        if ((inputChangedFlags & 48) == 0) {
            $dirty |= $composer2.changedInstance(onMediaTypeChanged) ? 32 : 16;
        }
        if ((inputChangedFlags & 384) == 0) {
            $dirty |= $composer2.changedInstance(onSelectLocalImage) ? 256 : 128;
        }
        if ((inputChangedFlags & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // Mask 1171 and target 1170 apply the row's skip rule to four slots: unchanged bits 2, 16,
        // 128 and 1024, plus bit 0.
        if ($composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(876467033, $dirty, -1, "com.example.calvivio.canvas.CanvasArtMediaSheet (CanvasArtMediaSheet.kt:30)");
            }
            GameImageType imageType = esdeArtItem.getImageType();
            // The focus requester is keyed on the item id, not on the item object. It comes from
            // the remembered slot unless the id changed or nothing is remembered yet; in those
            // cases FocusRequesterFactory.create supplies it.
            boolean changed = $composer2.changed(esdeArtItem.itemId);
            Object value = $composer2.rememberedValue();
            FocusRequester focusRequester = (FocusRequester) (changed || value == Composer.Companion.getEmpty()
                    ? FocusRequesterFactory.create($composer2) : value);
            // CollectionsKt.first below throws NoSuchElementException if this list is empty and
            // the item's type is not in it.
            ArrayList mediaTypes = CanvasArtMediaKt.ART_EDIT_MEDIA_TYPES;
            GameImageType supportedType;
            // A type outside ART_EDIT_MEDIA_TYPES is treated as absent. The sheet content still
            // receives the raw type as currentType, next to the resolved mediaType.
            if (mediaTypes.contains(imageType)) {
                supportedType = imageType;
            } else {
                supportedType = null;
            }
            // Falls back to the first editable media type.
            GameImageType mediaType = supportedType == null ? (GameImageType) CollectionsKt.first(mediaTypes) : supportedType;
            // The scroll position starts at 0 and is remembered across recompositions of this
            // sheet.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer2, 0, 1);
            String title = StringResources_androidKt.stringResource(R.string.calvivio_canvas_action_media_type, $composer2, 0);
            // Captures every input the sheet body needs. rememberComposableLambda wraps it under a
            // fixed key, so the body keeps its identity across recompositions.
            ComposeContentLambda4 sheetContent = new ComposeContentLambda4(12);
            sheetContent.scrollState = scrollState;
            sheetContent.currentType = imageType;
            sheetContent.focusRequester = focusRequester;
            sheetContent.onMediaTypeChanged = onMediaTypeChanged;
            sheetContent.onSelectLocalImage = onSelectLocalImage;
            sheetContent.mediaType = mediaType;
            VarHandle.storeStoreFence();
            // $dirty >> 3 & 896 moves onDismiss's slot (bits 10 to 12) into the third-argument
            // slot (bits 7 to 9); for example, 2048 becomes 256. 24576 sets both low bits of the
            // fifth slot. The trailing 8 marks the fourth argument, passed as null, as defaulted.
            CanvasSheets.CanvasModalSheet(title, focusRequester, onDismiss, null,
                    ComposableLambdaKt.rememberComposableLambda(-1146803100, true, sheetContent, $composer2, 54), $composer2,
                    $dirty >> 3 & 896 | 24576, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // The replay fields are assigned out of parameter order: arg3 holds onMediaTypeChanged,
        // arg1 holds onSelectLocalImage and arg2 holds onDismiss.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeLambda restartLambda = new ComposeLambda(10);
            restartLambda.arg0 = esdeArtItem;
            restartLambda.arg3 = onMediaTypeChanged;
            restartLambda.arg1 = onSelectLocalImage;
            restartLambda.arg2 = onDismiss;
            restartLambda.flags = inputChangedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
}
