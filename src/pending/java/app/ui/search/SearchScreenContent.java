/*
 * Fills a lazy list with the screen's three settings sections: two SettingsSectionLambda items
 * followed by one DisplaySettingsSectionContent item. The order they are added in is the order
 * they appear in the list. Each section gets the settings loader and the shared view-model state,
 * plus its own MutableState. The last one also gets the activity-result launcher, a fourth state
 * and the long value. The captured values are copied into new section objects each time the list
 * content is built.
 */
package app.ui.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import app.launcher.SettingsLoader;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

public final class SearchScreenContent implements Function1 {
    public MutableState $state;
    public SettingsLoader $settingsRepository;
    public State $viewModelState;
    public MutableState $state$1;
    public MutableState $state$2;
    public ManagedActivityResultLauncher $appLookup;
    public MutableState $state$3;
    public long $labelWidthDp;

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableState = this.$state;
        SettingsLoader settingsLoader = this.$settingsRepository;
        State state = this.$viewModelState;
        MutableState mutableState2 = this.$state$1;
        MutableState mutableState3 = this.$state$2;
        ManagedActivityResultLauncher appInfoHolder = this.$appLookup;
        MutableState mutableState4 = this.$state$3;
        long j = this.$labelWidthDp;
        LazyListScope composeScope = (LazyListScope) obj;
        // A null scope throws NullPointerException before any item is added.
        composeScope.getClass();
        // Variant 1 goes first with the first state; variant 0 follows with the second.
        SettingsSectionLambda sectionLambda = new SettingsSectionLambda(1);
        sectionLambda.state = mutableState;
        sectionLambda.settingKey = settingsLoader;
        sectionLambda.settingDescription = state;
        VarHandle.storeStoreFence();
        // Mask 3 leaves key and content type at their defaults, so items are keyed by position,
        // and inserting an item earlier shifts the keys of the ones after it. Passing true makes
        // the lambda tracked, so it can recompose on its own when the state it reads changes.
        LazyListScope.item$default(composeScope, null, null, ComposableLambdaKt.composableLambdaInstance(324551592, true, sectionLambda), 3, null);
        SettingsSectionLambda sectionLambda2 = new SettingsSectionLambda(0);
        sectionLambda2.state = mutableState2;
        sectionLambda2.settingKey = settingsLoader;
        sectionLambda2.settingDescription = state;
        VarHandle.storeStoreFence();
        LazyListScope.item$default(composeScope, null, null, ComposableLambdaKt.composableLambdaInstance(1563963999, true, sectionLambda2), 3, null);
        // Receives the third and fourth states, the launcher and the long value. All are set
        // before the fence that publishes the object.
        DisplaySettingsSectionContent displaySettingsSectionContent = new DisplaySettingsSectionContent();
        displaySettingsSectionContent.sectionState = mutableState3;
        displaySettingsSectionContent.settingsState = settingsLoader;
        displaySettingsSectionContent.viewModelState = state;
        displaySettingsSectionContent.navigationHandler = appInfoHolder;
        displaySettingsSectionContent.scrollState = mutableState4;
        displaySettingsSectionContent.rowHeight = j;
        VarHandle.storeStoreFence();
        LazyListScope.item$default(composeScope, null, null, ComposableLambdaKt.composableLambdaInstance(1642085088, true, displaySettingsSectionContent), 3, null);
        return Unit.INSTANCE;
    }
}
