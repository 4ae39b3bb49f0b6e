package app.keyboard;

import app.filecache.ThemeUiState;

import jc.a_2;
import kotlin.Unit;

/**
 * Runs a stored action that takes no arguments. Only variants 0, 21, 22, 24, 25 and 26 accept a
 * null action. Every other variant, including values above 28, throws a NullPointerException when
 * action is unset.
 */
public final class NullableActionCallback implements a_2 {

    public final int variant;
    public a_2 action;

    public NullableActionCallback(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {

                a_2 a = this.action;

                // The null-checked variants return here instead of reaching the shared return
                // below. The result is the same either way.
                if (a != null) a.invoke();

                return Unit.INSTANCE;
            }
            case 1: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 2: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 3: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 4: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 5: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 6: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 7: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 8: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 9: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 10: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 11: {

                a_2 f = this.action;
                f.invoke();
                break;
            }
            case 12: {

                a_2 f = this.action;
                f.invoke();
                break;
            }
            case 13: {

                a_2 f = this.action;
                f.invoke();
                break;
            }
            case 14: {

                a_2 f = this.action;
                f.invoke();
                break;
            }
            case 15: {

                // The flag is set before the action runs, so it stays true even if the action
                // throws.
                ThemeUiState.initialized = true;

                a_2 f = this.action;
                f.invoke();
                break;
            }
            case 16: {

                a_2 onDoubleClick = this.action;
                onDoubleClick.invoke();
                break;
            }
            case 17: {

                a_2 onClick = this.action;
                onClick.invoke();
                break;
            }
            case 18: {

                a_2 onClick = this.action;
                onClick.invoke();
                break;
            }
            case 19: {

                a_2 onClick = this.action;
                onClick.invoke();
                break;
            }
            case 20: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 21: {

                a_2 onChooseNext = this.action;

                if (onChooseNext != null) onChooseNext.invoke();

                return Unit.INSTANCE;
            }
            case 22: {

                a_2 onSubmit = this.action;

                if (onSubmit != null) onSubmit.invoke();

                return Unit.INSTANCE;
            }
            case 23: {

                a_2 onRefresh = this.action;
                onRefresh.invoke();
                break;
            }
            case 24: {

                a_2 action = this.action;

                if (action != null) action.invoke();

                return Unit.INSTANCE;
            }
            case 25: {

                a_2 onDismissRequest = this.action;

                if (onDismissRequest != null) onDismissRequest.invoke();

                return Unit.INSTANCE;
            }
            case 26: {

                a_2 a = this.action;

                if (a != null) a.invoke();

                return Unit.INSTANCE;
            }
            case 27: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
            case 28:{

                a_2 action = this.action;
                action.invoke();
                break;
            }
            // Any value not listed, negative ones included, calls the action with no null check.
            default: {

                a_2 action = this.action;
                action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
