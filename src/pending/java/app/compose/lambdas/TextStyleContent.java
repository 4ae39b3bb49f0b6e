package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable lambda that calls a {@code (color, style, content)} composable with
 * the captured values and the caller's changed flags; {@code kind} picks which one.
 */
public final class TextStyleContent implements Function2 {
    public final int kind;
    public long color;
    public TextStyle style;
    public Function2 content;
    public int changedFlags;

    public TextStyleContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 calls CanvasFolderSheets.Content and any other kind calls
        // FavoriteCountValue.Content. Bit 0 is set on the captured flags before
        // updateChangedFlags, and the changed argument is ignored.
        switch (kind) {
            case 0:
                CanvasFolderSheets.Content(color, style, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                FavoriteCountValue.Content(color, style, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
