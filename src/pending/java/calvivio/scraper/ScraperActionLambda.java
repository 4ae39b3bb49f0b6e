package calvivio.scraper;

import kotlin.Unit;

/**
 * Wizard actions that hand the next state to callback; callback always gets a state, either
 * advanced or the same one.
 */
public final class ScraperActionLambda implements jc.a_2 {
    public jc.c_2 callback;
    public ScraperWizard state;
    public final int kind;

    public ScraperActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                jc.c_2 callback = this.callback;
                ScraperWizard state = this.state;
                // From the Test step, the wizard advances only when allowIncomplete is false;
                // otherwise the state is passed back unchanged.
                callback.invoke(state.step == SourceKind.Test && !state.allowIncomplete ? state.next() : state);
                return Unit.INSTANCE;
            }
            case 1: {
                jc.c_2 action = this.callback;
                ScraperWizard state = this.state;
                // Advances only when the current step is complete.
                action.invoke(state.isStepComplete() ? state.next() : state);
                return Unit.INSTANCE;
            }
            case 2: {
                jc.c_2 onChange = this.callback;
                ScraperWizard state = this.state;
                onChange.invoke(state.isStepComplete() ? state.next() : state);
                return Unit.INSTANCE;
            }
            default: {
                jc.c_2 update = this.callback;
                ScraperWizard active = this.state;
                update.invoke(ScraperWizard.copy(active, null, false, false, null, null, null, null, null, wb.z_2.b, true, 2559));
                return Unit.INSTANCE;
            }
        }
    }
}
