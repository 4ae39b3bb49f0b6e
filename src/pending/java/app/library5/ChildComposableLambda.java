/*
 * Re-invocation lambda shared by two composables, chosen by kind. Kind 0 re-runs
 * LibraryFeedContent, and any other kind re-runs NowCoverShelf.nowCoverRow. The items, onClick and
 * onLongClick fields are loosely typed and cast differently per kind. The creator must therefore
 * store the types that match the kind, or invoke fails with a ClassCastException.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Function;

public final class ChildComposableLambda implements Function2 {
    public final int kind;
    public Object items;
    public float width;
    public float height;
    public Function onClick;
    public Function2 content;
    public Function onLongClick;
    public int flags;

    public ChildComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // In this branch items must be a List, and onClick and onLongClick must both be
            // Function1.
            default:
                List covers = (List) this.items;
                float paddingHorizontal = this.width;
                Function1 onClick = (Function1) this.onClick;
                Function1 onLongClick = (Function1) this.onLongClick;
                Function2 content = this.content;
                float coverHeight = this.height;
                int changedFlags = this.flags;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // nowCoverRow receives width right after the covers and height after content,
                // unlike the feed call, which passes width and height together.
                NowCoverShelf.nowCoverRow(covers, paddingHorizontal, onClick, onLongClick, content, coverHeight, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 0:
                // In this branch items must be a LibraryFeed, onClick a Function0 and onLongClick
                // a Function2.
                LibraryFeed selected = (LibraryFeed) this.items;
                float width = this.width;
                float height = this.height;
                Function0 onClick2 = (Function0) this.onClick;
                Function2 sectionContent = this.content;
                Function2 onLongClick2 = (Function2) this.onLongClick;
                int feedFlags = this.flags;
                Composer feedComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // As elsewhere, the saved flags get bit 1 set before updateChangedFlags.
                LibraryFeedContentKt.LibraryFeedContent(selected, width, height, onClick2, sectionContent, onLongClick2, feedComposer, RecomposeScopeImplKt.updateChangedFlags(feedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
