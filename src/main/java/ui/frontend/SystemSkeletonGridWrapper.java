/*
 * Calls GridLayout_Bvae7ek again with the arguments saved in its fields, so the same grid can be
 * composed again from the stored values alone.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import androidx.compose.foundation.layout.PaddingValues;

public final class SystemSkeletonGridWrapper implements Function2 {
    public float spacing;
    public int columns;
    public Modifier modifier;
    public PaddingValues tileStyle;
    public float padding;
    public int selected;
    public Object key;
    public Function1 onClick;
    public Function7 content;
    public Function2 header;
    public Function2 footer;
    public int changedFlags2;
    public int changedFlags;
    public List items;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored. The stored changedFlags gets bit 1 set before
        // updateChangedFlags, while changedFlags2 passes through unchanged. The argument order
        // differs from the field order: header and footer come before content.
        FocusableTileLayoutKt.GridLayout_Bvae7ek(this.items, this.columns, this.modifier, this.tileStyle, this.spacing, this.padding, this.selected, this.key, this.onClick, this.header, this.footer, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
