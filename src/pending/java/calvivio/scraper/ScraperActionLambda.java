/*
 * No-argument action that computes a new ScraperWizard from the captured state and hands it to
 * callback, with kind choosing the rule. Kinds 1 and 2 advance only when the current step is
 * complete.
 */
package calvivio.scraper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class ScraperActionLambda implements Function0 {
    public Function1 callback;
    public ScraperWizard state;
    public final int kind;

    public ScraperActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                ScraperWizard state = this.state;
                // Advances only from the Test step when allowIncomplete is false. In every other
                // case the unchanged state is passed back, so the callback still runs.
                callback.invoke(state.step == SourceKind.Test && !state.allowIncomplete ? state.next() : state);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 action = this.callback;
                ScraperWizard state = this.state;
                action.invoke(state.isStepComplete() ? state.next() : state);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onChange = this.callback;
                ScraperWizard state = this.state;
                onChange.invoke(state.isStepComplete() ? state.next() : state);
                return Unit.INSTANCE;
            }
            default: {
                Function1 update = this.callback;
                ScraperWizard active = this.state;
                // Any kind above 2 passes a copy built by ScraperWizard.copy with an empty map and
                // true among its arguments.
                update.invoke(ScraperWizard.copy(active, null, false, false, null, null, null, null, null, MapsKt.emptyMap(), true, 2559));
                return Unit.INSTANCE;
            }
        }
    }
}
