/*
 * Re-invokes one of five composables when the Composer calls this as a two-argument function,
 * passing the captured arguments. Variants 0 to 3 forward first, second, adjusted flags, the
 * composer and content cast to Function0. Every other variant treats content as
 * CanvasBoardGeometry and first and second as columns and rows. That branch also uses a different
 * argument order, with the flags last. The changed argument is only type-checked. The flags
 * actually passed on come from the captured flags field.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.JingleFoldersPageKt;
import app.audio.MusicPages;
import app.canvas.CanvasBoardGeometry;
import app.canvas.CanvasGridKt;
import app.settings.AppearanceSectionKt;

public final class ComposeAdapterLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The runtime type depends on variant: Function0 for 0 to 3, CanvasBoardGeometry otherwise. A
     * mismatch throws ClassCastException in invoke.
     */
    public Object content;
    public int first;
    public int second;
    /**
     * Captured changed-flags bits. invoke never passes them on unmodified.
     */
    public int flags;
    public final int variant;

    public ComposeAdapterLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object changedParam) {
        switch (this.variant) {
            case 0:
                int first = this.first;
                int second = this.second;
                kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) this.content;
                int flags = this.flags;
                Composer composer = (Composer) o;
                ((Integer) changedParam).getClass();
                // ORing in 1 sets bit 0 (flags 6 becomes 7), and updateChangedFlags then derives
                // the value the composable receives.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GameTopBarKt.GameTopBar(first, second, updateChangedFlags, composer, content);
                return kotlin.Unit.INSTANCE;
            case 1:
                int first1 = this.first;
                int second1 = this.second;
                kotlin.jvm.functions.Function0 content1 = (kotlin.jvm.functions.Function0) this.content;
                int flags1 = this.flags;
                Composer composer1 = (Composer) o;
                ((Integer) changedParam).getClass();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags1 | 1);
                AppearanceSectionKt.panelRow(first1, second1, updateChangedFlags1, composer1, content1);
                return kotlin.Unit.INSTANCE;
            case 2:
                int first2 = this.first;
                int second2 = this.second;
                kotlin.jvm.functions.Function0 content2 = (kotlin.jvm.functions.Function0) this.content;
                int flags2 = this.flags;
                Composer composer2 = (Composer) o;
                ((Integer) changedParam).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags2 | 1);
                JingleFoldersPageKt.FolderLink(first2, second2, updateChangedFlags2, composer2, content2);
                return kotlin.Unit.INSTANCE;
            case 3:
                int first3 = this.first;
                int second3 = this.second;
                kotlin.jvm.functions.Function0 content3 = (kotlin.jvm.functions.Function0) this.content;
                int flags3 = this.flags;
                Composer composer3 = (Composer) o;
                ((Integer) changedParam).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags3 | 1);
                MusicPages.jingleLink(first3, second3, updateChangedFlags3, composer3, content3);
                return kotlin.Unit.INSTANCE;
            default:
                // Any variant outside 0 to 3, including negative ones, lands here. Note that the
                // argument order differs from the branches above.
                CanvasBoardGeometry layout2 = (CanvasBoardGeometry) this.content;
                int columns = this.first;
                int rows = this.second;
                int flags4 = this.flags;
                Composer composer4 = (Composer) o;
                ((Integer) changedParam).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags4 | 1);
                CanvasGridKt.CanvasGridCells(layout2, columns, rows, composer4, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
