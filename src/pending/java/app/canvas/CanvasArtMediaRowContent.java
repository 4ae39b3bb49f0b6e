/*
 * Restart lambda for ArtMediaRow. It holds the row's arguments and original flags. When the
 * runtime invokes it with a composer, it reruns ArtMediaRow with bit 0 of the flags set, which
 * forces the row body to execute instead of skipping.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher2.GameImageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CanvasArtMediaRowContent implements Function2 {
    public GameImageType mediaType;
    public boolean selected;
    public FocusRequester focusRequester;
    public Function1 onFocusChanged;
    public Function1 onClick;
    public int changedFlags;
    public final int kind;

    /**
     * Kind 0 comes from the row's no-label early return and kind 1 from its normal end. The switch
     * makes the same call for both.
     */
    public CanvasArtMediaRowContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                GameImageType gameImageType = this.mediaType;
                boolean selected = this.selected;
                FocusRequester focusRequester = this.focusRequester;
                Function1 onFocusChanged = this.onFocusChanged;
                Function1 onClick = this.onClick;
                int flags = this.changedFlags;
                // The runtime's second argument is only unboxed. The stored changedFlags, not that
                // value, feed the row's $dirty.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every field must be set before the runtime calls this, because they are read
                // here without checks.
                CanvasArtMediaKt2.ArtMediaRow(gameImageType, selected, focusRequester, onFocusChanged, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                GameImageType gameImageType = this.mediaType;
                boolean selected = this.selected;
                FocusRequester focusRequester = this.focusRequester;
                Function1 onFocusChanged = this.onFocusChanged;
                Function1 onClick = this.onClick;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CanvasArtMediaKt2.ArtMediaRow(gameImageType, selected, focusRequester, onFocusChanged, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
