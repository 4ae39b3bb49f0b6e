/*
 * Resets shared UI state when a Compose effect is disposed, with the integer kind fixed at
 * construction choosing the reset: hide the dialog, switch off spotlight loading and visibility,
 * clear the spotlight host, or install new theme preview settings.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import calvivio.scraper.DialogState;
import app.spotlight.SpotlightState;
import app.themeeditor.ThemeEditorPreviewSettings;
import app.themeeditor.ThemeState;

/**
 * Resets shared state when the owning effect leaves composition.
 */
public final class DisposeEffect implements DisposableEffectResult {
    /**
     * Kinds 2 to 5 each reset one piece of state; 1 and any other value make dispose() do nothing.
     */
    public final int kind;

    public DisposeEffect(int kind) {
        this.kind = kind;
    }

    private final void noOp() {}

    private final void emptyCallback() {}

    @Override
    public final void dispose() {
        switch (kind) {
            case 1:
                break;
            case 2:
                {
                    DialogState dialogState = DialogState.INSTANCE;
                    DialogState.INSTANCE.setVisible(false);
                    break;
                }
            case 3:
                {
                    SpotlightState spotlightState = SpotlightState.INSTANCE;
                    MutableState loadingState = SpotlightState.INSTANCE.getLoadingState();
                    // One FALSE is written to both the loading and visible states, so the
                    // spotlight ends neither loading nor shown.
                    Boolean hidden = Boolean.FALSE;
                    loadingState.setValue(hidden);
                    SpotlightState.INSTANCE.getVisibleState().setValue(hidden);
                    return;
                }
            case 4:
                SpotlightState.INSTANCE.setHostState(null);
                return;
            case 5:
                {
                    MutableState themeState = ThemeState.INSTANCE.getThemeState();
                    // A newly constructed settings object replaces the current theme value on
                    // every dispose of kind 5.
                    ThemeEditorPreviewSettings settings = new ThemeEditorPreviewSettings();
                    ThemeState.INSTANCE.getThemeState().setValue(settings);
                    return;
                }
            default:
                return;
        }
    }
}
