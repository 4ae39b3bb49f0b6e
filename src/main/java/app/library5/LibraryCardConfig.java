/*
 * Bundles the settings for one library card: tab width, modifier, click and long-click callbacks,
 * label, shape, colors and enabled flag. The short constructor sets shape and colors to null and
 * enabled to true.
 */
package app.library5;

import androidx.compose.ui.Modifier;

import app.theme5.ArtFit;
import app.theme5.ArtKind;
import kotlin.jvm.functions.Function0;

public final class LibraryCardConfig {
    public final ArtFit shape;
    public final Modifier modifier;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final Function0 onClick;
    public final String label;
    public final ArtKind colors;
    public final float tabWidth;

    public LibraryCardConfig(float tabWidth, Modifier modifier, Function0 onClick, String label, Function0 onLongClick, ArtFit shape, ArtKind colors, boolean enabled) {
        // getClass throws NullPointerException on a null argument, so modifier, onClick, label and
        // onLongClick must be non-null, while shape and colors may be null.
        modifier.getClass();
        onClick.getClass();
        label.getClass();
        onLongClick.getClass();
        this.tabWidth = tabWidth;
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.colors = colors;
        this.enabled = enabled;
    }

    public LibraryCardConfig(float tabWidth, Modifier modifier, Function0 onClick, String label, Function0 onLongClick) {
        this(tabWidth, modifier, onClick, label, onLongClick, null, null, true);
    }
}
