/*
 * Shows the per-app options for a search result as a bottom sheet whose body is a
 * SearchAppOptionsContent holding all the dialog's inputs. The function first derives change flags
 * for its nine parameters and skips its body when Compose reports nothing to redo. Otherwise it
 * passes a remembered composable lambda to AppBottomSheet. It always closes its restart group, and
 * when Compose returns a scope it registers a DelayedAction that can call it again with the same
 * arguments.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.launcher4.DisplayTarget;
import app.launcher.model2.AppInfo;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* compiled from: SearchAppOptionsDialog.kt */
public abstract class SearchAppOptionsDialogKt {
    public static final void SearchAppOptionsDialog(AppInfo source, DisplayTarget state, Function0 onGif, Function0 onDismiss, Function1 onSelect, Function0 onImage, boolean showTransparent, boolean showEsde, Function1 onVideo, Composer composer, int i) {
        int i2;
        Composer groupComposer;
        Composer restartComposer = composer.startRestartGroup(1425658101);
        // dirty starts from the caller's flags, and each parameter owns a 3-bit slot. When a slot
        // in i is zero, that parameter is compared now and gets the higher bit if it changed or
        // the lower bit if not. For example, a changed onGif adds 256 and an unchanged one adds
        // 128.
        int dirty = i;
        if ((i & 6) == 0) {
            // Bit 8 of i selects an identity comparison through changedInstance, instead of the
            // equality-based changed, for source.
            if ((i & 8) == 0) {
                i2 = restartComposer.changed((Object) source) ? 4 : 2;
            } else {
                i2 = restartComposer.changedInstance(source) ? 4 : 2;
            }
            dirty |= i2;
        }
        if ((i & 48) == 0) {
            // The enum is compared by ordinal, so a null state throws NullPointerException
            // whenever this comparison runs.
            dirty |= restartComposer.changed(state.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= restartComposer.changedInstance(onGif) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= restartComposer.changedInstance(onImage) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            dirty |= restartComposer.changed(showTransparent) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            dirty |= restartComposer.changed(showEsde) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            dirty |= restartComposer.changedInstance(onVideo) ? 67108864 : 33554432;
        }
        // Whether to run or skip comes from shouldExecute, given whether the masked flags differ
        // from a fixed pattern and the low force bit.
        if (!(restartComposer.shouldExecute((dirty & 38347923) != 38347922, dirty & 1))) {
            groupComposer = restartComposer;
            groupComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1425658101, dirty, -1, "com.example.home.ui.components.dialog.SearchAppOptionsDialog (SearchAppOptionsDialog.kt:42)");
            }
            SearchAppOptionsContent content = new SearchAppOptionsContent(0);
            content.state = state;
            content.onDismiss = onDismiss;
            content.onSelect = onSelect;
            content.onImage = onImage;
            content.showTransparent = showTransparent;
            content.onGif = onGif;
            content.showEsde = showEsde;
            content.onVideo = onVideo;
            content.source = source;
            VarHandle.storeStoreFence();
            groupComposer = restartComposer;
            // onGif becomes the sheet's first argument, and its flag slot is shifted down to
            // position 0. For example, a changed onGif sets 256 in dirty, and (256 >> 6) & 14
            // gives 4.
            AppBottomSheetKt.AppBottomSheet(onGif, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1549814760, true, content, restartComposer, 54), restartComposer, ((dirty >> 6) & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = groupComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            DelayedAction restartAction = new DelayedAction();
            restartAction.source = source;
            restartAction.state = state;
            restartAction.onGif = onGif;
            restartAction.onDismiss = onDismiss;
            restartAction.onSelect = onSelect;
            restartAction.onImage = onImage;
            restartAction.showTransparent = showTransparent;
            restartAction.showEsde = showEsde;
            restartAction.onVideo = onVideo;
            // Stores the incoming i rather than the derived dirty value.
            restartAction.flags = i;
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(restartAction);
        }
    }
}
