/*
 * Renders one of two small text blocks for a scope lambda, chosen by the final kind, from the
 * public fields count and duration set by the creator. Kind 0 shows a bold 24 sp label built from
 * count. Any other kind shows a game-count stat and, when duration is positive, a play-time stat,
 * and may skip itself on recomposition. In kind 0 the long duration sits in Text's color position,
 * so the same field holds a color there and a play time in the other body.
 */
package app.ui;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import brian.home.R;

import app.library5.NowSystemUi;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.TextKt;

/**
 * Three-argument composable lambda bodies; {@code kind} selects the body.
 */
public final class StatsComposable implements Function3 {

    public final int kind;
    public int count;
    public long duration;

    public StatsComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Null check on the scope only; kind 0 has no skip check, so its text is emitted
                // on every call.
                scope.getClass();
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventStart(407293794, changed, -1,
                            "org.sample.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:258)");
                // Frame rate label, drawn in the captured color
                TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.monitor_fps_label, new Object[]{Integer.valueOf(this.count)}, composer, 0), null, this.duration, TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            default: {
                FlowRowScope scope = (FlowRowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // With changed 16, (16 & 17) is 16, so the first argument is false and a skipping
                // composer takes skipToGroupEnd, keeping the last output; with 17 the first
                // argument is true and the body runs.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(-419565219, changed, -1,
                                "org.sample.calvivio.library.NowCollectionStats.<anonymous> (NowCollectionView.kt:86)");
                    // count supplies both the shown number and the plural form that
                    // pluralStringResource picks.
                    NowSystemUi.stat(String.valueOf(this.count),
                            StringResources_androidKt.pluralStringResource(R.plurals.calvivio_now_stat_games, this.count, composer, 0), composer, 0);
                    // The play time stat is only shown once something has been played
                    if (this.duration > 0) {
                        // Each branch opens its own replace group with a distinct key, the empty
                        // one included, so when duration moves between 0 and a positive value the
                        // group is replaced rather than matched against the other branch; duration
                        // 0 shows one stat, duration 90 shows two.
                        composer.startReplaceGroup(-912466414);
                        NowSystemUi.stat(NowSystemUi.playtimeValue(this.duration, composer), StringResources_androidKt.stringResource(R.string.calvivio_now_stat_played, composer, 0), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-912355899);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else
                    composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }


}
