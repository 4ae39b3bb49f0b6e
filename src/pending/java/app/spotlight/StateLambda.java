/*
 * No-argument callback whose variant picks a state change driven by flag. Variant 0 copies flag
 * into SpotlightState.enabled. For any other variant, a true flag activates the shared settings
 * editor, swaps in a reset copy of its stage and refreshes its items. A false flag replaces
 * ThemeEditorState's current value with a copy.
 */
package app.spotlight;

import app.navigation.FeatureFlags;
import app.navigation.SearchStageState;
import app.navigation.SettingsEditor;

import app.themeeditor.ThemeEditorState;
import app.themeeditor.ThemeEditorState2;

import app.ui.AppDrawerItemsState;

import app.ui2.FocusRequesterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateLambda implements Function0 {
    public boolean flag;
    public final int variant;

    public StateLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int kind = variant;
        boolean value = this.flag;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                SpotlightState spotlightState = SpotlightState.shared;
                SpotlightState.enabled.setValue(Boolean.valueOf(value));
                return unit;
            default:
                if (value) {
                    SettingsEditor settingsEditor = FeatureFlags.settingsEditor;
                    // getClass() throws NullPointerException when FeatureFlags.settingsEditor is
                    // null, before any field is written.
                    settingsEditor.getClass();
                    settingsEditor.active = true;
                    // The stage is read before updateStage, so the reset starts from the stage
                    // current when the call began.
                    SearchStageState stage = settingsEditor.currentStage();
                    stage.getClass();
                    settingsEditor.updateStage(stage.reset());
                    FocusRequesterFactory.refresh(settingsEditor, (AppDrawerItemsState) settingsEditor.itemsState);
                    return unit;
                }
                ThemeEditorState themeEditorState = ThemeEditorState.INSTANCE;
                ThemeEditorState2 current = ThemeEditorState.getCurrent();
                // With no current theme state the value stays null; otherwise copy$default builds
                // a copy with true in its sixth argument and the given mask deciding which
                // arguments take defaults.
                ThemeEditorState.setCurrent(current != null ? ThemeEditorState2.copy$default(current, null, null, null, null, null, true, null, null, false, false, 991, null) : null);
                return unit;
        }
    }
}
