/*
 * Restart callback for LibraryShelf.libraryShelf. It stores all twelve call arguments plus two
 * change-flag words and a defaults value, and hands them back unchanged when Compose re-runs the
 * call. All three kind branches make the identical call, so kind never changes the result.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recomposition callback for {@link LibraryShelf#libraryShelf}.
 */
public final class ComposeWrapper implements Function2 {
    public List items;
    public ScreenView theme;
    public LibraryListConfig state;
    public String title;
    public Function1 onClick;
    public Modifier modifier;
    /**
     * A plain int argument, passed in seventh position. It is not one of the change-flag words.
     */
    public int flags;
    public LibraryJump style;
    public Function1 onChange;
    public boolean enabled;
    public Function1 onSubmit;
    public LibraryShelfGeometry colors;
    /**
     * First change-flag word. It gets the force bit on each re-run, e.g. a stored 8 becomes 9
     * before updateChangedFlags.
     */
    public int changed;
    /**
     * Second change-flag word, covering the later parameters. It goes through updateChangedFlags
     * without the force bit, since one forced bit in the first word is enough.
     */
    public int changed2;
    /**
     * Passed through untouched as the last argument.
     */
    public int defaults;
    public final int kind;

    public ComposeWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        var items = this.items;
        var theme = this.theme;
        var state = this.state;
        var title = this.title;
        var onClick = this.onClick;
        var modifier = this.modifier;
        var flags = this.flags;
        var style = this.style;
        var onChange = this.onChange;
        var enabled = this.enabled;
        var onSubmit = this.onSubmit;
        var colors = this.colors;
        var changed = this.changed;
        var changed2 = this.changed2;
        var defaults = this.defaults;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The argument order here must match libraryShelf's parameter list exactly.
                // Swapping two Function1 fields such as onClick and onChange would still compile.
                LibraryShelf.libraryShelf(items, theme, state, title, onClick, modifier, flags, style, onChange, enabled, onSubmit, colors, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))), (RecomposeScopeImplKt.updateChangedFlags(changed2)), defaults);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LibraryShelf.libraryShelf(items, theme, state, title, onClick, modifier, flags, style, onChange, enabled, onSubmit, colors, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))), (RecomposeScopeImplKt.updateChangedFlags(changed2)), defaults);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LibraryShelf.libraryShelf(items, theme, state, title, onClick, modifier, flags, style, onChange, enabled, onSubmit, colors, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))), (RecomposeScopeImplKt.updateChangedFlags(changed2)), defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
