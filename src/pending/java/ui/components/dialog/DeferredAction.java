/*
 * When invoked, starts one of three coroutines, chosen by kind, using values copied out of its
 * fields, and then runs a completion step at once without waiting for that coroutine. The fields
 * are untyped and are cast differently for each kind. Their contents must match the kind or a
 * ClassCastException is thrown.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import app.ui.compose.TextGridLoadSuspendLambda;
import app.launcher.AppTools;
import app.launcher.HiddenAppsPrefs;
import app.launcher.DataRepository;
import app.model2.AppInfo;
import app.home.WidgetViewModel;
import app.home.ResizeWidgetCoroutine;
import app.display.HandleState;
import app.widgets.PlacedWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredAction implements Function0 {
    /**
     * 0 launches a TextGridLoadSuspendLambda with AppTools and two strings and then invokes
     * onDone. 1 launches one with HiddenAppsPrefs and then dismisses a HandleState. Any other
     * value launches a ResizeWidgetCoroutine.
     */
    public final int kind;
    public Object scope;
    public Object onDone;
    public Object holder;
    public int index;
    public Object stateA;
    public Object stateB;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PlacedWidget placedWidget;
        WidgetViewModel widgetViewModel;
        int index;
        Function0 onDone;
        AppTools appTools;
        HiddenAppsPrefs hiddenAppsPrefs;
        CoroutineScope coroutineScope;
        Function0 function0;
        String s;
        String s2;
        State widthState;
        State heightState;
        HandleState handleState2;
        AppInfo appInfo;
        DataRepository dataRepository;
        switch (this.kind) {
            case 0: {
                coroutineScope = (CoroutineScope)this.scope;
                function0 = (Function0)this.onDone;
                appTools = (AppTools)this.holder;
                index = this.index;
                s = (String)this.stateA;
                s2 = (String)this.stateB;
                // The coroutine is only scheduled here, so onDone runs before the load can be
                // relied on to be finished.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextGridLoadSuspendLambda(appTools, index, s, s2, null, 2));
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                coroutineScope = (CoroutineScope)this.scope;
                // For this kind the onDone field holds a HandleState, which is dismissed after the
                // launch.
                handleState2 = (HandleState)this.onDone;
                hiddenAppsPrefs = (HiddenAppsPrefs)this.holder;
                index = this.index;
                appInfo = (AppInfo)this.stateA;
                dataRepository = (DataRepository)this.stateB;
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextGridLoadSuspendLambda(hiddenAppsPrefs, index, appInfo, dataRepository, null));
                handleState2.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                // Here scope holds the WidgetViewModel. The resize runs in its viewModelScope,
                // which ties it to the ViewModel's lifetime and not to the caller's.
                widgetViewModel = (WidgetViewModel)this.scope;
                placedWidget = (PlacedWidget)this.holder;
                index = this.index;
                onDone = (Function0)this.onDone;
                widthState = (MutableState)this.stateA;
                heightState = (MutableState)this.stateB;
                final int widgetId = placedWidget.id;
                // Width and height are read once at this point and must be Numbers. Later changes
                // to either state do not reach the resize that was already launched.
                final int intValue = ((Number) widthState.getValue()).intValue();
                final int intValue2 = ((Number) heightState.getValue()).intValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(widgetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResizeWidgetCoroutine(widgetViewModel, index, intValue, intValue2, widgetId, null));
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
