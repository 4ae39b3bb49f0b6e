/*
 * Acts as a two-argument function that a Compose composer calls back to draw one of two rows,
 * chosen by the kind fixed at construction. The caller fills the public fields first; invoke then
 * forwards them, with the composer and changedFlags, to the chosen composable.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.library5.LibraryCardFileKt;

public final class SettingsComposable implements Function2 {

    public final int kind;

    public SettingsComposable(int kind) {
        this.kind = kind;
    }

    public boolean selected;

    public int index;

    public int count;

    public String text;

    public Object payload;

    public int changedFlags;

    @Override
    public Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                // Kind 0 draws a music source row and needs payload to be a Function0.
                MusicPages.musicSourceRow(index, selected, text, count,
                        (Function0) payload, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                // Any other kind draws a focus-taking card and needs payload to be a
                // FocusRequester.
                LibraryCardFileKt.CardFileTakesFocus(text, index, count, selected,
                        (FocusRequester) payload, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
