/*
 * Turns a page index into a launched coroutine. invoke unboxes the Integer and starts a
 * PagerScrollContinuation on scope with the stored target and a variant number. It returns Unit
 * without waiting for that coroutine. The three constructors fix kind: an explicit kind, 3 for the
 * scope-and-target form, or 4 with both fields left null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import pager.AnimationState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Takes an Integer index and passes scope and a PagerScrollContinuation to BuildersKt.launch. The last
 * constructor number is the variant, and it does not always equal kind.
 */
public final class IndexedLaunchLambda implements Function1 {
    public final int kind;
    /**
     * May be null. Kinds 0 to 2 then skip the launch, while other kinds launch regardless.
     */
    public AnimationState target;
    /**
     * The scope the coroutine is launched into. It is a public field, so it can be assigned after
     * construction.
     */
    public CoroutineScope scope;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    AnimationState target = this.target;
                    CoroutineScope scope = this.scope;
                    // A non-Integer argument throws ClassCastException here, and null throws
                    // NullPointerException on unboxing.
                    int intValue = (Integer) value;
                    // With a null target, nothing is launched for kinds 0 to 2, and the method
                    // still returns Unit.
                    if (target != null) {
                        // Started with the default start mode and an empty extra context, so the
                        // coroutine inherits scope's context and is scheduled right away.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollContinuation(target, intValue, null, 0));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AnimationState target = this.target;
                    CoroutineScope scope = this.scope;
                    int intValue = (Integer) value;
                    if (target != null) {
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollContinuation(target, intValue, null, 1));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimationState target = this.target;
                    CoroutineScope scope = this.scope;
                    int intValue = (Integer) value;
                    if (target != null) {
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollContinuation(target, intValue, null, 2));
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CoroutineScope scope = this.scope;
                    AnimationState target = this.target;
                    int intValue = (Integer) value;
                    // Kind 3 passes variant 4, and this path has no null check on target.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollContinuation(target, intValue, null, 4));
                    break;
                }
            default:
                {
                    CoroutineScope scope = this.scope;
                    AnimationState target = this.target;
                    int intValue = (Integer) value;
                    // Any other kind, including the 4 set by the no-argument constructor, passes
                    // variant 5.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollContinuation(target, intValue, null, 5));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is taken as given: kinds 0 to 2 launch variants 0 to 2, kind 3 launches 4, and any
     * other kind launches 5.
     */
    public IndexedLaunchLambda(AnimationState target, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
    }

    /**
     * Fixes kind 3, which launches variant 4 without checking target.
     */
    public IndexedLaunchLambda(CoroutineScope scope, AnimationState target) {
        this.kind = 3;
        this.scope = scope;
        this.target = target;
    }

    /**
     * Fixes kind 4 and leaves target and scope null, so both must be assigned before invoke.
     */
    public IndexedLaunchLambda() {
        this.kind = 4;
    }
}
