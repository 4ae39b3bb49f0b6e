/*
 * Composes one lazy-list item. When a drawer state is present, it shows drawer content inside
 * AnimatedVisibility, which is driven by the Boolean in showDrawer, slides vertically in and out
 * and is padded for the status bar. The captured fields are copied into locals first. The
 * size-change handler and the two slide offset functions are remembered across recompositions,
 * while a fresh DrawerContentLambda receives the captured values and becomes the animated content.
 * With no drawer state, it emits an empty group and nothing is shown.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class AppDrawerContentLambda implements Function4 {
    /**
     * Each field must be assigned before invoke runs; they are forwarded to DrawerContentLambda
     * under different names, for example onSizeChange becomes onSelect and onLongPress becomes
     * onDismiss.
     */
    public PagerState drawerState;
    public State showDrawer;
    public MutableIntState widthState;
    public int selectedPage;
    public Function0 onDismiss;
    public HandleState listState;
    public FocusRequester firstFocusRequester;
    public FocusRequester searchFocusRequester;
    public SnapshotStateMap itemSizes;
    public AppsSortOrder scope;
    public Function0 onItemClick;
    public Function1 onSizeChange;
    public long bounds;
    public Function0 onLongPress;
    public State highlightState;

    @Override
    public Object invoke(Object item, Object index, Object composer, Object params) {
        final PagerState drawerState = this.drawerState;
        final State showDrawer = this.showDrawer;
        final MutableIntState widthState = this.widthState;
        final int selectedPage = this.selectedPage;
        final Function0 onDismiss = this.onDismiss;
        final HandleState listState = this.listState;
        final FocusRequester firstFocusRequester = this.firstFocusRequester;
        final FocusRequester searchFocusRequester = this.searchFocusRequester;
        final SnapshotStateMap itemSizes = this.itemSizes;
        final AppsSortOrder scope = this.scope;
        final Function0 onItemClick = this.onItemClick;
        final Function1 onSizeChange = this.onSizeChange;
        final long bounds = this.bounds;
        final Function0 onLongPress = this.onLongPress;
        final State highlightState = this.highlightState;
        final LazyItemScope itemScope = (LazyItemScope) item;
        ((Integer) index).getClass();
        final Composer currentComposer = (Composer) composer;
        int i = ((Integer) params).intValue();
        // getClass on the item scope acts as a null check, throwing NullPointerException for a
        // null scope.
        itemScope.getClass();
        // Bits 1 and 128 of params carry the Compose change flags: when only 128 of them is set
        // the arguments count as unchanged and the composer may skip the group, while 129 or 0
        // makes the body run.
        if (!currentComposer.shouldExecute((i & 129) != 128, i & 1)) {
            currentComposer.skipToGroupEnd();
        } else {
            // The trace start here is paired with the trace end after both branches, so the two
            // checks must stay in step.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-404753675, i, -1, "com.example.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:216)");
            }
            // The two branches use different replace-group keys so the composer treats them as
            // separate groups when drawerState switches between null and non-null.
            if (drawerState != null) {
                currentComposer.startReplaceGroup(-2043401417);
                boolean visible = ((Boolean) showDrawer.getValue()).booleanValue();
                // rememberedValue returns the Empty marker only on first composition, so each
                // handler is built once; remembered slots are read in a fixed order, and
                // reordering these three blocks would hand one slot's value to another.
                Object enterFactory = currentComposer.rememberedValue();
                if (enterFactory == Composer.Companion.getEmpty()) {
                    enterFactory = new DispatchLambda(8);
                    currentComposer.updateRememberedValue(enterFactory);
                }
                EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically$default(null, (Function1) enterFactory, 1, null);
                Object exitFactory = currentComposer.rememberedValue();
                if (exitFactory == Composer.Companion.getEmpty()) {
                    exitFactory = new DispatchLambda(9);
                    currentComposer.updateRememberedValue(exitFactory);
                }
                ExitTransition exitTransition = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) exitFactory, 1, null);
                Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);

                Object sizeChangeHandler = currentComposer.rememberedValue();
                if (sizeChangeHandler == Composer.Companion.getEmpty()) {
                    MutableIntStateSetter widthSetter = new MutableIntStateSetter(6);
                    sizeChangeHandler = widthSetter;
                    widthSetter.state = widthState;
                    // The fence orders the write of widthState before the handler is published to
                    // the composer, so a reader never sees the handler without its state.
                    VarHandle.storeStoreFence();
                    currentComposer.updateRememberedValue(sizeChangeHandler);
                }
                Modifier modifier2 = OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1) sizeChangeHandler);
                // Unlike the remembered handlers, this object is rebuilt on every composition, so
                // it always carries the current captured values.
                DrawerContentLambda contentTransform = new DrawerContentLambda(1);
                contentTransform.state = drawerState;
                contentTransform.tabIndex = selectedPage;
                contentTransform.onSettingsClick = onDismiss;
                contentTransform.extra = listState;
                contentTransform.firstFocus = firstFocusRequester;
                contentTransform.secondFocus = searchFocusRequester;
                contentTransform.focusStates = itemSizes;
                contentTransform.layout = scope;
                contentTransform.onSecondAction = onItemClick;
                contentTransform.onSelect = onSizeChange;
                contentTransform.key = bounds;
                contentTransform.onDismiss = onLongPress;
                contentTransform.isEnabled = highlightState;
                VarHandle.storeStoreFence();

                // rememberComposableLambda keeps one composable lambda instance for this call site
                // and updates it with contentTransform, so the animated content follows new
                // captures without changing lambda identity.
                AnimatedVisibilityKt.AnimatedVisibility(visible, modifier2, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-758869662, true, contentTransform, currentComposer, 54), currentComposer, 200064, 16);
                currentComposer.endReplaceGroup();
            } else {
                currentComposer.startReplaceGroup(-2041302035);
                currentComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
