/*
 * Commits a seek and hides the progress UI. When duration is positive, invoke scales the current
 * progress fraction by duration and passes the result to onSeek as a Long, then sets the
 * visibility state to false either way. kind swaps the roles of the two state fields: kind 0 reads
 * progress from state and hides otherState, while any other kind reads a MutableFloatState from
 * otherState and hides state.
 */
package app.ui.compose;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgressReportAction implements Function0 {
    public final int kind;
    public MutableState state;
    public MutableState otherState;
    public long duration;
    public Function1 onSeek;

    public ProgressReportAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                long duration = this.duration;
                Function1 onSeek = this.onSeek;
                State progress = this.state;
                MutableState visible = this.otherState;
                // A zero or negative duration skips the seek but still hides.
                if (duration > 0) {
                    // The multiply is done in float and then truncated toward zero: progress 0.25
                    // with duration 200000 gives 50000.0f and seeks to 50000.
                    onSeek.invoke(Long.valueOf((long) (((Number) progress.getValue()).floatValue() * ((float) duration))));
                }
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                long duration = this.duration;
                Function1 onSeek = this.onSeek;
                // otherState must hold a MutableFloatState for this kind, or the cast throws
                // ClassCastException.
                FloatState progress = (MutableFloatState) this.otherState;
                MutableState visible = this.state;
                if (duration > 0) {
                    onSeek.invoke(Long.valueOf((long) (progress.getFloatValue() * ((float) duration))));
                }
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
