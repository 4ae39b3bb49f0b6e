/*
 * Wraps an ActionConsumer and an AppInfo as a Kotlin one-argument callback: invoke takes an
 * ActionEvent, hands the consumer the app's package name together with that event, and returns
 * Unit.
 */
package app.ui.compose;

import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards an ActionEvent to the handler with the target's package name. Every kind, including values
 * outside 0–6, takes the same path.
 */
public final class AppActionHandler implements Function1 {
    public final int kind;
    public ActionConsumer handler;
    public AppInfo target;

    /**
     * Chains to the one-argument constructor first because kind is final and is assigned only
     * there; the two references invoke needs are stored afterwards.
     */
    public AppActionHandler(ActionConsumer handler, AppInfo target, int action) {
        this(action);
        this.handler = handler;
        this.target = target;
    }

    /**
     * Sets only kind; handler and target remain null until assigned, and invoke dereferences both.
     */
    public AppActionHandler(int action) {
        this.kind = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unchecked cast: a non-ActionEvent argument throws ClassCastException before the consumer
        // is reached.
        ActionEvent it = (ActionEvent) obj;
        switch (this.kind) {
            case 0: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
            case 1: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
            case 2: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
            case 3: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
            case 4: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
            case 5: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
            case 6: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
            default: this.handler.perform(this.target.getPackageName(), it); return Unit.INSTANCE;
        }
    }
}
