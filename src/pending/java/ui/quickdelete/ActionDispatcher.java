/*
 * A no-argument callback whose behaviour is picked by the variant fixed at construction. Every
 * branch first invokes $setupTarget and returns Unit. Only variants 19 and 20 do more afterwards:
 * 19 moves the theme editor state to EditorTab.Preview and may switch the settings to
 * CompanionMode.Deck, and 20 starts the editor session. The constructor does not set $setupTarget,
 * so it must be assigned before invoke runs, or the call throws a NullPointerException.
 */
package ui.quickdelete;

import app.ui.DispatchAdapter;

import app.ui2.FocusRequesterFactory;

import app.input.CompanionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import settings.FeatureFlags;
import settings.SettingsEditor;
import settings.SettingsSnapshot;

import themeeditor.EditorSession;
import app.themeeditor.EditorTab;
import app.themeeditor.ThemeEditorState;
import app.themeeditor.ThemeEditorState2;

public final class ActionDispatcher implements Function0 {
    /**
     * Assigned by the creator after construction and invoked at the start of every branch,
     * including default.
     */
    public Function0 $setupTarget;
    /**
     * Values 0 to 28 select a case; any other value takes the default branch, which acts like the
     * plain cases.
     */
    public final int variant;

    public ActionDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int which = variant;
        Unit unit = Unit.INSTANCE;
        Function0 setupTarget = this.$setupTarget;
        switch (which) {
            // Cases 0 to 18 and 21 to 28 only run $setupTarget, so they behave the same as each
            // other and as default.
            case 0:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 1:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 2:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 3:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 4:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 5:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 6:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 7:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 8:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 9:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 10:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 11:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 12:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 13:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 14:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 15:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 16:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 17:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 18:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 19:
                {
                    setupTarget.invoke();
                    ThemeEditorState themeEditorState = ThemeEditorState.INSTANCE;
                    SettingsEditor settingsEditor = FeatureFlags.editor;
                    // The deck flag is read once here. It drives both the copied editor state and
                    // whether the settings are rewritten below, so both use the same value.
                    boolean deckEnabled = settingsEditor.current().isDeckEnabled();
                    ThemeEditorState2 current = ThemeEditorState.getCurrent();
                    // Kotlin's copy$default takes an argument only where its mask bit is clear.
                    // 975 is binary 1111001111, so only the fifth and sixth values
                    // (EditorTab.Preview and !deckEnabled) replace fields, and the rest keep their
                    // current values. A null current state stays null.
                    ThemeEditorState.setCurrent(current != null
                            ? ThemeEditorState2.copy$default(current, null, null, null, null, EditorTab.Preview, !deckEnabled, null, null, false, false, 975, null) : null);
                    if (deckEnabled) {
                        // Only when deck mode was enabled: the editor is flagged modified, its
                        // snapshot is replaced by a copy in CompanionMode.Deck, and it is saved.
                        // The save casts the adapter to DispatchAdapter, which throws
                        // ClassCastException if it is another type.
                        settingsEditor.modified = true;
                        SettingsSnapshot snapshot = settingsEditor.current();
                        settingsEditor.update(snapshot.withMode(CompanionMode.Deck));
                        FocusRequesterFactory.save(settingsEditor, (DispatchAdapter) settingsEditor.adapter);
                    }
                    // Runs whether or not deck mode was applied, raising the generation by 1 after
                    // the state changes above.
                    FocusRequesterFactory.increment(ThemeEditorState.generation, 1);
                    return unit;
                }
            case 20:
                {
                    setupTarget.invoke();
                    EditorSession editorSession = EditorSession.INSTANCE;
                    // Runs after $setupTarget, so the setup's effects happen before the session
                    // starts.
                    EditorSession.start();
                    return unit;
                }
            case 21:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 22:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 23:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 24:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 25:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 26:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 27:
                {
                    setupTarget.invoke();
                    return unit;
                }
            case 28:
                {
                    setupTarget.invoke();
                    return unit;
                }
            default:
                {
                    setupTarget.invoke();
                    return unit;
                }
        }
    }
}
