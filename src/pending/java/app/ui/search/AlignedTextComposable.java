/*
 * Stores every argument of one ComposeItemData.alignedText call so that call can be replayed later
 * with a Composer: invoke copies the fields into locals and passes them through unchanged apart
 * from the two flag words.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import app.prefs.WallpaperState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlignedTextComposable implements Function2 {
    public String label;
    public boolean visible;
    public Alignment alignment;
    public WallpaperState wallpaperState;
    public float size;
    public Function0 onClick;
    public Float scaleOverride;
    public boolean animated;
    public boolean pulsing;
    public boolean rotating;
    public float scale;
    public float alpha;
    public Function2 content;
    public float spacing;
    public boolean clickable;
    public boolean longClickable;
    public Function0 onLongClick;
    /**
     * changed and changed1 are the two flag words for alignedText; they are reprocessed on each
     * invoke rather than passed as stored.
     */
    public int changed;
    public int changed1;

    @Override
    public final Object invoke(Object o, Object o1) {
        String label = this.label;
        boolean visible = this.visible;
        Alignment alignment = this.alignment;
        WallpaperState wallpaperState = this.wallpaperState;
        float size = this.size;
        Function0 onClick = this.onClick;
        Float scaleOverride = this.scaleOverride;
        boolean animated = this.animated;
        boolean pulsing = this.pulsing;
        boolean rotating = this.rotating;
        float scale = this.scale;
        float alpha = this.alpha;
        Function2 content = this.content;
        float spacing = this.spacing;
        boolean clickable = this.clickable;
        boolean longClickable = this.longClickable;
        Function0 onLongClick = this.onLongClick;
        int changed = this.changed;
        int changed1 = this.changed1;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // changed | 1 forces the lowest bit of the first word before both words go through
        // updateChangedFlags, e.g. a stored changed of 4 is sent as updateChangedFlags(5);
        // changed1 keeps its bits.
        ComposeItemData.alignedText(label, visible, alignment, wallpaperState, size, onClick, scaleOverride, animated,
                pulsing, rotating, scale, alpha, content, spacing, clickable, longClickable, onLongClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
