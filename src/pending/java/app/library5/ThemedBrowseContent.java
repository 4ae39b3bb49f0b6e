/*
 * Composable body that hands the theme's primary provider, the pins, the screen and the side
 * padding to libraryThemePrimary. The five Function3 callbacks are bundled into one w0_2 holder.
 * When Compose allows a skip, the body is skipped.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme5.ThemeProvider;
import app.theme5.ViewSpec;

import java.lang.invoke.VarHandle;

public final class ThemedBrowseContent implements Function2 {
    public LibraryPrimaryPins $gameActions;
    public Function3 $onBack;
    public Function3 $onClose;
    public Function3 $onOpen;
    public Function3 $onSearch;
    public Function3 $onSelect;
    public ScreenView $screen;
    public float $sidePadding;
    public ViewSpec $theme;

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1626807977, intValue, -1, "dev.sample.calvivio.library.LibraryThemedBrowse.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryBrowse.kt:82)");
            }
            ViewSpec viewSpec = this.$theme;
            LibraryPrimaryPins pins = this.$gameActions;
            ScreenView screen = this.$screen;
            float sidePadding = this.$sidePadding;
            Function3 onBack = this.$onBack;
            Function3 onOpen = this.$onOpen;
            Function3 onSearch = this.$onSearch;
            Function3 onSelect = this.$onSelect;
            Function3 onClose = this.$onClose;
            // Only the primary provider of the ViewSpec is used here.
            ThemeProvider themeProvider = viewSpec.primary;
            // onBack, onOpen and onSearch are null-checked here, while onSelect and onClose are
            // stored without a check.
            onBack.getClass();
            onOpen.getClass();
            onSearch.getClass();
            // A new holder of kind 0 is built on each execution. Its fields b to f hold back,
            // open, search, select and close, in that order.
            androidx.lifecycle.w0_2 state = new androidx.lifecycle.w0_2(0);
            state.b = onBack;
            state.c = onOpen;
            state.d = onSearch;
            state.e = onSelect;
            state.f = onClose;
            // The fence keeps the five field writes ordered before the holder is handed on.
            VarHandle.storeStoreFence();
            // Changed flags of 0 tell libraryThemePrimary nothing about its arguments.
            LibraryBrowseKt.libraryThemePrimary(themeProvider, pins, screen, sidePadding, state, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
