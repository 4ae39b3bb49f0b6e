/*
 * Restarts one of two sheet composables with the stored items, selection keys, click callback and
 * dismiss callback. Mode 0 reruns BackButtonShortcutPickerSheet, and any other mode reruns
 * RepoResultsSheet. Both receive changedFlags with bit 0 set, which forces the restarted call to
 * run instead of skipping.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.audio.JingleReposPageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final int mode;
    public List items;
    public List selectedKeys;
    public Function1 onItemClick;
    public Function0 onDismiss;
    public int changedFlags;

    /**
     * Mode fixes the target once; the list and callback fields must be filled before Compose
     * invokes this wrapper, and the incoming flags argument is ignored.
     */
    public ComposableCallWrapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) flags).intValue();
                BackButtonShortcutPickerSheet_KtKt.BackButtonShortcutPickerSheet(this.items,
                        this.selectedKeys, this.onItemClick, this.onDismiss, currentComposer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) flags).intValue();
                JingleReposPageKt.RepoResultsSheet(this.items, this.selectedKeys,
                        this.onItemClick, this.onDismiss, currentComposer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
