/*
 * Compose content lambda that works out two visibility flags from the states it holds and passes
 * them into MainContent, together with five callbacks bound to the ScreenFlags view model. Each
 * callback is kept in the composer's remembered slots and rebuilt only when the view model
 * instance changes. As a result, MainContent receives the same function objects across
 * recompositions. All fields must be assigned before the lambda is invoked.
 */
package brian.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;

import app.launcher.ButtonState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.launcher4.ManagerContainer;
import app.launcher4.ScreenFlags;
import app.prefs.PrefsState;
import app.prefs.WallpaperState;
import app.theme.ThemeResolver;

// Composable body inside LauncherContent that renders MainContent with remembered callbacks.
public final class LauncherContentLambda implements Function2 {
    public ButtonState navigator;
    public ManagerContainer screenState;
    public ThemeResolver settings;
    public Function1 onAction;
    public ScreenFlags viewModel;
    public boolean isReady;
    public Function0 onFinish;
    /**
     * These states are read on each run. uiState must hold a WallpaperState, flagB a PrefsState,
     * and showHint, flagA and flagC Booleans, or the casts fail.
     */
    public State showHint;
    public MutableState uiState;
    public State flagA;
    public State flagB;
    public State flagC;
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // The low two bits of the changed mask decide whether the body runs. When they equal 2 and
        // the composer allows skipping, the group is skipped instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-23374844, intValue, -1, "jr.brian.home.LauncherContent.<anonymous>.<anonymous> (LauncherContent.kt:100)");
            }
            boolean hintVisible = ((Boolean) showHint.getValue()).booleanValue();
            boolean isHiddenForUI = false;
            // The UI is hidden when the screensaver is active and flagA is set, or when
            // hideUIForGameBrowsing is on and flagC is set; otherwise it stays visible.
            if (((WallpaperState) uiState.getValue()).isScreensaverActive && ((Boolean) flagA.getValue()).booleanValue()) {
                isHiddenForUI = true;
            } else if (((PrefsState) flagB.getValue()).hideUIForGameBrowsing && ((Boolean) flagC.getValue()).booleanValue()) {
                isHiddenForUI = true;
            }
            // Remembered slots are read by position, so these five remember steps must keep their
            // order and count on every run, or values land in the wrong slot.
            boolean clearChanged = composer.changedInstance(viewModel);
            Object rememberedClear = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (clearChanged || rememberedClear == companion.getEmpty()) {
                // Branch 1 sets isOnboarded to false.
                rememberedClear = new BooleanSetterAction(1);
                ((BooleanSetterAction) rememberedClear).viewModel = viewModel;
                // Makes sure the viewModel field is written before the callback is stored and
                // shared.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedClear);
            }
            Function0 clearOnboarded = (Function0) rememberedClear;
            boolean soundChanged = composer.changedInstance(viewModel);
            Object rememberedSound = composer.rememberedValue();
            if (soundChanged || rememberedSound == companion.getEmpty()) {
                // Branch 1 writes isSoundOn. The steps below use branch 2 for pageIndex, 3 for
                // fontScale and 0 for selectedItem.
                rememberedSound = new StateSetterAction(1);
                ((StateSetterAction) rememberedSound).viewModel = viewModel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSound);
            }
            Function1 setSoundOn = (Function1) rememberedSound;
            boolean pageChanged = composer.changedInstance(viewModel);
            Object rememberedPage = composer.rememberedValue();
            if (pageChanged || rememberedPage == companion.getEmpty()) {
                rememberedPage = new StateSetterAction(2);
                ((StateSetterAction) rememberedPage).viewModel = viewModel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedPage);
            }
            Function1 setPageIndex = (Function1) rememberedPage;
            boolean fontChanged = composer.changedInstance(viewModel);
            Object rememberedFont = composer.rememberedValue();
            if (fontChanged || rememberedFont == companion.getEmpty()) {
                rememberedFont = new StateSetterAction(3);
                ((StateSetterAction) rememberedFont).viewModel = viewModel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedFont);
            }
            Function1 setFontScale = (Function1) rememberedFont;
            boolean selectionChanged = composer.changedInstance(viewModel);
            Object rememberedSelection = composer.rememberedValue();
            if (selectionChanged || rememberedSelection == companion.getEmpty()) {
                rememberedSelection = new StateSetterAction(0);
                ((StateSetterAction) rememberedSelection).viewModel = viewModel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSelection);
            }
            MainContent.content(navigator, screenState, settings, onAction, isHiddenForUI, hintVisible, clearOnboarded, isReady, onFinish, setSoundOn, setPageIndex, setFontScale, (Function1) rememberedSelection, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves all remembered callbacks as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
