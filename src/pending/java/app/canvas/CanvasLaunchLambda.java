/*
 * One-argument callback whose kind decides how the argument is read: kind 0 casts it to WidgetLike
 * and any other kind casts it to a Function1. Both paths run onStart first. Then, only when a page
 * is selected, they launch a coroutine in scope with the page index, the repository and the
 * channel holder. With no selection, onStart is the only effect.
 */
package app.canvas;

import app.canvas2.LauncherRepository;
import ui.components.apps.CanvasNoticeAction;
import app.systems2.TextHighlightLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Runs {@code onStart}, then launches the work for the selected page's index. */
public final class CanvasLaunchLambda implements Function1 {
    public final int kind;
    public JarnCanvasPage selection;
    public CoroutineScope scope;
    public LauncherRepository state;
    public ChannelHolder source;
    public Function0 onStart;

    public CanvasLaunchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                WidgetLike it = (WidgetLike) obj;
                // onStart runs even when no work is launched.
                this.onStart.invoke();
                // A null selection leaves num null, which skips the launch below.
                Integer num = this.selection != null ? this.selection.index : null;
                if (num != null) {
                    // launch returns at once; the work runs inside scope, so its cancellation and
                    // failure follow that scope and not this call.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextHighlightLambda(this.state, num, it, this.source, null, 13));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 component = (Function1) obj;
                this.onStart.invoke();
                if (this.selection != null) {
                    int slot3 = this.selection.index;
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CanvasNoticeAction(component, this.state, slot3, this.source, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
