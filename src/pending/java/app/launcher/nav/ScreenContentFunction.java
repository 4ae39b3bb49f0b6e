/*
 * Supplies the body of one navigation destination as a Compose function of (Composer, changed
 * bits), with the destination picked by a fixed screen index. The owner assigns navState and state
 * before the composer calls invoke. On each call, the chosen case either lets the composer skip
 * the group or runs it inside optional trace markers. When it runs, it fetches a callback object
 * cached in the composition, rebuilds it when navState is a new instance or nothing is cached yet,
 * and passes it to that destination's screen function. Index 5 caches two objects in sequence, and
 * indexes outside 0 to 8 fall through to the FAQ screen.
 */
package app.launcher.nav;

import app.ui.CrashLogsScreenKt;
import app.ui.TransitionAnimationScreenKt;
import app.ui.screens.MonitorScreenKt;
import app.ui.GamePadScreens;
import app.ui.KonfettiEditorScreenKt;
import app.ui.VolumeControlsUi;
import app.ui.FaqScreen;
import app.ui.RecentAppsScreen;
import app.ui.TrackpadScreen;
import app.ui.LandatroAction;
import app.landatro.LandatroScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** Composable content of a navigation destination, chosen by {@link #screenIndex}. */
public final class ScreenContentFunction implements Function2 {
    /**
     * Fixed at construction and read on every invoke. The values 0 to 8 pick the screens in switch
     * order, and any other value, negative ones included, takes the default branch to FaqScreen.
     */
    public final int screenIndex;
    /**
     * Public and not set by the constructor, so whoever builds the object must assign it before
     * the first composition. It is the only input checked with changedInstance, so replacing it
     * with a different instance makes the next executed pass build a fresh callback.
     */
    public NavController navState;
    /**
     * Handed to every callback object built below but never checked for change itself. A new state
     * object alone leaves an already cached callback holding the earlier one until navState
     * changes or the slot is empty.
     */
    public MutableState state;

    /**
     * Only the index is taken here; both state fields stay null until the owner assigns them.
     */
    public ScreenContentFunction(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * p1 must be the Composer and p2 a boxed Integer of changed bits. A null p2 fails when
     * unboxed, and any other type throws ClassCastException. Every branch returns Unit.INSTANCE,
     * the Kotlin unit value that Function2 callers expect.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each case copies the two fields into locals first, so a callback built in this pass
        // holds the values read at the start of the call.
        switch (this.screenIndex) {
            case 0: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                // The composer decides whether to run the body. With p2 = 2 the low two bits equal
                // 0b10, so the first argument is false and flag bit 0 is 0, which lets the
                // composer skip if skipping is allowed. With p2 = 0 the first argument is true,
                // which asks for the body to run.
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers are emitted only while a trace is active, and the integer
                        // key and label identify this group. The end marker below is guarded by
                        // the same check, so start and end stay paired.
                        ComposerKt.traceEventStart(-890640900, intValue, -1, "com.example.home.ui.navigation.konfettiEditorScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:717)");
                    }
                    // changedInstance compares navState by identity with the value in its slot and
                    // records it. It runs before rememberedValue, so both slot reads happen in the
                    // same order on every pass.
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    // The object is rebuilt when navState changed, or on the first composition,
                    // where the slot still holds the Empty sentinel. Otherwise the instance from
                    // the previous pass is reused unchanged.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // ForwardingLambda is created with 12 here, while other cases use 18, 24,
                        // 14, 22 and 8. In every case its two fields receive the same navState and
                        // state pair.
                        rememberedValue = new ForwardingLambda(12);
                        ((ForwardingLambda) rememberedValue).settings = navState;
                        ((ForwardingLambda) rememberedValue).dialogVisible = state;
                        // The fence orders the two field writes before the store that publishes
                        // the object into the composition, so a reader that sees the reference
                        // also sees both fields set.
                        VarHandle.storeStoreFence();
                        // Once stored, later passes with the same navState get this exact
                        // instance, so the argument handed to the screen stays stable.
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The cached object is cast to Function0, so the class built above must implement
                    // it or this throws ClassCastException. The trailing 0 passes no changed bits,
                    // so the screen checks its own inputs.
                    KonfettiEditorScreenKt.konfettiEditorScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the composer keeps this group's earlier output and moves past
                    // it. The screen is not called and the cached callback is left as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 1 repeats the steps of index 0 with its own trace key, a ForwardingLambda
            // built with 18, and CrashLogsScreen as the target.
            case 1: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-378025387, intValue, -1, "com.example.home.ui.navigation.crashLogsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:512)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ForwardingLambda(18);
                        ((ForwardingLambda) rememberedValue).settings = navState;
                        ((ForwardingLambda) rememberedValue).dialogVisible = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CrashLogsScreenKt.CrashLogsScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 2 uses ScreenAction, built with 5, whose fields are named controller and state
            // rather than settings and dialogVisible, and it calls MonitorScreen.
            case 2: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1136175175, intValue, -1, "com.example.home.ui.navigation.monitorScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:495)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenAction(5);
                        ((ScreenAction) rememberedValue).controller = navState;
                        ((ScreenAction) rememberedValue).state = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MonitorScreenKt.MonitorScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 3 builds ScreenAction with 2 and calls TransitionAnimationScreen; only the
            // constructor number and target differ from index 2.
            case 3: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1641894642, intValue, -1, "com.example.home.ui.navigation.transitionAnimationScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:658)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenAction(2);
                        ((ScreenAction) rememberedValue).controller = navState;
                        ((ScreenAction) rememberedValue).state = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    TransitionAnimationScreenKt.TransitionAnimationScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 4 is traced under its own label and calls GamePadScreens.GamePadScreen with a
            // ForwardingLambda built with 24.
            case 4: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(781882341, intValue, -1, "com.example.home.ui.navigation.talviVoScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:577)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ForwardingLambda(24);
                        ((ForwardingLambda) rememberedValue).settings = navState;
                        ((ForwardingLambda) rememberedValue).dialogVisible = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    GamePadScreens.GamePadScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 5 is the one case that needs two cached objects, a LandatroAction and a
            // ForwardingLambda, and both are keyed on navState.
            case 5: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-286182847, intValue, -1, "com.example.home.ui.navigation.landatroScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:734)");
                    }
                    // The first navState check and slot read belong to the action object. The
                    // labeled block breaks out early only when navState is unchanged and the slot
                    // already holds a value, the same test the other cases write as a single if.
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    createAction: {
                        if (!changedInstance) {
                            final Object empty = Composer.Companion.getEmpty();
                            if (rememberedValue != empty) {
                                break createAction;
                            }
                        }
                        // LandatroAction is built with 4 and gets the same controller and state
                        // pair as the ScreenAction cases.
                        rememberedValue = new LandatroAction(4);
                        ((LandatroAction) rememberedValue).controller = navState;
                        ((LandatroAction) rememberedValue).state = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The first cached object is used as Function4 and the second as Function0. Their
                    // classes have to keep matching these casts.
                    final Function4 action = (Function4) rememberedValue;
                    // navState is checked a second time because this changedInstance call reads a
                    // slot of its own. The two cached objects thus keep separate records of
                    // navState, and both blocks must run in this order on every pass.
                    final boolean changedInstance2 = composer.changedInstance(navState);
                    Object rememberedValue2 = composer.rememberedValue();
                    createCallback: {
                        if (!changedInstance2) {
                            final Object empty2 = Composer.Companion.getEmpty();
                            if (rememberedValue2 != empty2) {
                                break createCallback;
                            }
                        }
                        // The second object is a ForwardingLambda built with 8, stored in the slot
                        // after the action's.
                        rememberedValue2 = new ForwardingLambda(8);
                        ((ForwardingLambda) rememberedValue2).settings = navState;
                        ((ForwardingLambda) rememberedValue2).dialogVisible = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The action goes first and the callback second, and the changed argument is 0
                    // as in the single-callback cases.
                    LandatroScreen.landatroScreen(action, (Function0) rememberedValue2, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 6 pairs a ScreenAction built with 3 with
            // VolumeControlsUi.volumeControlsScreen.
            case 6: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(613117919, intValue, -1, "com.example.home.ui.navigation.volumeControlsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:529)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenAction(3);
                        ((ScreenAction) rememberedValue).controller = navState;
                        ((ScreenAction) rememberedValue).state = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    VolumeControlsUi.volumeControlsScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 7 passes a ForwardingLambda built with 14 to
            // RecentAppsScreen.recentAppsScreen.
            case 7: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(289868892, intValue, -1, "com.example.home.ui.navigation.recentAppsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:594)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ForwardingLambda(14);
                        ((ForwardingLambda) rememberedValue).settings = navState;
                        ((ForwardingLambda) rememberedValue).dialogVisible = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    RecentAppsScreen.recentAppsScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 8 passes a ForwardingLambda built with 22 to TrackpadScreen.trackpadScreen.
            case 8: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1330381481, intValue, -1, "com.example.home.ui.navigation.trackpadScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:790)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ForwardingLambda(22);
                        ((ForwardingLambda) rememberedValue).settings = navState;
                        ((ForwardingLambda) rememberedValue).dialogVisible = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    TrackpadScreen.trackpadScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any index other than 0 to 8, so an unexpected index shows the FAQ screen
            // instead of failing. It builds a ScreenAction with 4.
            default: {
                final NavController navState = this.navState;
                final MutableState state = this.state;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1035539083, intValue, -1, "com.example.home.ui.navigation.faqScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:408)");
                    }
                    final boolean changedInstance = composer.changedInstance(navState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenAction(4);
                        ((ScreenAction) rememberedValue).controller = navState;
                        ((ScreenAction) rememberedValue).state = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    FaqScreen.faqScreen((Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // As in every case, a skipped group leaves the cached callback untouched, so
                    // the next executed pass can still reuse it.
                    composer.skipToGroupEnd();
                }
                // Unit.INSTANCE is returned whether the body ran or was skipped.
                return Unit.INSTANCE;
            }
        }
    }
}
