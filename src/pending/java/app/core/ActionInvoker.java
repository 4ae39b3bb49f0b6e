/*
 * A no-argument callback that runs one of two methods on an AppsSortOrder, picked by an integer
 * kind fixed at construction. Each call returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home.AppsSortOrder;
import jr.brian.home.MainActivity;
import kotlinx.coroutines.flow.MutableSharedFlow;

// Calls one of the owner's actions, selected by kind.
public final class ActionInvoker implements Function0
{
    public final int kind;

    public ActionInvoker(AppsSortOrder owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    public AppsSortOrder owner;

    /**
     * This constructor leaves owner null, so it has to be assigned through the public field before
     * invoke is called.
     */
    public ActionInvoker(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
            {
                // Only kind 0 reads the video-events flow; after that it behaves like kinds 1 to
                // 10.
                MutableSharedFlow videoEvents = MainActivity.VIDEO_EVENTS_FLOW;
                owner.b();
                return Unit.INSTANCE;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                owner.b();
                return Unit.INSTANCE;
            // Every kind outside 0 to 10, negative values included, calls a() instead of b().
            default:
                owner.a();
                return Unit.INSTANCE;
        }
    }
}
