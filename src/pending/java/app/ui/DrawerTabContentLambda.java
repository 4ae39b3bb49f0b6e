/*
 * Renders a drawer panel as one lazy list item, taking the item scope, item index, Composer and
 * change flags. Only when drawerState is non-null does it show the drawer content inside
 * AnimatedVisibility, driven by isDrawerOpen. Entry and exit slide vertically, the panel is padded
 * below the status bar, and its measured size is reported into widthPx. The captured fields are
 * copied into a DrawerContentLambda that draws the actual content, so they must all be set before
 * invoke.
 */
package app.ui;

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

import app.coroutines.ToggleViewModel;
import app.scroll.HapticSelectionState;
import app.windowing.Mapper1;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import kotlin.Unit;

public final class DrawerTabContentLambda implements Function4 {
    public FocusRequester listFocus;
    public SnapshotStateMap expandedMap;
    public FocusRequester searchFocus;
    public long lastTimestamp;
    public Function0 onSelectTab;
    public MutableIntState widthPx;
    public Function0 onDismiss;
    public ToggleViewModel listState;
    public HapticSelectionState searchState;
    public Function1 contentHolder;
    public State isDrawerOpen;
    public PagerState drawerState;
    public Function0 onNavigate;
    public int selectedIndex;
    public State isAtTop;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerState drawerState = this.drawerState;
        State isDrawerOpen = this.isDrawerOpen;
        MutableIntState widthPx = this.widthPx;
        int selectedIndex = this.selectedIndex;
        Function0 onSelectTab = this.onSelectTab;
        HapticSelectionState searchState = this.searchState;
        FocusRequester searchFocus = this.searchFocus;
        FocusRequester listFocus = this.listFocus;
        SnapshotStateMap expandedMap = this.expandedMap;
        ToggleViewModel listState = this.listState;
        Function0 onDismiss = this.onDismiss;
        Function1 contentHolder = this.contentHolder;
        long lastTimestamp = this.lastTimestamp;
        Function0 onNavigate = this.onNavigate;
        State isAtTop = this.isAtTop;
        LazyItemScope itemScope = (LazyItemScope) obj;
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        itemScope.getClass();
        // The body runs unless the composer allows skipping. The first argument is false only when
        // the masked flags equal 128: for example, changed = 128 gives false, while changed = 129
        // gives true.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-404753675, changed, -1, "com.example.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:215)");
            }
            // Each branch opens and closes its own replace group with a distinct key. Switching
            // between a present and an absent drawerState therefore replaces that slice of the
            // composition instead of misreading its slots.
            if (drawerState != null) {
                composer.startReplaceGroup(-2043401417);
                boolean booleanValue = (Boolean) isDrawerOpen.getValue();
                Object enterOffset = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // Empty means the slot has no remembered value yet, so the offset mapper is
                // created once and then reused. Remembered slots are read by position, so the
                // order of these rememberedValue calls must stay the same on every pass.
                if (enterOffset == companion.getEmpty()) {
                    enterOffset = new Mapper1(3);
                    composer.updateRememberedValue(enterOffset);
                }
                // The default mask 1 makes the call ignore the null first argument and use its
                // default animation spec.
                EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically$default(null, (Function1) enterOffset, 1, null);
                Object exitOffset = composer.rememberedValue();
                if (exitOffset == companion.getEmpty()) {
                    exitOffset = new Mapper1(4);
                    composer.updateRememberedValue(exitOffset);
                }
                ExitTransition exitTransition = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) exitOffset, 1, null);
                Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
                // The size callback writes into widthPx and is remembered once
                Object sizeCallback = composer.rememberedValue();
                if (sizeCallback == companion.getEmpty()) {
                    IntStateSetters intStateSetters = new IntStateSetters(0);
                    sizeCallback = intStateSetters;
                    intStateSetters.state = widthPx;
                    // Makes the setter's state field visible before the object is stored in the
                    // composer.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(sizeCallback);
                }
                Modifier sizedModifier = OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1) sizeCallback);
                // A fresh content lambda is built on every pass. rememberComposableLambda keeps
                // one instance for its key and updates it with this block, so the latest captures
                // reach the drawer content.
                DrawerContentLambda drawerContentLambda = new DrawerContentLambda(0);
                drawerContentLambda.drawerState = drawerState;
                drawerContentLambda.selectedIndex = selectedIndex;
                drawerContentLambda.onSelectTab = onSelectTab;
                drawerContentLambda.searchState = searchState;
                drawerContentLambda.searchFocus = searchFocus;
                drawerContentLambda.listFocus = listFocus;
                drawerContentLambda.expandedMap = expandedMap;
                drawerContentLambda.listState = listState;
                drawerContentLambda.onDismiss = onDismiss;
                drawerContentLambda.contentHolder = contentHolder;
                drawerContentLambda.lastTimestamp = lastTimestamp;
                drawerContentLambda.onNavigate = onNavigate;
                drawerContentLambda.isAtTop = isAtTop;
                VarHandle.storeStoreFence();
                // Visibility follows the isDrawerOpen value read above. The default mask 16 leaves
                // the fifth parameter, the null label, at its default.
                AnimatedVisibilityKt.AnimatedVisibility(booleanValue, sizedModifier, enterTransition, exitTransition, null,
                        (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-758869662, true, drawerContentLambda, composer, 54), composer,
                        200064, 16);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2041302035);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the previous output of this item is kept unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
