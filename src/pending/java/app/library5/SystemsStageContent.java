/*
 * Composable body, written as a Function2 of Composer and change flags, that renders the Systems
 * screen through libraryThemedBrowse. It remembers one shelf supplier keyed on the shelf state. It
 * then builds handler objects that capture the stored fields and wraps each one in a remembered
 * composable lambda with a fixed key, to be passed as a content slot. The secondary slot is built
 * only when $items is non-null and is null otherwise. When Compose allows a skip, the whole body
 * is skipped.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.filecache.JarnThemeEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.LambdaDispatcher;

import app.ui.search.MultiLambda;

import search.ResultSupplier;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class SystemsStageContent implements Function2 {
    public List $entries;
    public ContinuePlaying $items;
    public float $sidePadding;
    public State $stageFocusOverride;
    public ShelfViewState $state;
    public Function1 $onClose;
    public Function1 $onOpen;
    public Function1 $onSearch;
    public Function1 $onSelect;
    public JarnThemeEntry $theme;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;

        // The body runs unless the low two bits of changed equal 2 and the composer agrees to
        // skip. When it skips, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-120294429, changed, -1,
                        "dev.sample.calvivio.library.LibrarySystems.<anonymous>.<anonymous> (LibraryStage.kt:129)");
            }

            ScreenView systems = ScreenView.Systems;
            Function0 shelfForward;

            // The supplier is rebuilt only when $state is a different instance or nothing is
            // remembered yet, so later recompositions pass the same Function0 object.
            boolean stateChanged = composer.changedInstance(this.$state);
            Object cached = composer.rememberedValue();
            if (stateChanged || cached == Composer.Companion.getEmpty()) {
                ResultSupplier supplier = new ResultSupplier(1);
                shelfForward = supplier;
                supplier.source = this.$state;
                // storeStoreFence keeps the field writes above from being reordered after the
                // object is published. Every handler below repeats this step.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(supplier);
            } else {
                shelfForward = (Function0) cached;
            }

            // Uses the same class and captures as primaryHandler, with kind 0 instead of 1. Only
            // the kind picks which content it provides.
            SystemsStageContent2 onOpenHandler = new SystemsStageContent2(0);
            onOpenHandler.system = this.$state;
            onOpenHandler.items = this.$entries;
            onOpenHandler.onSelect = this.$onSelect;
            onOpenHandler.onBack = this.$onOpen;
            VarHandle.storeStoreFence();

            // Each slot lambda is remembered under its own fixed key, so the composer reuses the
            // lambda object and swaps in the freshly built handler.
            ComposableLambda grid = ComposableLambdaKt.rememberComposableLambda(
                    1481122097, true, onOpenHandler, composer, 54);

            LambdaDispatcher focusHandler = new LambdaDispatcher(22);
            focusHandler.first = this.$state;
            focusHandler.second = this.$onSelect;
            focusHandler.third = this.$onSearch;
            focusHandler.fourth = this.$onClose;
            focusHandler.fifth = this.$entries;
            VarHandle.storeStoreFence();

            ComposableLambda focus = ComposableLambdaKt.rememberComposableLambda(
                    614511668, true, focusHandler, composer, 54);

            SystemsStageContent2 primaryHandler = new SystemsStageContent2(1);
            primaryHandler.system = this.$state;
            primaryHandler.items = this.$entries;
            primaryHandler.onSelect = this.$onSelect;
            primaryHandler.onBack = this.$onOpen;
            VarHandle.storeStoreFence();

            ComposableLambda primary = ComposableLambdaKt.rememberComposableLambda(
                    1864082887, true, primaryHandler, composer, 54);

            ComposableLambda secondary = null;
            if (this.$items != null) {
                // The present and absent branches use different group keys, so Compose treats them
                // as separate groups and does not mix their state.
                composer.startReplaceGroup(-1688016381);
                MultiLambda multiHandler = new MultiLambda(27);
                multiHandler.captured = this.$state;
                multiHandler.extra = this.$items;
                VarHandle.storeStoreFence();

                secondary = ComposableLambdaKt.rememberComposableLambda(
                        -1734033214, true, multiHandler, composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1688016382);
                composer.endReplaceGroup();
            }

            LambdaDispatcher swipeHandler = new LambdaDispatcher(23);
            swipeHandler.first = this.$onOpen;
            swipeHandler.second = this.$state;
            // Only the swipe handler captures $stageFocusOverride.
            swipeHandler.third = this.$stageFocusOverride;
            swipeHandler.fourth = this.$entries;
            swipeHandler.fifth = this.$onSelect;
            VarHandle.storeStoreFence();

            ComposableLambda swipe = ComposableLambdaKt.rememberComposableLambda(
                    441066509, true, swipeHandler, composer, 54);

            // The overlay needs only the shelf state.
            StageContent overlayHandler = new StageContent(1);
            overlayHandler.state = this.$state;
            VarHandle.storeStoreFence();

            ComposableLambda overlay = ComposableLambdaKt.rememberComposableLambda(
                    379763168, true, overlayHandler, composer, 54);

            // A fixed flag value passed on every call, whatever changed holds.
            int staticMask = 907763760;
            // $theme and $sidePadding pass straight through. The six lambdas fill the content
            // slots in a fixed order, and secondary may be null.
            LibraryBrowseKt.libraryThemedBrowse(
                    this.$theme, systems, this.$sidePadding, shelfForward,
                    grid, focus, primary, secondary, swipe, overlay,
                    composer, staticMask, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
