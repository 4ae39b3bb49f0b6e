/*
 * A four-argument suspend block that turns a saved record plus two booleans into a
 * JarnPreviewState through PromptManager.buildState. invoke copies the three inputs into a fresh
 * instance bound to the given continuation and runs it at once. The body never suspends, so the
 * built state is returned directly rather than a suspension marker.
 */
package app.preview;

import brirevan.helpers.HomeUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

public final class PromptUpdateLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public JarnPreviewSaved state;
    public boolean showOnStart;
    public boolean forceShow;
    public final PromptManager owner;

    public PromptUpdateLambda(PromptManager owner, Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object state, Object showOnStart, Object forceShow, Object continuation) {
        JarnPreviewSaved state1 = (JarnPreviewSaved) state;
        // Unboxing throws NullPointerException on a null argument and ClassCastException if the
        // argument is not a Boolean.
        boolean showOnStart1 = (Boolean) showOnStart;
        boolean forceShow1 = (Boolean) forceShow;
        Continuation continuation1 = (Continuation) continuation;
        PromptUpdateLambda copy = new PromptUpdateLambda(this.owner, continuation1);
        copy.state = state1;
        copy.showOnStart = showOnStart1;
        copy.forceShow = forceShow1;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JarnPreviewSaved state1 = this.state;
        boolean showOnStart1 = this.showOnStart;
        boolean forceShow1 = this.forceShow;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(result);
        // Either flag alone forces tried. For example, showOnStart=false and forceShow=true give
        // override=true, so the built state reads tried even when the record does not.
        boolean shouldShow = showOnStart1 || forceShow1;
        return this.owner.buildState(state1, shouldShow);
    }
}
