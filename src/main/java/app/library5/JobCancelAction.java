/*
 * A no-argument callback that cancels the stored job with no cause and returns Unit. Every variant
 * value reaches the same cancel call, so variant does not change the outcome.
 */
package app.library5;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class JobCancelAction implements Function0 {
    /**
     * Must be set before invoke; the constructor only fixes variant.
     */
    public Job job;

    public final int variant;

    public JobCancelAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        Job job = this.job;
        switch (this.variant) {
            case 0:
                job.cancel(null);
                break;
            case 1:
                job.cancel(null);
                break;
            case 2:
                job.cancel(null);
                break;
            default:
                job.cancel(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
