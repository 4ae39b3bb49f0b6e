/*
 * Function2 content lambda for a composable screen. The type fixed at construction picks which
 * screen to emit, and each branch gives that screen a remembered callback built from navigator and
 * showDialog. Every branch follows the same steps: decide whether to run or skip, optionally start
 * a trace, reuse or rebuild the callback through the composer's remembered slots, call the screen,
 * then end the trace. Types 0 to 8 have their own screens, and any other value renders FaqScreen.
 * Most callbacks are DismissAndNavigateAction instances whose types all reach popBackStack, so
 * closing those screens goes back.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.ui.screens.ButtonComposable;
import app.ui.screens.CrashLogsScreenKt;
import app.ui.screens.GamePadScreen;
import app.ui.screens.KonfettiEditorComposablesKt;
import app.ui.screens.MonitorScreenKt;
import app.ui.screens.RecentAppsScreen;
import app.ui.screens.TrackpadScreenKt;
import app.ui.screens.TransitionAnimation;
import app.ui.screens.VolumeControlsUi;

import landatro.UiMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class ScreenContentLambda implements Function2 {

  /**
   * Selects the branch of invoke. Values outside 0 to 8 fall to the FAQ branch.
   */
  public final int type;
  /**
   * Read on every run and compared with changedInstance. It is copied into each callback when that
   * callback is built, so it must be set before invoke.
   */
  public NavHostController navigator;
  /**
   * Handed unchanged to each new callback but never compared. Replacing only this field therefore
   * keeps the callback that was built with the previous state.
   */
  public MutableState showDialog;

  public ScreenContentLambda(int type) {
    this.type = type;
  }

  /**
   * composerArg must be a Composer and changedArg a boxed Integer holding the change flags, or the
   * casts fail.
   */
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (type) {
      case 0:
        NavHostController navigator = this.navigator;
        MutableState mutableState = showDialog;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping. For example, changed 2 gives 2 & 3 = 2, so false is passed and a skipping
        // composer jumps to the group end. Changed 0 or 3 passes true, so the body runs. changed &
        // 1 is passed as the second flag.
        if (composer.shouldExecute((changed & 3) == 2 ? false : true, changed & 1)) {
          // Trace start and end are guarded by the same check, so they stay paired and cost
          // nothing when tracing is off.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-890640900, changed, -1, "jr.brian.home.ui.navigation.konfettiEditorScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:690)");
          }
          // changedInstance reads and updates a slot of its own. It must run on every pass, before
          // rememberedValue, so the slot order is the same each time.
          boolean navigatorChanged = composer.changedInstance(navigator);
          Object remembered = composer.rememberedValue();
          // The callback is rebuilt when the navigator instance differs from the stored one, or
          // when the slot has never been written and still holds the Empty sentinel. Otherwise the
          // stored instance is reused, so the screen gets the same callback object across
          // recompositions.
          if (navigatorChanged || remembered == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction = new DismissAndNavigateAction(8);
            dismissAction.navigator = navigator;
            dismissAction.showDialog = mutableState;
            // Storing the new action lets later passes with the same navigator reuse it instead of
            // allocating another.
            composer.updateRememberedValue(dismissAction);
            remembered = dismissAction;
          }
          // DismissAndNavigateAction type 8 hides the dialog and pops the back stack. The trailing
          // 0 is the changed-flags value given to the screen.
          KonfettiEditorComposablesKt.KonfettiEditorScreen((Function0) remembered, composer, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // When skipped, skipToGroupEnd moves the composer past this group's slots, so the
          // previous output is kept.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Crash logs screen. Its callback is DismissAndNavigateAction type 14, which hides the
      // dialog and pops back.
      case 1:
        NavHostController navigator2 = this.navigator;
        MutableState mutableState2 = showDialog;
        Composer composer2 = (Composer) composerArg;
        int changed2 = ((Integer) changedArg).intValue();
        if (composer2.shouldExecute((changed2 & 3) == 2 ? false : true, changed2 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-378025387, changed2, -1, "jr.brian.home.ui.navigation.crashLogsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:485)");
          }
          boolean navigatorChanged2 = composer2.changedInstance(navigator2);
          Object remembered2 = composer2.rememberedValue();
          if (navigatorChanged2 || remembered2 == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction2 = new DismissAndNavigateAction(14);
            dismissAction2.navigator = navigator2;
            dismissAction2.showDialog = mutableState2;
            composer2.updateRememberedValue(dismissAction2);
            remembered2 = dismissAction2;
          }
          CrashLogsScreenKt.CrashLogsScreen((Function0) remembered2, composer2, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // The monitor screen gets a DismissAction of type 0 instead, remembered under the same
      // navigator rule as the others.
      case 2:
        NavHostController navigator3 = this.navigator;
        MutableState mutableState3 = showDialog;
        Composer composer3 = (Composer) composerArg;
        int changed3 = ((Integer) changedArg).intValue();
        if (composer3.shouldExecute((changed3 & 3) == 2 ? false : true, changed3 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1136175175, changed3, -1, "jr.brian.home.ui.navigation.monitorScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:468)");
          }
          boolean navigatorChanged3 = composer3.changedInstance(navigator3);
          Object remembered3 = composer3.rememberedValue();
          if (navigatorChanged3 || remembered3 == Composer.Companion.getEmpty()) {
            DismissAction dismissAction3 = new DismissAction(0);
            dismissAction3.navigator = navigator3;
            dismissAction3.showDialog = mutableState3;
            composer3.updateRememberedValue(dismissAction3);
            remembered3 = dismissAction3;
          }
          // The cast to Function0 requires DismissAction to implement that interface.
          MonitorScreenKt.MonitorScreen((Function0) remembered3, composer3, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Transition animation screen, closed through DismissAndNavigateAction type 27, a back-stack
      // pop.
      case 3:
        NavHostController navigator4 = this.navigator;
        MutableState mutableState4 = showDialog;
        Composer composer4 = (Composer) composerArg;
        int changed4 = ((Integer) changedArg).intValue();
        if (composer4.shouldExecute((changed4 & 3) == 2 ? false : true, changed4 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1641894642, changed4, -1, "jr.brian.home.ui.navigation.transitionAnimationScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:631)");
          }
          boolean navigatorChanged4 = composer4.changedInstance(navigator4);
          Object remembered4 = composer4.rememberedValue();
          if (navigatorChanged4 || remembered4 == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction4 = new DismissAndNavigateAction(27);
            dismissAction4.navigator = navigator4;
            dismissAction4.showDialog = mutableState4;
            composer4.updateRememberedValue(dismissAction4);
            remembered4 = dismissAction4;
          }
          TransitionAnimation.TransitionAnimation((Function0) remembered4, composer4, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer4.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Gamepad screen, closed through type 19, which also pops.
      case 4:
        NavHostController navigator5 = this.navigator;
        MutableState mutableState5 = showDialog;
        Composer composer5 = (Composer) composerArg;
        int changed5 = ((Integer) changedArg).intValue();
        if (composer5.shouldExecute((changed5 & 3) == 2 ? false : true, changed5 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(781882341, changed5, -1, "jr.brian.home.ui.navigation.talviVoScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:550)");
          }
          boolean navigatorChanged5 = composer5.changedInstance(navigator5);
          Object remembered5 = composer5.rememberedValue();
          if (navigatorChanged5 || remembered5 == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction5 = new DismissAndNavigateAction(19);
            dismissAction5.navigator = navigator5;
            dismissAction5.showDialog = mutableState5;
            composer5.updateRememberedValue(dismissAction5);
            remembered5 = dismissAction5;
          }
          GamePadScreen.gamePadScreen((Function0) remembered5, composer5, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer5.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // The landatro screen takes two callbacks, so this branch uses two remembered slots in a
      // fixed order. The first holds a JingleScreenLambda of type 0, used as a Function4, and the
      // second holds the DismissAndNavigateAction.
      case 5:
        NavHostController navigator6 = this.navigator;
        MutableState mutableState6 = showDialog;
        Composer composer6 = (Composer) composerArg;
        int changed6 = ((Integer) changedArg).intValue();
        if (composer6.shouldExecute((changed6 & 3) == 2 ? false : true, changed6 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-286182847, changed6, -1, "jr.brian.home.ui.navigation.landatroScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:707)");
          }
          boolean navigatorChanged6 = composer6.changedInstance(navigator6);
          Object remembered6 = composer6.rememberedValue();
          if (navigatorChanged6 || remembered6 == Composer.Companion.getEmpty()) {
            JingleScreenLambda jingleScreenLambda = new JingleScreenLambda(0);
            jingleScreenLambda.navigator = navigator6;
            jingleScreenLambda.showDialog = mutableState6;
            composer6.updateRememberedValue(jingleScreenLambda);
            remembered6 = jingleScreenLambda;
          }
          Function4 quadFunction = (Function4) remembered6;
          // A second changedInstance call is needed because each remembered value has its own
          // stored navigator slot. Swapping the order of these calls would pair each value with
          // the other's slot.
          boolean navigatorChanged7 = composer6.changedInstance(navigator6);
          Object remembered7 = composer6.rememberedValue();
          if (navigatorChanged7 || remembered7 == Composer.Companion.getEmpty()) {
            // Type 3 goes back, so leaving landatro returns to the previous screen.
            DismissAndNavigateAction dismissAction6 = new DismissAndNavigateAction(3);
            dismissAction6.navigator = navigator6;
            dismissAction6.showDialog = mutableState6;
            composer6.updateRememberedValue(dismissAction6);
            remembered7 = dismissAction6;
          }
          // LandatroScreen receives the Function4 first and the dismiss callback second.
          UiMessage.LandatroScreen(quadFunction, (Function0) remembered7, composer6, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer6.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Volume controls screen, closed through type 28, which pops back.
      case 6:
        NavHostController navigator7 = this.navigator;
        MutableState mutableState7 = showDialog;
        Composer composer7 = (Composer) composerArg;
        int changed7 = ((Integer) changedArg).intValue();
        if (composer7.shouldExecute((changed7 & 3) == 2 ? false : true, changed7 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(613117919, changed7, -1, "jr.brian.home.ui.navigation.volumeControlsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:502)");
          }
          boolean navigatorChanged8 = composer7.changedInstance(navigator7);
          Object remembered8 = composer7.rememberedValue();
          if (navigatorChanged8 || remembered8 == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction7 = new DismissAndNavigateAction(28);
            dismissAction7.navigator = navigator7;
            dismissAction7.showDialog = mutableState7;
            composer7.updateRememberedValue(dismissAction7);
            remembered8 = dismissAction7;
          }
          VolumeControlsUi.volumeControlsScreen((Function0) remembered8, composer7, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer7.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Recent apps screen, closed through type 10, which pops back.
      case 7:
        NavHostController navigator8 = this.navigator;
        MutableState mutableState8 = showDialog;
        Composer composer8 = (Composer) composerArg;
        int changed8 = ((Integer) changedArg).intValue();
        if (composer8.shouldExecute((changed8 & 3) == 2 ? false : true, changed8 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(289868892, changed8, -1, "jr.brian.home.ui.navigation.recentAppsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:567)");
          }
          boolean navigatorChanged9 = composer8.changedInstance(navigator8);
          Object remembered9 = composer8.rememberedValue();
          if (navigatorChanged9 || remembered9 == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction8 = new DismissAndNavigateAction(10);
            dismissAction8.navigator = navigator8;
            dismissAction8.showDialog = mutableState8;
            composer8.updateRememberedValue(dismissAction8);
            remembered9 = dismissAction8;
          }
          RecentAppsScreen.RecentAppsScreen((Function0) remembered9, composer8, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer8.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Trackpad screen, closed through type 18, which pops back.
      case 8:
        NavHostController navigator9 = this.navigator;
        MutableState mutableState9 = showDialog;
        Composer composer9 = (Composer) composerArg;
        int changed9 = ((Integer) changedArg).intValue();
        if (composer9.shouldExecute((changed9 & 3) == 2 ? false : true, changed9 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1330381481, changed9, -1, "jr.brian.home.ui.navigation.trackpadScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:757)");
          }
          boolean navigatorChanged10 = composer9.changedInstance(navigator9);
          Object remembered10 = composer9.rememberedValue();
          if (navigatorChanged10 || remembered10 == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction9 = new DismissAndNavigateAction(18);
            dismissAction9.navigator = navigator9;
            dismissAction9.showDialog = mutableState9;
            composer9.updateRememberedValue(dismissAction9);
            remembered10 = dismissAction9;
          }
          TrackpadScreenKt.TrackpadScreen((Function0) remembered10, composer9, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer9.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Reached by type 9, every larger value and any negative value. FaqScreen gets
      // DismissAndNavigateAction type 29, which falls to that class's default pop.
      default:
        NavHostController navigator10 = this.navigator;
        MutableState mutableState10 = showDialog;
        Composer composer10 = (Composer) composerArg;
        int changed10 = ((Integer) changedArg).intValue();
        if (composer10.shouldExecute((changed10 & 3) == 2 ? false : true, changed10 & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1035539083, changed10, -1, "jr.brian.home.ui.navigation.faqScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:381)");
          }
          boolean navigatorChanged11 = composer10.changedInstance(navigator10);
          Object remembered11 = composer10.rememberedValue();
          if (navigatorChanged11 || remembered11 == Composer.Companion.getEmpty()) {
            DismissAndNavigateAction dismissAction10 = new DismissAndNavigateAction(29);
            dismissAction10.navigator = navigator10;
            dismissAction10.showDialog = mutableState10;
            composer10.updateRememberedValue(dismissAction10);
            remembered11 = dismissAction10;
          }
          ButtonComposable.FaqScreen((Function0) remembered11, composer10, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer10.skipToGroupEnd();
        }
        // Every branch returns Unit.INSTANCE, whether it emitted the screen or skipped.
        return Unit.INSTANCE;
    }
  }
}
