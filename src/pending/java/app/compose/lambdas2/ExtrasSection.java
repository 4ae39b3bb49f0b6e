/*
 * Renders the Extras settings section through CollapsibleSettingsSection with a string resource
 * title and an icon. It reads the context, the FloatyModeState local and the current page count,
 * and picks one palette colour that stays fixed across recompositions. It hands these and onAction
 * to a content lambda, while onHeaderClick is passed straight to the section. Compose change flags
 * decide whether the body runs or is skipped, and a restart lambda re-invokes the function with
 * the same arguments.
 */
package app.compose.lambdas2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.instance.StateCollector;
import app.home.tasks.ColorPalette;
import app.launcher.FloatyModeState;
import app.launcher.PagePersistence;
import app.locals.LocalAppSettings2;
import app.locals.LocalAppState;

import jr.brian.home.R;

import ui.components.dialog.EmptyFolderDialogLambda;
import ui.components.dialog.ExtrasSectionLambda;
import ui.components.settings.CollapsibleSettingsKt;

import palette.ColorPalettes;
import palette.ColorPicker;

import icons.SettingsIcons2;

import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class ExtrasSection {
    public static final void ExtrasSectionContent(Function0 onHeaderClick, Function0 onAction, Composer composer, int changed) {
        // Throws NullPointerException early if onHeaderClick is null.
        onHeaderClick.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(1131947810);
        // Each parameter has a three-bit slot in changed. When a slot is zero, the function checks
        // the value itself, setting the lower bit for same or the upper bit for different.
        int dirtyStart = (changed & 6) == 0 ? (composerStartRestartGroup.changed(true) ? 4 : 2) | changed : changed;
        int headerClickBits = changed & 48;
        int dirty = dirtyStart;
        if (headerClickBits == 0) {
            dirty = dirtyStart | (composerStartRestartGroup.changedInstance(onHeaderClick) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onAction) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the same-bit of each slot, so the body is skipped only when
        // the result is 146. That means all three slots report unchanged and bit 0 is clear; for
        // example, 2|16|128 = 146 skips.
        if (composerStartRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1131947810, dirty, -1, "jr.brian.home.ui.components.settings.sections.ExtrasSection (ExtrasSection.kt:38)");
            }
            Context context = (Context) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The Empty sentinel appears only on first composition, so recompositions reuse the
            // stored colour instead of drawing a new one.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                // Pick one entry of the palette once and remember it
                List colors = ColorPalette.colors;
                ColorPicker picker = ColorPalettes.picker;
                int colorCount = colors.size();
                objRememberedValue = ((Number) colors.get(ColorPalettes.picker.nextInt(colorCount))).intValue();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            int pickedValue = ((Number) objRememberedValue).intValue();
            FloatyModeState floatyModeState = (FloatyModeState) composerStartRestartGroup.consume(LocalAppSettings2.local);
            // Collecting the pages flow as state makes this function recompose whenever a new list
            // is emitted, which updates the count.
            int size = ((List) StateCollector.collectAsState(((PagePersistence) composerStartRestartGroup.consume(LocalAppState.local)).pagesFlow, composerStartRestartGroup).getValue()).size();
            String strStringResource = StringResources_androidKt.stringResource(R.string.settings_section_extras, composerStartRestartGroup, 0);
            ImageVector icon = SettingsIcons2.getIcon();
            ExtrasSectionLambda extrasSectionLambda = new ExtrasSectionLambda(3);
            extrasSectionLambda.content = onAction;
            extrasSectionLambda.props = floatyModeState;
            extrasSectionLambda.itemCount = size;
            extrasSectionLambda.callback = context;
            extrasSectionLambda.changedFlags = pickedValue;
            // The fence makes the field writes visible before the lambda object is shared.
            VarHandle.storeStoreFence();
            // Shifting dirty by six bits moves slots 0 and 1 into the third and fourth parameter
            // slots. Default mask 16 lets the fifth argument, null, take its default.
            CollapsibleSettingsKt.CollapsibleSettingsSection(strStringResource, icon, true, onHeaderClick, null, ComposableLambdaKt.rememberComposableLambda(1297761400, true, extrasSectionLambda, composerStartRestartGroup, 54), composerStartRestartGroup, ((dirty << 6) & 896) | 196608 | ((dirty << 6) & 7168), 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            EmptyFolderDialogLambda emptyFolderDialogLambda = new EmptyFolderDialogLambda(3);
            emptyFolderDialogLambda.onCancel = onHeaderClick;
            emptyFolderDialogLambda.onConfirm = onAction;
            // The restart lambda keeps the original changed flags, so a later recomposition calls
            // this function again with the same inputs.
            emptyFolderDialogLambda.count = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(emptyFolderDialogLambda);
        }
    }
}
