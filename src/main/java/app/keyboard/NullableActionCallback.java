/*
 * Adapts a stored Function0 into a callback that runs it and returns Unit.INSTANCE, discarding
 * whatever the action returns. The variant picks a switch case: variants 0, 21, 22, 24, 25 and 26
 * skip a null action, while every other variant calls it directly, and variant 15 also sets
 * ThemeUiState.initialized first. The action is read from the field on each call, so reassigning
 * it changes what the next invocation runs.
 */
package app.keyboard;

import app.filecache.ThemeUiState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NullableActionCallback implements Function0 {

    /**
     * Fixed at construction; values without their own case, such as 29 or a negative number, take
     * the default branch.
     */
    public final int variant;
    /**
     * May be null only for the guarded variants; in any other variant a null action throws
     * NullPointerException on invoke.
     */
    public Function0 action;

    public NullableActionCallback(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {

                Function0 a = this.action;

                // Null-guarded variants return Unit directly, which gives the same result as
                // breaking to the shared return at the end.
                if (a != null) a.invoke();

                return Unit.INSTANCE;
            }
            case 1: {

                Function0 action = this.action;
                // No null check here, so this variant relies on the caller having set action.
                action.invoke();
                break;
            }
            case 2: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 3: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 4: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 5: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 6: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 7: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 8: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 9: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 10: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 11: {

                Function0 f = this.action;
                f.invoke();
                break;
            }
            case 12: {

                Function0 f = this.action;
                f.invoke();
                break;
            }
            case 13: {

                Function0 f = this.action;
                f.invoke();
                break;
            }
            case 14: {

                Function0 f = this.action;
                f.invoke();
                break;
            }
            case 15: {

                // The flag is set before the action runs, so the action already sees it true, and
                // it stays true even if the action throws.
                ThemeUiState.initialized = true;

                Function0 f = this.action;
                f.invoke();
                break;
            }
            case 16: {

                Function0 onDoubleClick = this.action;
                onDoubleClick.invoke();
                break;
            }
            case 17: {

                Function0 onClick = this.action;
                onClick.invoke();
                break;
            }
            case 18: {

                Function0 onClick = this.action;
                onClick.invoke();
                break;
            }
            case 19: {

                Function0 onClick = this.action;
                onClick.invoke();
                break;
            }
            case 20: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 21: {

                Function0 onChooseNext = this.action;

                // Variants 21, 22, 24, 25 and 26 repeat the guard of variant 0, so a missing
                // handler turns the call into a no-op.
                if (onChooseNext != null) onChooseNext.invoke();

                return Unit.INSTANCE;
            }
            case 22: {

                Function0 onSubmit = this.action;

                if (onSubmit != null) onSubmit.invoke();

                return Unit.INSTANCE;
            }
            case 23: {

                Function0 onRefresh = this.action;
                // Variant 23 sits among guarded cases but has no null check.
                onRefresh.invoke();
                break;
            }
            case 24: {

                Function0 action = this.action;

                if (action != null) action.invoke();

                return Unit.INSTANCE;
            }
            case 25: {

                Function0 onDismissRequest = this.action;

                if (onDismissRequest != null) onDismissRequest.invoke();

                return Unit.INSTANCE;
            }
            case 26: {

                Function0 a = this.action;

                if (a != null) a.invoke();

                return Unit.INSTANCE;
            }
            case 27: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
            case 28:{

                Function0 action = this.action;
                action.invoke();
                break;
            }
            default: {

                Function0 action = this.action;
                action.invoke();
                break;
            }
        }
        // Every unguarded case breaks to here, so the action's own return value never reaches the
        // caller.
        return Unit.INSTANCE;
    }

}
