/*
 * Sets a boolean MutableState to a fixed value when run as a coroutine body. Branch 3 writes true
 * and every other branch writes false. create copies the state and branch into a new instance, and
 * invoke runs that copy at once and returns its result, which is Unit on every path.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import app.ui.search.ComposeItemData;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes a fixed boolean into {@code state}; {@code branch} selects the call site.
 */
public final class SettingsFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The shared Compose state written by each branch. It must be non-null, or the write throws
     * NullPointerException.
     */
    public final MutableState<Boolean> state;
    /**
     * Branches 0 to 6 are handled explicitly, and only branch 3 writes a different value.
     */
    public final int branch;

    /**
     * The branch number is stored unchecked. A value outside 0 to 6 still runs the default body,
     * and create turns it into 6; for example, branch 9 becomes 6 on the first copy.
     */
    public SettingsFlowCollector(MutableState<Boolean> state, Continuation continuation, int i) {
        super(2, continuation);
        this.branch = i;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same state object, so writes from the copy reach whatever observes
        // the original state.
        switch (this.branch) {
            case 0:
                return new SettingsFlowCollector(this.state, continuation, 0);
            case 1:
                return new SettingsFlowCollector(this.state, continuation, 1);
            case 2:
                return new SettingsFlowCollector(this.state, continuation, 2);
            case 3:
                return new SettingsFlowCollector(this.state, continuation, 3);
            case 4:
                return new SettingsFlowCollector(this.state, continuation, 4);
            case 5:
                return new SettingsFlowCollector(this.state, continuation, 5);
            default:
                return new SettingsFlowCollector(this.state, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Nothing is suspended here, so the value returned is the copy's final Unit.
        switch (this.branch) {
            case 0:
                return ((SettingsFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingsFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SettingsFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SettingsFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SettingsFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SettingsFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingsFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.branch) {
            case 0:
                // The failure check comes before the write, so a failed resume leaves the state
                // unchanged.
                HomeUtils.throwIfFailure(obj);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            case 1:
                HomeUtils.throwIfFailure(obj);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            case 2:
                HomeUtils.throwIfFailure(obj);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            case 3:
                HomeUtils.throwIfFailure(obj);
                ((MutableState) this.state).setValue(Boolean.TRUE);
                break;
            case 4:
                HomeUtils.throwIfFailure(obj);
                // Reading ComposeItemData.items first ensures that class is initialized before the
                // state is set to false.
                Set set = ComposeItemData.items;
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            case 5:
                HomeUtils.throwIfFailure(obj);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            default:
                // Covers branch 6 and any number outside 0 to 5, all of which write false.
                HomeUtils.throwIfFailure(obj);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
