/*
 * Writes one animation preference to both in-memory state and SharedPreferences. Selector 0 takes
 * a Float scale, and any other selector takes an AnimationStyle. Each branch first replaces the
 * PrefsState in the store's state flow with a copy that changes one field. It then saves the same
 * value under that field's own key, so collectors of the flow see the change before the disk write
 * is queued. The settings field has to be assigned before invoke runs, because the constructor
 * only stores the selector.
 */
package app.compose.lambdas2;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.core2.SettingsStore;
import app.prefs.AnimationStyle;
import app.prefs.PrefsState;

import kotlin.jvm.functions.Function1;

public final class AnimationPrefWriter implements Function1 {
    /**
     * Fixed at construction: 0 picks the scale branch, and every other value falls to the style
     * branch.
     */
    public final int selector;
    public SettingsStore settings;

    public AnimationPrefWriter(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The cast and unboxing throw if obj is not a non-null Float.
                float scale = (Float) obj;
                MutableStateFlow stateFlow = this.settings.stateHolder;
                // Mask -5 clears only bit 2, so only the third field (scale) takes the new value.
                // The other arguments are placeholders, and with the other masks every remaining
                // field keeps its current value.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, scale, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -5, -1, -1, -1, 15, null));
                SharedPreferences.Editor editor = this.settings.prefs.edit();
                // Scale is saved as a whole percent and rounded: 1.5 becomes 150 and 0.999
                // becomes 100.
                editor.putInt("animation_scale", Math.round(scale * 100));
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, without reporting failure.
                editor.apply();
                break;
            default:
                AnimationStyle animationStyle = (AnimationStyle) obj;
                MutableStateFlow stateFlow2 = this.settings.stateHolder;
                // Mask -2 clears only bit 0, so only the first field, the style, is replaced and
                // every other field keeps its value.
                stateFlow2.setValue(PrefsState.copy$default((PrefsState) stateFlow2.getValue(), animationStyle, 0, 0.0f, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0f, false, false, false, false, 0.0f, 0.0f, null, 0, null, null, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, null, null, 0, -2, -1, -1, -1, 15, null));
                SharedPreferences.Editor editor2 = this.settings.prefs.edit();
                // The value is stored as the constant's name, so renaming an AnimationStyle
                // constant changes the string written here.
                editor2.putString("animation_style", animationStyle.name());
                editor2.apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
