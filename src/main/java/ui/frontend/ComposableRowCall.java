/*
 * Captures the arguments of one RowLayout call so Compose can run it again. invoke takes the
 * Composer and a changed Integer whose value is not used, then calls
 * FocusableTileLayoutKt.RowLayout_tBTMleU with the stored fields in their declared order.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.Unit;

/**
 * Restart lambda that recomposes RowLayout with the arguments it captured.
 */
public final class ComposableRowCall implements Function2 {
    public List items;
    public Modifier modifier;
    public PaddingValues padding;
    public float spacing;
    public float width;
    public app.theme5.Alignment2 alignment;
    public int index;
    public Object key;
    public Function1 onKey;
    public Function2 content;
    public Function7 onFocus;
    public int changedFlags;
    public int changedDefaultFlags;

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Integer changed = (Integer) o2;
        changed.intValue();
        // Bit 1 ORed into changedFlags is the Compose force bit, so the restarted call does not
        // skip. changedDefaultFlags goes through updateChangedFlags with nothing added.
        FocusableTileLayoutKt.RowLayout_tBTMleU(items, modifier, padding, spacing, width, alignment, index,
                key, onKey, content, onFocus, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedDefaultFlags));
        return Unit.INSTANCE;
    }
}
