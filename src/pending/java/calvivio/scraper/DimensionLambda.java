/*
 * Restart callback for composables that take one float plus changed flags. The creator fills size
 * and flags. When it is invoked with a composer and an Integer, kind picks which composable is
 * called again with the stored float.
 */
package calvivio.scraper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.keyboard.SwapTransitionKt;

import app.settings2.JarnSettingsPreviewKt;

import search.ComposeItemData;

import ui.frontend.SystemGridKt;

import app.ui.settings.ColorStepperRowsKt;

import app.faq.JarnMonitorPanelKt;

import app.library5.ResumeComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DimensionLambda implements Function2 {
    /**
     * Passed unchanged as the first argument of whichever composable kind selects.
     */
    public float size;
    /**
     * Changed flags from the original call. Each branch ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public int flags;
    /**
     * Fixed at construction, so one instance always replays the same function.
     */
    public final int kind;

    public DimensionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The switch reads the final kind on each call, so one class serves eight targets. size
        // and flags are read at call time, so values written after construction are the ones the
        // replay uses.
        switch (this.kind) {
            // Kind 0 replays progressBar, 1 Scrim, 2 PreviewContent, 3 itemDivider, 4
            // systemSkeletonTile, 5 ChannelTrack, 6 MonitorBar, and 7 and any higher kind both
            // replay showAlsoRecent.
            case 0: {
                float label = this.size;
                int flags = this.flags;
                // Both arguments are cast before use: arg0 must be a Composer and arg1 an Integer,
                // which is unboxed and dropped. A wrong type throws ClassCastException before the
                // composable runs, and every case repeats these steps.
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Example: with size 0.5 and flags 0, this calls progressBar(0.5, composer,
                // updateChangedFlags(1)).
                ScraperStatusPageKt.progressBar(label, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                float alpha = this.size;
                int changed = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SwapTransitionKt.Scrim(alpha, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                float panelWidth = this.size;
                int flags = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                JarnSettingsPreviewKt.PreviewContent(panelWidth, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                float gap = this.size;
                int flags = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ComposeItemData.itemDivider(gap, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                float radius = this.size;
                int flags = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SystemGridKt.SystemSkeletonTile(radius, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                float channel = this.size;
                int flags = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ColorStepperRowsKt.ChannelTrack(channel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                float percentFree = this.size;
                int flags = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                JarnMonitorPanelKt.MonitorBar(percentFree, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                float gapDp = this.size;
                int flags = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ResumeComposables.showAlsoRecent(gapDp, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Negative kinds also land here.
            default: {
                float dp = this.size;
                int flags = this.flags;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Makes the same call as kind 7, so for example kind 9 with size 8 draws
                // showAlsoRecent with 8.
                ResumeComposables.showAlsoRecent(dp, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
