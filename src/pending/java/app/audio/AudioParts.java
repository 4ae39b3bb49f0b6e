/*
 * Composable building blocks for the audio screens. AudioPage gives UtilityPage a scrollable,
 * focusable body built from AudioLambda, and AudioKeyboardSheet opens a JarnSheet filled by
 * AudioSheetContent. AudioVolumeRow shows a slider with a percent label, and the two picker
 * functions return a remembered action bound to an activity-result launcher. The three UI
 * functions share one pattern: build a dirty mask with a 3-bit slot per parameter above force bit
 * 0, skip when no slot reports a change, then register a restart lambda holding the same
 * arguments.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.SizeKt;

import app.editor.JarnRowsKt;
import app.editor.ModalsKt;

import app.faq.UtilityComponents;

import focus.FocusEffects;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.keyboard.DispatchLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import shared.DefaultHandlers;

import app.ui.ComposableInvoker2;
import app.ui.FilePickerLambda;
import app.ui.ForwardingCallback;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.compose.ActivityResultRegistryKt;

public abstract class AudioParts {

    /**
     * Bit 3 of defaults (value 8) means hint was omitted, and an empty hint is then used. count is
     * not used for drawing: the restart lambda gets 140 after a run and the caller's value after a
     * skip.
     */
    public static final void AudioKeyboardSheet(String text, Function1 onTextChange, Function0 onClose, String hint, int count, Composer composer, int changed, int defaults) {
        int dirty;
        String initialHint;
        Composer restartGroup = composer.startRestartGroup(-1812368335);
        // Slot 0 sits in bits 1-3. When the caller leaves it at 0, the composer compares text with
        // its last value: a new text gives 4 (changed), the same text gives 2 (unchanged).
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changedInstance(onTextChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.changedInstance(onClose) ? 256 : 128;
        }
        int hintDefault = defaults & 8;
        if (hintDefault != 0) {
            // 3072 is 6 placed in hint's slot, marking it static because an omitted hint always
            // resolves to the same value. The 24576 added below does the same for count.
            dirty |= 3072;
            initialHint = hint;
        } else if ((changed & 3072) == 0) {
            initialHint = hint;
            dirty |= restartGroup.changed(initialHint) ? 2048 : 1024;
        } else {
            initialHint = hint;
        }
        int dirty2 = dirty | 24576;
        // 9363 keeps force bit 0 and the low bit of each of the five slots. The result equals 9362
        // only when every slot reads unchanged or static and force is clear. For example, a new
        // text puts 4 in slot 0, which clears bit 1, so the body runs.
        if (restartGroup.shouldExecute((dirty2 & 9363) != 9362, dirty2 & 1)) {
            if (hintDefault != 0) {
                initialHint = "";
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1812368335, dirty2, -1, "com.example.calvivio.audio.AudioKeyboardSheet (JarnAudioParts.kt:82)");
            }
            // The sheet body is rebuilt on each run with the resolved hint, while
            // rememberComposableLambda keeps one lambda for this key.
            AudioSheetContent sheetContent = new AudioSheetContent(0);
            sheetContent.text = text;
            sheetContent.onTextChange = onTextChange;
            sheetContent.onClose = onClose;
            sheetContent.hint = initialHint;
            VarHandle.storeStoreFence();
            // onClose goes to JarnSheet as its second argument and is also stored in the body.
            // (dirty2 >> 3) & 112 moves its slot from bits 7-9 into the callee's second slot, bits
            // 4-6.
            ModalsKt.JarnSheet(true, onClose, null, null, null, ComposableLambdaKt.rememberComposableLambda(2041852262, true, sheetContent, restartGroup, 54), restartGroup, ((dirty2 >> 3) & 112) | 1572870, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Default value handed on to the restart lambda.
            count = 140;
        } else {
            restartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope can be invalidated. The restart
        // lambda stores the caller's original changed and defaults, not dirty, so a rerun
        // recomputes the mask.
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            AudioSheetLambda audioSheetLambda2 = new AudioSheetLambda(0);
            audioSheetLambda2.first = text;
            audioSheetLambda2.callback = onTextChange;
            audioSheetLambda2.third = onClose;
            audioSheetLambda2.second = initialHint;
            audioSheetLambda2.number = count;
            audioSheetLambda2.changedFlags = changed;
            audioSheetLambda2.defaultFlags = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(audioSheetLambda2);
        }
    }

    /**
     * modifier (defaults bit 2, value 4) and handler (bit 3, value 8) are optional. An omitted
     * modifier becomes Modifier.Companion.
     */
    public static final void AudioPage(String title, Function0 onBack, Modifier modifier, Function1 handler, Function3 content, Composer composer, int changed, int defaults) {
        int dirty;
        Composer restartGroup = composer.startRestartGroup(-1535328075);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changedInstance(onBack) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            // 384 is 6 in modifier's slot; an omitted modifier resolves to a constant, so the slot
            // is marked static.
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartGroup.changed(modifier) ? 256 : 128;
        }
        // Bit 8 of defaults means handler was omitted. Its slot is then static (3072), and the
        // remembered handler is used in its place.
        int handlerDefault = defaults & 8;
        int dirty2 = dirty;
        if (handlerDefault != 0) {
            dirty2 |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty2 |= restartGroup.changedInstance(handler) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty2 |= restartGroup.changedInstance(content) ? 16384 : 8192;
        }
        if (restartGroup.shouldExecute((dirty2 & 9363) != 9362, dirty2 & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // Remembered values are matched by position. This remember, the FocusRequester one and
            // rememberScrollState must keep their order, or existing compositions would get the
            // wrong cached objects. DefaultHandlers is built once and reused on later runs.
            Object rememberedValue = restartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new DefaultHandlers(12);
                restartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 defaultHandler = (Function1) rememberedValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1535328075, dirty2, -1, "com.example.calvivio.audio.AudioPage (JarnAudioParts.kt:40)");
            }
            Object rememberedRequester = restartGroup.rememberedValue();
            if (rememberedRequester == companion.getEmpty()) {
                rememberedRequester = new FocusRequester();
                restartGroup.updateRememberedValue(rememberedRequester);
            }
            // The same requester goes to RequestInitialFocus and, through pageBody, onto the
            // scroll column, so the initial focus request targets that column's focus group.
            FocusRequester requester = (FocusRequester) rememberedRequester;
            ScrollState scrollState = ScrollKt.rememberScrollState(0, restartGroup, 0, 1);
            FocusEffects.RequestInitialFocus(requester, restartGroup, 6);
            AudioLambda pageBody = new AudioLambda(1);
            pageBody.scrollState = scrollState;
            pageBody.modifier = modifier;
            pageBody.focusRequester = requester;
            pageBody.title = title;
            pageBody.content = content;
            VarHandle.storeStoreFence();
            // (dirty2 >> 3) & 14 moves onBack's slot from bits 4-6 to bits 1-3. (dirty2 >> 6) &
            // 112 moves handler's slot from bits 10-12 to bits 4-6. 384 marks the body lambda
            // static. When handler was omitted its slot is already static, which matches the
            // remembered default.
            UtilityComponents.UtilityPage(onBack, handlerDefault != 0 ? defaultHandler : handler, ComposableLambdaKt.rememberComposableLambda(426291977, true, pageBody, restartGroup, 54), restartGroup, ((dirty2 >> 3) & 14) | 384 | ((dirty2 >> 6) & 112), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The remembered handler is the one in use when handler was omitted.
            if (handlerDefault != 0) {
                handler = defaultHandler;
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableInvoker2 invoker = new ComposableInvoker2(3);
            invoker.first = title;
            invoker.second = onBack;
            invoker.third = modifier;
            // After a run with handler omitted this is the remembered handler. Otherwise it is
            // still the caller's argument.
            invoker.fourth = handler;
            invoker.fifth = content;
            invoker.changedFlags = changed;
            invoker.defaultFlags = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(invoker);
        }
    }

    /**
     * Not a restart group, so it must run at the same point of every composition, because its
     * remembers are matched by position. The returned action is the remembered FilePickerLambda
     * holding the launcher.
     */
    public static final Function0 rememberAudioFilePicker(Function1 onPick, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1451381947, changed, -1, "com.example.calvivio.audio.rememberAudioFilePicker (JarnAudioParts.kt:112)");
        }
        ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
        // Decides from slot 0 (mask 14) whether onPick changed. Caller bits 0 give 0 ^ 6 = 6 > 4,
        // so composer.changed decides. 2 (unchanged) gives 4 and 6 (static) gives 0, so no check
        // is made. 4 (changed) fails the first test but matches (changed & 6) == 4.
        boolean invalid = ((changed & 14) ^ 6) > 4 && composer.changed(onPick) || (changed & 6) == 4;
        Object rememberedValue = composer.rememberedValue();
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            ForwardingCallback forwardingCallback = new ForwardingCallback(19);
            rememberedValue = forwardingCallback;
            forwardingCallback.callback = onPick;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedValue);
        }
        // OpenDocument lets the user pick one existing document. The launcher stays registered
        // across recompositions with the remembered ForwardingCallback as its result callback.
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) rememberedValue, composer, 0);
        boolean launcherChanged = composer.changedInstance(launcher);
        Object rememberedLaunch = composer.rememberedValue();
        // The action is rebuilt only when the launcher instance changes; otherwise callers get the
        // same Function0.
        if (launcherChanged || rememberedLaunch == Composer.Companion.getEmpty()) {
            FilePickerLambda filePickerLambda = new FilePickerLambda(14);
            rememberedLaunch = filePickerLambda;
            filePickerLambda.launcher = launcher;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedLaunch);
        }
        Function0 event = (Function0) rememberedLaunch;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return event;
    }

    /**
     * Works like the file picker but uses OpenDocumentTree, which picks a folder tree. It takes no
     * changed argument, so onPick is always compared through composer.changed.
     */
    public static final Function0 rememberAudioFolderPicker(Composer composer, Function1 onPick) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1651385673, 0, -1, "com.example.calvivio.audio.rememberAudioFolderPicker (JarnAudioParts.kt:98)");
        }
        ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
        boolean invalid = composer.changed(onPick);
        Object rememberedValue = composer.rememberedValue();
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            ForwardingCallback forwardingCallback = new ForwardingCallback(20);
            rememberedValue = forwardingCallback;
            forwardingCallback.callback = onPick;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedValue);
        }
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) rememberedValue, composer, 0);
        boolean launcherChanged = composer.changedInstance(launcher);
        Object rememberedLaunch = composer.rememberedValue();
        if (launcherChanged || rememberedLaunch == Composer.Companion.getEmpty()) {
            FilePickerLambda filePickerLambda = new FilePickerLambda(15);
            rememberedLaunch = filePickerLambda;
            filePickerLambda.launcher = launcher;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedLaunch);
        }
        Function0 event = (Function0) rememberedLaunch;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return event;
    }

    public static final void AudioVolumeRow(String label, float volume, boolean enabled, Function1 onVolumeChange, Composer composer, int changed) {
        int dirty;
        Composer restartGroup = composer.startRestartGroup(-1132029971);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changed(volume) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.changed(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartGroup.changedInstance(onVolumeChange) ? 2048 : 1024;
        }
        // 1171 covers force bit 0 and the low bit of the four slots; 1170 means all four are
        // unchanged and force is clear.
        if (restartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1132029971, dirty, -1, "com.example.calvivio.audio.AudioVolumeRow (JarnAudioParts.kt:63)");
            }
            Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The percent is truncated toward zero: volume 0.5 gives 50 and 0.257 gives 25.
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_audio_percent, new Object[]{Integer.valueOf((int) (100 * volume))}, restartGroup, 0);
            // The label and volume slots (bits 1-6) and onVolumeChange's slot (bits 10-12) keep
            // their places. (dirty << 15) & 29360128 moves enabled from bits 7-9 to bits 22-24,
            // the slot of sliderRow's eighth argument.
            JarnRowsKt.sliderRow(label, volume, stringResource, onVolumeChange, modifier2, null, 0, enabled, true, restartGroup, (dirty & 14) | 100687872 | (dirty & 112) | (dirty & 7168) | ((dirty << 15) & 29360128), 608);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            DispatchLambda dispatchLambda2 = new DispatchLambda(1);
            dispatchLambda2.first = label;
            dispatchLambda2.scale = volume;
            dispatchLambda2.enabled = enabled;
            dispatchLambda2.second = onVolumeChange;
            dispatchLambda2.changedFlags = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(dispatchLambda2);
        }
    }
}
