/*
 * Wraps a set of unrelated one-argument functions in a single Function1, with the branch chosen by
 * the kind fixed at construction. Two kinds step an Integer up by one, kind 4 builds a regex from
 * a template string by quoting its pieces through a kind-5 instance, and kinds 7 and 9 write a
 * boolean into shared editor or theme state. The remaining kinds turn a list into a byte array,
 * run a callback, hand back a dispose effect, or just return Unit.
 */
package app.themeeditor;

import app.ui.DisposeEffect;

import androidx.compose.runtime.DisposableEffectScope;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * One function object whose behaviour is picked by kind; a kind without a branch throws.
 */
public final class EditorMappingLambda implements Function1 {
    /**
     * Set once in the constructor and read on every invoke, so one instance always takes the same
     * branch.
     */
    public final int kind;

    public EditorMappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeEditorState2 updated = null;
        Object result = null;
        switch (this.kind) {
            case 3:
                // The cast throws ClassCastException unless the argument is an Integer; for
                // example, 4 comes back as 5.
                int currentIndex = (Integer) obj;
                return currentIndex + 1;

            case 4:
                // The placeholder number becomes a digit wildcard, everything else is matched literally
                String template = (String) obj;
                template.getClass();
                // Splitting has no limit, the pieces are joined with "\\d+" and -1 means no
                // truncation, so "Level 987654321 done" becomes "\QLevel \E\d+\Q done\E".
                return CollectionsKt.joinToString(StringsKt.split$default(template, new String[]{"987654321"}, false, 0, 6, null), "\\d+", "", "", -1, "...",
                        new EditorMappingLambda(5));

            case 5:
                String label = (String) obj;
                label.getClass();
                // Quoting wraps the text in \Q...\E, so characters such as "." or "(" match
                // themselves.
                String quoted = Pattern.quote(label);
                quoted.getClass();
                return quoted;

            case 6:
                int lastIndex = (Integer) obj;
                return lastIndex + 1;

            case 7:
                boolean active = ((Boolean) obj).booleanValue();
                ThemeEditorState editorState = ThemeEditorState.INSTANCE;
                ThemeEditorState2 currentState = ThemeEditorState.getCurrent();
                if (currentState != null) {
                    // Mask 767 leaves bit 256 clear, so only the ninth field takes the new flag
                    // and every other field is kept from the current state.
                    updated = ThemeEditorState2.copy$default(currentState, null, null, null, null, null, false, null, null, active, false, 767, null);
                    result = updated;
                }
                // When there is no current state, null is written back and the state stays empty.
                ThemeEditorState.setCurrent(updated);
                return Unit.INSTANCE;

            case 8:
                ((DisposableEffectScope) obj).getClass();
                return new DisposeEffect(5);

            case 9:
                boolean previewEnabled = ((Boolean) obj).booleanValue();
                ThemeEditorPreviewSettings settings = ThemeState.INSTANCE.currentThemeState();
                settings.getClass();
                // Mask 7 keeps the first three fields, so only the fourth one gets the preview
                // flag.
                ThemeEditorPreviewSettings updatedSettings = ThemeEditorPreviewSettings.copy$default(settings, null, null, null, previewEnabled, 7, null);
                // Writing into the shared state holder is what lets readers of the theme state see
                // the change.
                ThemeState.INSTANCE.getThemeState().setValue(updatedSettings);
                return Unit.INSTANCE;

            case 11:
                List items = (List) obj;
                items.getClass();
                // Every element has to be a Byte for the conversion to succeed.
                return CollectionsKt.toByteArray(items);

            case 12:
                return Unit.INSTANCE;

            case 14:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;

            default:
                throw new IllegalArgumentException("EditorMappingLambda has no kind " + this.kind);
        }
    }
}
