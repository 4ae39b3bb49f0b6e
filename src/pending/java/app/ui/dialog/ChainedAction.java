/*
 * Runs a view-model action and then two callbacks, always in that order. Selector 0 calls
 * primaryAction, and any other selector calls secondaryAction; second and third run in both cases.
 * All three fields must be assigned before invoke, since none of them is null-checked here.
 */
package app.ui.dialog;

import app.providers.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
	public final int selector;
	public AppViewModel first;
	public Function0 second;
	public Function0 third;

	public ChainedAction(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0: {
				AppViewModel viewModel = this.first;
				Function0 secondAction = this.second;
				Function0 thirdAction = this.third;
				viewModel.primaryAction();
				secondAction.invoke();
				thirdAction.invoke();
				return Unit.INSTANCE;
			}
			default: {
				AppViewModel viewModel = this.first;
				Function0 secondAction = this.second;
				Function0 thirdAction = this.third;
				viewModel.secondaryAction();
				secondAction.invoke();
				thirdAction.invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
