/*
 * Runs FolderItemKt.folderItem again with sixteen stored arguments and the composer from the first
 * argument when Compose restarts the scope.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import app.launcher.ImageLoader2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/** Restarts the folder item with updated change flags. */
public final class PanelComposable implements Function2 {
    public ArrayList items; public float width; public float height; public FocusRequester focusRequester; public float padding; public boolean visible; public ImageLoader2 spec; public String title; public Integer count; public String subtitle; public Function0 onTap; public Function2 content; public Function0 onFirst; public Function0 onSecond; public Function0 onThird; public Function0 onFourth; public int changedFlags; public int bitFlags;
    @Override
    public final Object invoke(Object a1, Object a2) {
        // Both flag words go through updateChangedFlags, but only changedFlags gets its low bit
        // set. There is no constructor, so every field must be filled before the first call, and
        // the second argument is ignored.
        FolderItemKt.folderItem(items, width, height, focusRequester, padding, visible, spec, title, count, subtitle, onTap, content, onFirst, onSecond, onThird, onFourth, (Composer) a1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(bitFlags)); return Unit.INSTANCE;
    }
}
