/*
 * Fills a lazy list with six items in a fixed order: a back row, a title, game selection content,
 * dialog content, then a label entry and a status entry that both use the nearby wallpaper view
 * model. Each item gets its own content object, whose fields are copied from this object's public
 * fields when invoke runs, so those fields must be assigned first. Every item is wrapped in a
 * composable lambda with its own fixed key, which lets Compose match the lambda across
 * recompositions; these keys must stay distinct from one another.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambda;
import ui.components.dialog.ScreenContent;
import app.core.GameSelectedCallback;
import app.locals.SettingsViewModel;
import app.home.NearbyWallpaperViewModel;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ComposableSectionsLambda implements Function1 {
    public Function0 onBack;
    public MutableState title;
    public Context context;
    public SettingsViewModel viewState;
    public MutableState selected;
    public MutableState pending;
    public MutableState dialogState;
    public NearbyWallpaperViewModel settings;
    public State label;
    public State status;

    @Override // Function1
    public final Object invoke(Object obj) {
        Function0 function0 = this.onBack;
        MutableState titleState = this.title;
        Context context = this.context;
        SettingsViewModel settingsViewModel = this.viewState;
        MutableState selectedState = this.selected;
        MutableState pendingState = this.pending;
        MutableState dialog = this.dialogState;
        NearbyWallpaperViewModel nearbyWallpaperViewModel = this.settings;
        State state = this.label;
        State state2 = this.status;
        LazyListScope lazyScope = (LazyListScope) obj;
        // Throws NullPointerException if no scope is passed, before any item is added.
        lazyScope.getClass();
        ComposeLambda backLambda = new ComposeLambda(9);
        backLambda.callback = function0;
        // The fence orders the field writes above before the object is handed to the list, so a
        // reader on another thread never sees the content object with unassigned fields.
        VarHandle.storeStoreFence();
        // Key and content type are both null, so items are told apart by position; inserting an
        // item before the others shifts the identity of every item after it.
        lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1821774554, true, backLambda));
        ScreenContent titleContent = new ScreenContent(17);
        titleContent.state = titleState;
        VarHandle.storeStoreFence();
        lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(542406851, true, titleContent));
        GameSelectedCallback gameContent = new GameSelectedCallback(13);
        gameContent.context = context;
        gameContent.viewModel = settingsViewModel;
        gameContent.selectedState = selectedState;
        gameContent.pendingState = pendingState;
        VarHandle.storeStoreFence();
        lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1061597022, true, gameContent));
        ScreenContent dialogContent = new ScreenContent(18);
        dialogContent.state = dialog;
        VarHandle.storeStoreFence();
        lazyScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1629366401, true, dialogContent));
        // Kind 1 renders from the label state and kind 0 below renders from the status state; both
        // share the same view model instance.
        ThemeShareContentLambda labelContent = new ThemeShareContentLambda(1);
        labelContent.viewModel = nearbyWallpaperViewModel;
        labelContent.state = state;
        VarHandle.storeStoreFence();
        lazyScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(25362528, true, labelContent));
        ThemeShareContentLambda statusContent = new ThemeShareContentLambda(0);
        statusContent.viewModel = nearbyWallpaperViewModel;
        statusContent.state = state2;
        VarHandle.storeStoreFence();
        lazyScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1578641345, true, statusContent));
        return Unit.INSTANCE;
    }
}
