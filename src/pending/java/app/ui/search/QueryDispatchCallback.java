/*
 * One-argument callback tied to a view model. With caseIndex 0 it writes a new search string into
 * the view model's query StateFlow. With any other index it acts as a DisposableEffect body and
 * returns a DisposeDispatcher that targets the same view model. The holder field must be set
 * before invoke.
 */
package app.ui.search;

import androidx.compose.runtime.DisposableEffectScope;

import app.pritenex.PriteNexViewModel;
import app.ui.DisposeDispatcher;
import java.lang.invoke.VarHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Updates the search query (case 0) or creates the dispose handler of a DisposableEffect.
 */
public final class QueryDispatchCallback implements Function1 {
    public PriteNexViewModel holder;
    public final int caseIndex;

    public QueryDispatchCallback(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
            {
                String query = (String) value;
                // Throws NullPointerException on a null query before the flow is touched.
                query.getClass();
                PriteNexViewModel viewModel = this.holder;
                MutableStateFlow queryFlow = viewModel.state.query;
                queryFlow.getClass();
                queryFlow.setValue(query);
                return Unit.INSTANCE;
            }
            default:
            {
                DisposableEffectScope effectScope = (DisposableEffectScope) value;
                effectScope.getClass();
                // The dispatcher is built and its target assigned before the fence, so it is
                // complete when returned as the effect's dispose result.
                DisposeDispatcher dispatcher = new DisposeDispatcher(15);
                PriteNexViewModel viewModel = this.holder;
                dispatcher.target = viewModel;
                VarHandle.storeStoreFence();
                return dispatcher;
            }
        }

    }
}
