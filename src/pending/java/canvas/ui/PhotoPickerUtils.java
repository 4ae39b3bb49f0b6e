/*
 * Provides a composable that forwards its fourteen arguments to
 * AppOptionsDialogKt.showAppOptionsDialog under change tracking, plus a remembered launcher built
 * on the OpenDocument contract. AppOptionsDialog compares each argument with the last composition
 * and skips the body when the masks show nothing changed. On exit it registers a wrapper holding
 * every argument so the scope can be run again. rememberPhotoPicker keeps one result callback per
 * onPicked and context pair and hands it to JarnHelpers to build the launcher.
 */
package canvas.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.invoke.VarHandle;

import app.launcher.JarnHelpers;
import app.launcher4.DisplayTarget;
import app.launcher.model2.AppInfo;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.ui.dialog.AppOptionsDialogKt;
import app.ui.search.UriPermissionCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.contract.ActivityResultContracts;

public abstract class PhotoPickerUtils {
    public static final String[] imageMimeTypes = {"image/*", "image/gif", "image/webp"};

    public static final void AppOptionsDialog(AppInfo model, DisplayTarget options, boolean visible, Function0 onDismiss, Function0 onConfirm, Function1 onSelect, Function0 leadingIcon, Function0 trailingIcon, Function0 header, Function0 footer, Function0 placeholder, boolean enabled, Function1 onChange, Function0 content, Composer composer, int changedBits1, int changedBits2) {
        int dirty;
        int dirty1;
        Composer composerStartRestartGroup;
        // getClass throws NullPointerException for a null value. The model, onChange and content
        // arguments are not checked this way.
        options.getClass();
        onDismiss.getClass();
        onConfirm.getClass();
        onSelect.getClass();
        leadingIcon.getClass();
        trailingIcon.getClass();
        header.getClass();
        footer.getClass();
        placeholder.getClass();
        composerStartRestartGroup = composer.startRestartGroup(381022279);
        // Each parameter owns three bits of a mask, moving up three positions per parameter from
        // bit 1. If the lower two bits of a slot are 0, the caller gave no answer, so the composer
        // compares the value and records 4 if it differs or 2 if it is the same. For model, bit 3
        // of the caller's mask chooses between changed and changedInstance.
        if ((changedBits1 & 6) == 0) {
            dirty = (((changedBits1 & 8) == 0 ? composerStartRestartGroup.changed(model) : composerStartRestartGroup.changedInstance(model)) ? 4 : 2) | changedBits1;
        } else {
            dirty = changedBits1;
        }
        if ((changedBits1 & 48) == 0) {
            // options is compared by its ordinal, so only a different enum constant counts as a
            // change.
            dirty |= composerStartRestartGroup.changed(options.ordinal()) ? 32 : 16;
        }
        if ((changedBits1 & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(visible) ? 256 : 128;
        }
        if ((changedBits1 & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changedBits1 & 24576) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onConfirm) ? 16384 : 8192;
        }
        if ((changedBits1 & 196608) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onSelect) ? 131072 : 65536;
        }
        if ((changedBits1 & 1572864) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(leadingIcon) ? 1048576 : 524288;
        }
        if ((changedBits1 & 12582912) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(trailingIcon) ? 8388608 : 4194304;
        }
        if ((changedBits1 & 100663296) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(header) ? 67108864 : 33554432;
        }
        if ((changedBits1 & 805306368) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(footer) ? 536870912 : 268435456;
        }
        if ((changedBits2 & 6) == 0) {
            dirty1 = changedBits2 | (composerStartRestartGroup.changedInstance(placeholder) ? 4 : 2);
        } else {
            dirty1 = changedBits2;
        }
        if ((changedBits2 & 48) == 0) {
            dirty1 |= composerStartRestartGroup.changed(enabled) ? 32 : 16;
        }
        if ((changedBits2 & 384) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(onChange) ? 256 : 128;
        }
        if ((changedBits2 & 3072) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(content) ? 2048 : 1024;
        }
        // The masks keep only bit 0 and the 2-bit of each slot (ten slots in dirty, four in
        // dirty1), and the constants have every 2-bit set. The body therefore runs when bit 0 is
        // set or any slot lacks its 2-bit. Example: if only visible changed, slot 2 holds 4, bit 7
        // is clear, and the body runs.
        if (composerStartRestartGroup.shouldExecute((306783378 != (dirty & 306783379)) | (1170 != (dirty1 & 1171)), dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(381022279, dirty, dirty1, "com.example.home.canvas.ui.CanvasAppOptionsDialog (CanvasAppOptionsDialog.kt:35)");
            }
            // Change bits are moved to the parameter slots of the wrapped dialog.
            AppOptionsDialogKt.showAppOptionsDialog(model, options, onDismiss, onConfirm, onSelect, visible, 0.0f, null, false, leadingIcon, trailingIcon, header, null, footer, placeholder, enabled, onChange, content, composerStartRestartGroup, ((dirty >> 3) & 896) | (dirty & 14) | 100663304 | (dirty & 112) | ((dirty >> 3) & 7168) | ((dirty >> 3) & 57344) | ((dirty << 9) & 458752) | ((dirty << 9) & 1879048192), ((dirty >> 21) & 112) | ((dirty >> 21) & 14) | 384 | ((dirty >> 15) & 57344) | ((dirty1 << 15) & 458752) | ((dirty1 << 15) & 3670016) | ((dirty1 << 15) & 29360128) | ((dirty1 << 15) & 234881024), 8384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // A null scope means there is nothing to run again later, so no wrapper is built.
        if (scopeUpdateScopeEndRestartGroup != null) {
            EditSheetWrapper editSheetWrapper = new EditSheetWrapper();
            editSheetWrapper.model = model;
            editSheetWrapper.options = options;
            editSheetWrapper.isVisible = visible;
            editSheetWrapper.onDismiss = onDismiss;
            editSheetWrapper.onConfirm = onConfirm;
            editSheetWrapper.onSelect = onSelect;
            editSheetWrapper.leadingIcon = leadingIcon;
            editSheetWrapper.trailingIcon = trailingIcon;
            editSheetWrapper.header = header;
            editSheetWrapper.footer = footer;
            editSheetWrapper.placeholder = placeholder;
            editSheetWrapper.isEnabled = enabled;
            editSheetWrapper.onChange = onChange;
            editSheetWrapper.content = content;
            // The caller's raw masks are stored rather than dirty, so a later run recomputes every
            // comparison from the caller's original answers.
            editSheetWrapper.changedBits = changedBits1;
            editSheetWrapper.otherChangedBits = changedBits2;
            // The fence orders the field writes before the wrapper is handed to the scope, so
            // another thread that reads it sees every field filled.
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(editSheetWrapper);
        }
    }

    public static final ManagedActivityResultLauncher rememberPhotoPicker(Composer composer, Function1 onPicked) {
        onPicked.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1914938038, 0, -1, "com.example.home.canvas.ui.rememberPhotoPickerLauncher (PhotoPickerLauncher.kt:41)");
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ActivityResultContracts.OpenDocument colorScheme = new ActivityResultContracts.OpenDocument();
        // The non-short-circuit | runs both comparisons every time, which keeps the values the
        // composer stores for them in step across compositions.
        boolean changed = composer.changed(onPicked) | composer.changedInstance(context);
        Object objRememberedValue = composer.rememberedValue();
        // A new callback is built on the first composition, when the slot still holds Empty, or
        // when onPicked or the context changes. Otherwise the remembered instance is passed on
        // unchanged.
        if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
            UriPermissionCallback uriPermissionCallback = new UriPermissionCallback(3);
            uriPermissionCallback.next = onPicked;
            uriPermissionCallback.context = context;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(uriPermissionCallback);
            objRememberedValue = uriPermissionCallback;
        }
        ManagedActivityResultLauncher appInfoHolderRememberLauncherForActivityResult = JarnHelpers.rememberLauncherForActivityResult(colorScheme, (Function1) objRememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return appInfoHolderRememberLauncherForActivityResult;
    }
}
