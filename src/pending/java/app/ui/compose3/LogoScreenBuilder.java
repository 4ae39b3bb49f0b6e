/*
 * Builds a lazy list by adding three items in a fixed order to the LazyListScope receiver: two
 * MediaSettingsCardLambda cards of kinds 0 and 1, then a DisplaySettingsCardLambda card. All three
 * share the settings store and visibleState, and each card gets its own MutableState. Only the
 * third card also gets the launcher, loadingState and delay. Each card object is wrapped by
 * composableLambdaInstance with a fixed key and tracking on, and the items use a null key and
 * content type.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core2.SettingsStore;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * List builder — adds three settings cards as items.
 */
public final class LogoScreenBuilder implements Function1 {
    public MutableState titleState;
    public SettingsStore viewModel;
    public State visibleState;
    public MutableState hintState;
    public MutableState errorState;
    public ManagedActivityResultLauncher launcher;
    public MutableState loadingState;
    public long delay;

    @Override
    public Object invoke(Object $this) {
        // The receiver must be an LazyListScope; anything else throws ClassCastException.
        LazyListScope host = (LazyListScope) $this;

        MediaSettingsCardLambda firstCard = new MediaSettingsCardLambda(0);
        firstCard.state = titleState;
        firstCard.settingsStore = viewModel;
        firstCard.visibleState = visibleState;
        // The fence makes the field writes visible before the card is handed to the list, which
        // may run it later during composition.
        VarHandle.storeStoreFence();
        host.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(324551592, true, firstCard));

        MediaSettingsCardLambda secondCard = new MediaSettingsCardLambda(1);
        secondCard.state = hintState;
        secondCard.settingsStore = viewModel;
        secondCard.visibleState = visibleState;
        VarHandle.storeStoreFence();
        host.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1563963999, true, secondCard));

        // Only this card receives delay, which is copied by value when the builder runs.
        DisplaySettingsCardLambda displayCard = new DisplaySettingsCardLambda();
        displayCard.state = errorState;
        displayCard.settingsStore = viewModel;
        displayCard.visibleState = visibleState;
        displayCard.launcher = launcher;
        displayCard.loadingState = loadingState;
        displayCard.delay = delay;
        VarHandle.storeStoreFence();
        host.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1642085088, true, displayCard));

        return Unit.INSTANCE;
    }
}
