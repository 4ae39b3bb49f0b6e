/*
 * Restart callback for LibrarySystemsCollectionTile. It stores the shelf collection, repository,
 * click action, modifier, selection flag, weight, enabled flag and change flags, and replays them
 * in the tile's parameter order when invoked.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LibraryShelfPreviewLambda implements Function2 {
    public Function0 onAction;
    public GameCollection shelf;
    public boolean enabled;
    public LibraryRepository layout;
    public Modifier modifier;
    public float weight;
    public boolean selected;
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GameCollection shelf = this.shelf;
        LibraryRepository layout = this.layout;
        Function0 onAction = this.onAction;
        Modifier modifier = this.modifier;
        boolean selected = this.selected;
        float weight = this.weight;
        boolean enabled = this.enabled;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit ORed into the flags forces the restarted tile to run instead of being
        // skipped.
        LibrarySystemsCollectionsKt.LibrarySystemsCollectionTile(shelf, layout, onAction, modifier, selected, weight, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
