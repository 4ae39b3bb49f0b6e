package app.settings2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.colorpicker.ColorPickerState;
import app.ui.compose3.ComposeStateBox;
import app.filecache.InstallState;
import app.filecache.OnlyFieldError;
import app.filecache.ThemeUiState;
import app.overlay.OverlayState;
import app.whatsnew.PendingDialog;

// DisposableEffect cleanup: resets the shared UI state owned by the disposed screen.
public final class DisposeEffect implements DisposableEffectResult {
    public final int variant;
    // Kind 0: the overlay text its effect published (ActionDispatcher kind 13).
    public String text;

    public DisposeEffect(int variant) {
        this.variant = variant;
    }

    @Override
    public final void dispose() {
                switch (variant) {
                    case 0:
                        OverlayState.current.setValue(null);
                        return;
                    case 1:
                        ColorPickerState.visible.setValue(Boolean.FALSE);
                        return;
                    case 2: {
                        ComposeStateBox box = WhatsNewOnUpdateKt.dialogState;
                        // Acts only while the dialog is shown. A repeated dispose therefore
                        // neither hides the dialog again nor calls back twice.
                        if ((Boolean) ((MutableState) box.state).getValue()) {
                            ((MutableState) box.state).setValue(Boolean.FALSE);
                            PendingDialog pending = (PendingDialog) box.pending;
                            // Hand the pending result to its callback before dropping it.
                            if (pending != null) {
                                pending.callback.accept(pending.result());
                            }
                            // Cleared only after the callback returns. If the callback throws,
                            // pending stays set.
                            box.pending = null;
                        }
                        return;
                    }
                    default: {
                        // Puts the theme dialog back to idle: not busy, nothing selected, default
                        // confirm and dismiss actions, and an empty editor with no error and not
                        // saved.
                        ThemeUiState.busy.setValue(Boolean.FALSE);
                        ThemeUiState.selection.setValue(null);
                        ThemeUiState.onConfirm = EmptyActionLambda.EMPTY1;
                        ThemeUiState.onDismiss = EmptyActionLambda.EMPTY2;
                        InstallState editor = ThemeUiState.editor;
                        editor.text.setValue("");
                        editor.message.setValue(null);
                        OnlyFieldError ok = OnlyFieldError.Ok;
                        editor.error.setValue(ok);
                        editor.saved = false;
                        return;
                    }
                }
            }
}
