/*
 * Serves two roles picked by kind: 0 forwards a text to the view model's repository client, and
 * any other value builds a DisposeAction whose target is the same view model.
 */
package app.ui.compose3;

import androidx.compose.runtime.DisposableEffectScope;

import app.core.DisposeAction;
import app.viewmodel.UpdateDialogViewModel;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposableEffectAction implements Function1 {
    public UpdateDialogViewModel viewModel;
    public final int kind;

    public DisposableEffectAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                // getClass acts as a null check, so a null text throws before anything is sent.
                text.getClass();
                this.viewModel.repository.client.send(null, text);
                return Unit.INSTANCE;
            default:
                ((DisposableEffectScope) obj).getClass();
                DisposeAction disposeAction = new DisposeAction(8);
                disposeAction.target = this.viewModel;
                // The fence orders the target write before the new object is returned and
                // published.
                VarHandle.storeStoreFence();
                return disposeAction;
        }
    }
}
