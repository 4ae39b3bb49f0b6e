/*
 * One class whose instances serve as a Compose restart callback. Each holds a fixed case index,
 * three captured objects and the flags from the original call. When invoked with a Composer and an
 * Integer, it casts the captured objects to the types one composable needs and calls it again.
 * Most cases pass the stored flags through updateChangedFlags with the lowest bit set. Case 27
 * runs a whole composable body inline, remembering two lambdas before showing the widget picker
 * screen. The creator must assign first, second, third and changedFlags before the runtime calls
 * invoke.
 */
package core;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import app.contextmenu.MenuAnchor;

import app.ui.compose2.ButtonComposable2;
import buttons.ButtonStyle;
import buttons.IconButtonStyle;

import esde.ui.components.SystemAppCardKt;
import esde.ui.components.SystemAppsInfoCardKt;

import app.theme5.SerializerFactory;

import contextmenu.ContextMenuKt;

import app.talvivo.settings.TalviVoDialogs;

import ui.crashlogs.CrashLogDetailViewKt;

import ui.components.dialog.DockAppSelectionDialog;
import ui.components.dialog.IconPackBrowseDialogKt;
import ui.components.dialog.IconPackGridItemKt;
import ui.components.dialog.PageTypeSelectionDialogKt;

import display.DisplayState;
import app.display.HandleState;

import ui.components.dock.AppDockKt;

import effects.LifecycleEffectKey;

import esde.EsdeSetupState;

import events.EventFlow;

import app.model2.Folder;

import functions.ComposableFunction2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.grid.FolderGridItemKt;

import app.launcher4.DockSize;
import app.home.WidgetViewModel;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import jr.brian.home.MainActivity;

import kotlin.Unit;

import list.ItemListComposable;
import list.SelectionListKt;

import menu.MenuState;

import model.ButtonMapping;
import app.model.CrashLog;

import app.navigation.DismissAndNavigateAction;

import saveable.DisposableHost;

import app.ui.screens.AppSearchScreenKt;
import app.ui.screens.ButtonComposable;
import app.ui.screens.WidgetPickerScreenKt;

import selection.SelectionController;

import app.setup.GameEntry;
import app.prefs.AppSortOrder;
import app.prefs.LaunchTrigger;
import app.prefs.PrefsState;

import typography.ContentTypography;

import app.nearby.internal.AppUtils;

import app.viewmodel.ContentState;
import app.viewmodel.UpdateDialogViewModel;

import app.ui.compose3.RomDetailDialog;
import app.ui.compose3.SearchBarComposable;

import app.widgetpicker.WidgetPickerCardKt;

import widgets.WidgetInfo;

/**
 * Recomposition callback that forwards its three captured values and the changed flags
 * to one of several composables, selected by {@code caseIndex}.
 */
public final class AppOptionsMenuContent implements ComposableFunction2 {
    /**
     * Flags from the call that created this callback. Most cases read them through the local i,
     * and cases 1 and 2 pass them on unchanged. Case 27 hands this value to WidgetPickerScreen as
     * its first argument.
     */
    public int changedFlags;
    /**
     * The meaning of first, second and third depends on caseIndex. For example, first is a
     * MainActivity in case 0 but a ButtonStyle in case 3, so a value that does not match the index
     * throws ClassCastException inside invoke.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Chooses the branch in invoke and cannot change after construction. Any value outside 0 to
     * 28, including a negative one, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * Sets only the index; the public fields keep their defaults (null and 0) until the creator
     * assigns them.
     */
    public AppOptionsMenuContent(int i) {
        this.caseIndex = i;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or the casts fail. Most branches return
     * Unit.INSTANCE, while cases 1 and 2 return whatever their helper returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Copied once so every branch sees the same flags value, even though case 27 also has its
        // own flags in i2.
        int i = this.changedFlags;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EventFlow eventFlow = MainActivity.VIDEO_EVENTS_FLOW;
                ((MainActivity) this.first).HomeContent((UpdateDialogViewModel) this.second, (HandleState) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                // The helper gets the uncast captured values and the raw changedFlags, so any flag
                // adjustment is left to it.
                return ComposableLambdaImpl.m((ComposableLambdaImpl) this.first, this.second, this.third, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 2:
                // The third value must itself be a ComposableFunction2, so one of these callbacks
                // can carry another as content.
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) this.first, this.second, (ComposableFunction2) this.third, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 3:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonComposable2.Render((ButtonStyle) this.first, (Modifier) this.second, (Function3) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 4:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonComposable2.RenderIcon((IconButtonStyle) this.first, (Modifier) this.second, (Function3) this.third, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 5:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                TalviVoDialogs.ButtonMappingDialog((ButtonMapping) this.first, (Function1) this.second, (Function0) this.third, composer4, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 6:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                CrashLogDetailViewKt.CrashLogDetailView((CrashLog) this.first, (Modifier) this.second, (Function0) this.third, composer5, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 7:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The cast is to the raw ArrayList, so the element type is not checked here; a
                // wrong element type would surface only inside the dialog.
                DockAppSelectionDialog.showDialog((ArrayList) this.first, (Function1) this.second, (Function0) this.third, composer6, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 8:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                IconPackBrowseDialogKt.IconPackBrowseDialog((String) this.first, (Function0) this.second, (Function0) this.third, composer7, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 9:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                IconPackGridItemKt.IconPackGridItem((String) this.first, (Drawable) this.second, (Function0) this.third, composer8, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 10:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                PageTypeSelectionDialogKt.PageTypeSelectionDialog((Function1) this.first, (Function0) this.second, (Modifier) this.third, composer9, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 11:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppDockKt.DockEmptySlot((DockSize) this.first, (Function0) this.second, (Function0) this.third, composer10, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 12:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((DisposableHost) this.first).SaveableStateProvider(this.second, (ComposableFunction2) this.third, composer11, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 13:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils.EsdeSetupScreen((EsdeSetupState) this.first, (Function0) this.second, (Function0) this.third, composer12, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 14:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The third value is a composable lambda, so nested content is re-invoked through
                // the same ComposableFunction2 interface.
                RomDetailDialog.GameEntryDialog((GameEntry) this.first, (Function0) this.second, (ComposableFunction2) this.third, composer13, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 15:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                RomDetailDialog.ImageSourceDialog((AppSortOrder) this.first, (Function0) this.second, (Function1) this.third, composer14, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 16:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchBarComposable.Render((Function0) this.first, (Function0) this.second, (ContentState) this.third, composer15, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 17:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                SystemAppCardKt.LaunchTriggerDropdown((LaunchTrigger) this.first, (Function1) this.second, (Modifier) this.third, composer16, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 18:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                SystemAppsInfoCardKt.InfoCard((String) this.first, (String) this.second, (Modifier) this.third, composer17, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 19:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils.ScreensaverSectionContent((PrefsState) this.first, (Function1) this.second, (Function1) this.third, composer18, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 20:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectionListKt.SelectionList((Modifier) this.first, (SelectionController) this.second, (ComposableFunction2) this.third, composer19, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 21:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ItemListComposable) this.first).Render((Object[]) this.second, (Function1) this.third, composer20, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 22:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                FolderGridItemKt.renderFolderGridItem((Folder) this.first, (ArrayList) this.second, (Function0) this.third, composer21, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 23:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                WidgetPickerCardKt.HorizontalWidgetList((List) this.first, (WidgetViewModel) this.second, (Function1) this.third, composer22, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 24:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                WidgetPickerCardKt.CompactWidgetCard((WidgetInfo) this.first, (WidgetViewModel) this.second, (Function0) this.third, composer23, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 25:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContextMenuKt.ContextMenu((MenuState) this.first, (MenuAnchor) this.second, (Function0) this.third, composer24, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 26:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Re-runs the lifecycle effect with the same owner and key, so the effect sees
                // identical inputs after a restart.
                AppUtils.LifecycleStartEffectImpl((LifecycleOwner) this.first, (LifecycleEffectKey) this.second, (Function1) this.third, composer25, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 27:
                // Case 27 does not forward to a single composable. It is a full composable body
                // that manages its own skipping, remembered slots and tracing, using i2 from the
                // runtime instead of the stored flags.
                ContentTypography contentTypography = (ContentTypography) this.first;
                DisplayState displayState = (DisplayState) this.second;
                MutableState mutableState = (MutableState) this.third;
                Composer composer26 = (Composer) obj;
                int i2 = (Integer) obj2;
                // The first argument is false only when the low two bits of i2 equal binary 10: i2
                // = 2 gives false, while i2 = 0, 1 or 3 gives true. Bit 0 is passed as the second
                // argument. When shouldExecute returns false, the branch jumps to skipToGroupEnd
                // and keeps the earlier output.
                if (composer26.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing is entered only when a trace is active, and each start is paired
                        // with the traceEventEnd below.
                        ComposerKt.traceEventStart(821604789, i2, -1,
                                "com.example.home.ui.navigation.widgetPickerScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:528)");
                    }
                    // The dismiss action is keyed only on the typography instance. If only
                    // mutableState changes, the remembered action keeps the state it was built
                    // with.
                    boolean t = composer26.changedInstance(contentTypography);
                    Object rememberedValue = composer26.rememberedValue();
                    // Composer.Companion.getEmpty() marks a slot that has never been written, so
                    // on first composition the action is always created even if changedInstance
                    // returned false.
                    if (t || rememberedValue == Composer.Companion.getEmpty()) {
                        // The action is built with its own case index of 5. Its navigator and
                        // state fields are filled before anything else can see it.
                        DismissAndNavigateAction dismissAndNavigateAction = new DismissAndNavigateAction(5);
                        rememberedValue = dismissAndNavigateAction;
                        dismissAndNavigateAction.navigator = contentTypography;
                        dismissAndNavigateAction.state = mutableState;
                        // Orders the two field writes before the object is stored in the composer,
                        // so the field values are written before the object is published.
                        VarHandle.storeStoreFence();
                        composer26.updateRememberedValue(rememberedValue);
                    }
                    Function0 onDismiss = (Function0) rememberedValue;
                    // This second rememberedValue call reads the next slot. The two reads must
                    // stay in the same order on every composition, or the action and factory would
                    // trade slots.
                    Object factory = composer26.rememberedValue();
                    // There is no key check here, so the factory is created once, on first
                    // composition, and reused for as long as this group stays in the composition.
                    if (factory == Composer.Companion.getEmpty()) {
                        factory = new SerializerFactory(15);
                        composer26.updateRememberedValue(factory);
                    }
                    // The first argument is the stored changedFlags field, not i2. The final flags
                    // are the fixed literal 384 and are not derived from either value.
                    WidgetPickerScreenKt.WidgetPickerScreen(i, onDismiss, (Function0) factory, displayState, composer26, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return unit;
                }
                // Reached only when shouldExecute refused. Skipping leaves both remembered slots
                // and the earlier screen untouched.
                composer26.skipToGroupEnd();
                return unit;
            case 28:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppSearchScreenKt.appSearchScreen((List) this.first, (Function0) this.second, (Function0) this.third, composer27, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            // Besides index 29, every unmatched index reaches this branch, so a bad index renders
            // a button instead of failing.
            default:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonComposable.Render((String) this.first, (String) this.second, (Function1) this.third, composer28, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
