/*
 * Supplies the body of two wallpaper-sharing sections as composable lambdas: kind 0 renders the
 * received-wallpapers section and any other kind renders the wallpaper map section. Both read the
 * current map from shareMapState during composition, so a new map value recomposes the section,
 * and both pass a callback built around the view model and remembered in a composer slot. The
 * scope argument is ignored in both branches, and shareSet and shareMapState must be assigned
 * before the lambda first runs.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;
import java.util.Map;

import kotlin.Unit;
import app.ui.compose3.ActionDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.home.NearbyWallpaperViewModel;
import ui.themeshare.ReceivedWallpapersSectionKt;
import app.wallpapers.WallpaperMapSectionKt;

public final class ThemeShareContentLambda implements Function3 {
    /**
     * Fixed at construction; 0 picks the received section, anything else the map section.
     */
    public final int kind;
    public State shareMapState;
    /**
     * View model the remembered callbacks are built around; a new instance makes the next run
     * rebuild them.
     */
    public NearbyWallpaperViewModel shareSet;

    public ThemeShareContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    NearbyWallpaperViewModel shareSet = this.shareSet;
                    State shareMapState = this.shareMapState;
                    Composer composer = (Composer) composerObject;
                    int value = (Integer) changedObject;
                    // No receiver bits are added here, so only the caller's bits decide: value 16
                    // masks to 16 and lets the composer skip, while 17, with the low bit set,
                    // masks to 17 and runs.
                    if (composer.shouldExecute((value & 0x11) != 16, value & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1578641345, value, -1,
                                    "com.example.home.ui.screens.ThemeShareScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeShareScreen.kt:181)");
                        }
                        Map mapValue = (Map) shareMapState.getValue();
                        // The dispatcher is rebuilt only when shareSet changes instance, so
                        // reassigning the field to the same object keeps the old callback.
                        boolean zChangedInstance = composer.changedInstance(shareSet);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                            ActionDispatcher actionDispatcher = new ActionDispatcher(16);
                            objRememberedValue = actionDispatcher;
                            actionDispatcher.viewModel = shareSet;
                            // The fence publishes the view model field before the object is stored
                            // in the slot.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        // The section takes the map and a single-argument callback.
                        ReceivedWallpapersSectionKt.ReceivedWallpapersSection(mapValue, (Function1) objRememberedValue,
                                composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    NearbyWallpaperViewModel shareSet = this.shareSet;
                    State shareMapState = this.shareMapState;
                    Composer composer = (Composer) composerObject;
                    int value = (Integer) changedObject;
                    // Same skip rule as kind 0.
                    if (composer.shouldExecute((value & 0x11) != 16, value & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(25362528, value, -1,
                                    "com.example.home.ui.screens.ThemeShareScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeShareScreen.kt:172)");
                        }
                        Map mapValue = (Map) shareMapState.getValue();
                        boolean zChangedInstance = composer.changedInstance(shareSet);
                        Object objRememberedValue = composer.rememberedValue();
                        // Here the remembered callback is a two-argument function, cast to
                        // Function2 below and keyed the same way on shareSet.
                        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                            androidx.compose.runtime.snapshots.f_2 wallpaperCallback =
                                    new androidx.compose.runtime.snapshots.f_2(19);
                            objRememberedValue = wallpaperCallback;
                            wallpaperCallback.c = shareSet;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        WallpaperMapSectionKt.WallpaperMapSection(mapValue, (Function2) objRememberedValue,
                                composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
