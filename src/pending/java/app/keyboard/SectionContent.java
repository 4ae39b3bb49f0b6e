/*
 * Replays one of three now-playing composables, each given a NowPlayingInfo and three callbacks.
 * Kind 0 calls playerControlsRow, kind 1 calls playerArtworkCard, and any other kind calls
 * artworkOverlayContent. The composer comes from the first argument, and the second is checked
 * only as a non-null Integer.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher4.NowPlayingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int kind;
    /**
     * Passed as is to the selected composable, so it is not null-checked here.
     */
    public NowPlayingInfo state;
    public Function0 onFirst;
    public Function0 onSecond;
    public Function0 onThird;
    /**
     * Each branch ORs in bit 0 before updateChangedFlags, so the replayed composable always runs
     * instead of skipping.
     */
    public int changedFlags;

    public SectionContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Callbacks are passed in field order, onFirst then onSecond then onThird. Swapping
            // fields changes which action each control triggers.
            case 0:
                NowPlayingInfo nowPlayingInfo = this.state;
                Function0 function0 = this.onFirst;
                Function0 function02 = this.onSecond;
                Function0 function03 = this.onThird;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) obj2).intValue();
                ShadeNowPlayingPageKt.playerControlsRow(nowPlayingInfo, function0, function02, function03, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            // Kind 1 uses the same arguments but draws playerArtworkCard instead of the controls
            // row.
            case 1:
                NowPlayingInfo nowPlayingInfo2 = this.state;
                Function0 function04 = this.onFirst;
                Function0 function05 = this.onSecond;
                Function0 function06 = this.onThird;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) obj2).intValue();
                ShadeNowPlayingPageKt.playerArtworkCard(nowPlayingInfo2, function04, function05, function06, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
            // The default branch covers kind 2 and every other value.
            default:
                NowPlayingInfo nowPlayingInfo3 = this.state;
                Function0 function07 = this.onFirst;
                Function0 function08 = this.onSecond;
                Function0 function09 = this.onThird;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) obj2).getClass();
                ShadeNowPlayingPageKt.artworkOverlayContent(nowPlayingInfo3, function07, function08, function09, (Composer) obj, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
