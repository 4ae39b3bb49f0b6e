package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import c0.k2_2;

import java.util.List;
import kotlin.Unit;

/**
 * Restart lambda that recomposes RowLayout with the arguments it captured.
 */
public final class ComposableRowCall implements jc.e_2 {
    /**
     * Captured arguments of the original RowLayout call, passed back unchanged on restart.
     */
    public List items;
    public Modifier modifier;
    public k2_2 padding;
    public float spacing;
    public float width;
    public app.prefs.RowAlignment alignment;
    public int index;
    public Object key;
    public jc.c_2 onKey;
    public jc.e_2 content;
    public jc.j_2 onFocus;
    public int changedFlags;
    public int changedDefaultFlags;

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Integer changed = (Integer) o2;
        changed.intValue();
        // changedFlags gets bit 1 so the restarted call does not skip. changedDefaultFlags goes
        // through updateChangedFlags without it.
        FocusableTileLayoutKt.RowLayout(items, modifier, padding, spacing, width, alignment, index,
                key, onKey, content, onFocus, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedDefaultFlags));
        return Unit.INSTANCE;
    }
}
