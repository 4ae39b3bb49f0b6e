/*
 * Composes the collapsible music settings section and reads the JingleController from a
 * composition local. It remembers two document pickers whose results go to MusicPickCallback kinds
 * 0 and 1, and derives folder and file summaries from the stored URIs. The summaries, launchers
 * and controller are packed into a ScreenLambda that serves as the section's content. A restart
 * scope is registered so the runtime can call MusicSection again with the same header click
 * handler.
 */
package ui.settings.sections;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.animation3.LayoutModifiers;
import app.landatro.ScreenLambda;
import app.launcher.JarnHelpers;
import app.launcher4.JingleController;
import app.providers.BgMusicLocals;
import app.ui.search.ComposableLambdaDispatch;
import ui.components.settings.CollapsibleSettingsKt;

import contract.DocumentContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import launch.PickerLauncher;

import text.StringUtils;

import icons.MusicIcons;

public abstract class MusicSectionKt {
    public static final void MusicSection(Function0 onHeaderClick, Composer composer, int changed) {
        int dirty;
        // Dereferences onHeaderClick so a null argument fails at once.
        onHeaderClick.getClass();
        Composer startRestartGroup = composer.startRestartGroup(658210744);
        // If the caller left the first slot unset, it is filled from changed(true): 4 for changed,
        // 2 for same.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same for onHeaderClick in the second slot: 32 if a different instance, 16 if the
        // same.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onHeaderClick) ? 32 : 16;
        }
        // 19 keeps bit 0 plus the same-bits of both slots. For example, dirty 18 may skip unless
        // forced, while dirty 34 (onHeaderClick changed) masks to 2 and runs the body.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(658210744, dirty, -1, "com.example.home.ui.components.settings.sections.MusicSection (MusicSection.kt:24)");
            }
            // A different controller instance here makes both pick callbacks below rebuild.
            final JingleController jingleController = (JingleController) startRestartGroup.consume(BgMusicLocals.bgMusicManager);

            // Launcher whose result sets the music folder
            DocumentContract folderContract = new DocumentContract(3);
            // The callback is rebuilt only when the controller instance changes or nothing was
            // stored, so the launcher sees a stable callback across passes.
            boolean changedInstance = startRestartGroup.changedInstance(jingleController);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                MusicPickCallback musicPickCallback = new MusicPickCallback(0);
                musicPickCallback.musicSettings = jingleController;
                // Publishes the callback only after its field is written.
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(musicPickCallback);
                rememberedValue = musicPickCallback;
            }
            PickerLauncher folderLauncher = JarnHelpers.rememberLauncherForActivityResult(folderContract, (Function1) rememberedValue, startRestartGroup, 0);

            // Launcher whose result sets the music file
            DocumentContract fileContract = new DocumentContract(2);
            boolean changedInstance2 = startRestartGroup.changedInstance(jingleController);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            // Same remember pattern in the next slot, with kind 1 so a result goes to
            // setMusicFile.
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                MusicPickCallback musicPickCallback2 = new MusicPickCallback(1);
                musicPickCallback2.musicSettings = jingleController;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(musicPickCallback2);
                rememberedValue2 = musicPickCallback2;
            }
            PickerLauncher fileLauncher = JarnHelpers.rememberLauncherForActivityResult(fileContract, (Function1) rememberedValue2, startRestartGroup, 0);

            String musicFolder = jingleController.getMusicFolder();
            String fileSummary = null;
            String folderSummary;
            // Each branch opens its own keyed replace group, even when empty, so switching between
            // a set and an unset folder does not misalign the slots read after it.
            if (musicFolder == null) {
                startRestartGroup.startReplaceGroup(-2063793322);
                startRestartGroup.endReplaceGroup();
                folderSummary = null;
            } else {
                startRestartGroup.startReplaceGroup(-2063793321);
                // Only the last path segment of the stored URI string is shown, then trimmed by
                // StringUtils.substringAfterLast on '/'; a URI with no segments gives null.
                String folderSegment = Uri.parse(musicFolder).getLastPathSegment();
                String folderName = folderSegment != null ? StringUtils.substringAfterLast('/', folderSegment, folderSegment) : null;

                if (folderName == null) {
                    startRestartGroup.startReplaceGroup(1994492231);
                    startRestartGroup.endReplaceGroup();
                    folderSummary = null;
                } else {
                    startRestartGroup.startReplaceGroup(1994492232);
                    // Formats the folder name into the selected-folder text.
                    folderSummary = StringResources_androidKt.stringResource(R.string.music_section_select_folder_selected, new Object[]{folderName}, startRestartGroup, 0);
                    startRestartGroup.endReplaceGroup();
                }

                startRestartGroup.endReplaceGroup();
            }

            // Any null along the way, whether no folder or no name, falls back to the
            // select-folder description; the else branch still opens and closes a keyed group
            // here.
            if (folderSummary == null) {
                folderSummary = LayoutModifiers.resolveStringResource(startRestartGroup, 1180358008, R.string.music_section_select_folder_description, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceGroup(1180351002);
                startRestartGroup.endReplaceGroup();
            }
            String musicFile = jingleController.getMusicFile();

            if (musicFile == null) {
                startRestartGroup.startReplaceGroup(-2063473960);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-2063473959);
                String fileSegment = Uri.parse(musicFile).getLastPathSegment();
                String fileName = fileSegment != null ? StringUtils.substringAfterLast('/', fileSegment, fileSegment) : null;
                // Unlike the folder path, both inner branches share the endReplaceGroup below, and
                // fileSummary stays null when the name is missing.
                if (fileName == null) {
                    startRestartGroup.startReplaceGroup(1542310077);
                } else {
                    startRestartGroup.startReplaceGroup(1542310078);
                    fileSummary = StringResources_androidKt.stringResource(R.string.music_section_select_file_selected, new Object[]{fileName}, startRestartGroup, 0);
                }
                startRestartGroup.endReplaceGroup();
                startRestartGroup.endReplaceGroup();
            }

            // Same fallback as the folder summary, using the select-file description.
            if (fileSummary == null) {
                fileSummary = LayoutModifiers.resolveStringResource(startRestartGroup, 1180368246, R.string.music_section_select_file_description, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceGroup(1180361178);
                startRestartGroup.endReplaceGroup();
            }
            String title = StringResources_androidKt.stringResource(R.string.music_section_title, startRestartGroup, 0);
            ImageVector musicIcon = MusicIcons.musicIcon();
            // ScreenLambda kind 11 gets everything the expanded content needs; the fence orders
            // these writes before the lambda is remembered.
            ScreenLambda screenLambda = new ScreenLambda(11);
            screenLambda.folderSummary = folderSummary;
            screenLambda.folderLauncher = folderLauncher;
            screenLambda.fileSummary = fileSummary;
            screenLambda.fileLauncher = fileLauncher;
            screenLambda.musicController = jingleController;
            VarHandle.storeStoreFence();
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-334598642, true, screenLambda, startRestartGroup, 54);
            // The shifts move this function's slots into the callee's. (dirty << 6) & 896 maps the
            // first slot onto the third parameter, the constant true. (dirty << 6) & 7168 maps
            // onHeaderClick's bits onto the fourth, so 32 becomes 2048. 196608 is a fixed value in
            // the sixth parameter's bits, where the content lambda goes.
            CollapsibleSettingsKt.CollapsibleSettingsSection(title, musicIcon, true, onHeaderClick, null, (kotlin.jvm.functions.Function2) composableLambda, startRestartGroup, (dirty << 6) & 7168 | 196608 | (dirty << 6) & 896, 16);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the scope has nothing to restart. Otherwise the scope
        // gets a ComposableLambdaDispatch of kind 28 holding onHeaderClick and the caller's
        // original changed, not dirty, so a restart recomputes the dirty bits.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableLambdaDispatch composableLambdaDispatch = new ComposableLambdaDispatch(28);
            composableLambdaDispatch.content = onHeaderClick;
            composableLambdaDispatch.changedFlags = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableLambdaDispatch);
        }
    }
}
