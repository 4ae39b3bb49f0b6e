/*
 * Wraps a one-argument action as a no-argument function: invoke passes the stored AppInfo to the
 * stored action and returns Unit.
 */
package ui.components.dialog;

import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final int kind;

	public ActionInvoker(int input) {
		this.kind = input;
	}

	/**
	 * Set action before invoke; a null here makes invoke throw.
	 */
	public Function1 action;
	public AppInfo argument;

	@Override
    public final Object invoke() {
		switch(kind) {
			case 2:
				action.invoke(argument);
				break;
			case 1:
				action.invoke(argument);
				break;
			default:
				action.invoke(argument);
				break;
		}
		return Unit.INSTANCE;
	}
}
