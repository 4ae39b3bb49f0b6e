/*
 * Holds a full argument set for LauncherPagerScreenKt.LauncherPagerScreen and replays it whenever
 * it is invoked with a Composer, so the screen can be composed again with the same inputs. Every
 * field is final and set once by the constructor. invoke uses its second argument only to unbox
 * it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.coroutines.ColorScheme;
import app.coroutines.ToggleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final Modifier modifier;
    public final app.coroutines.WallpaperViewModel wallpaperViewModel;
    public final ColorScheme colorScheme;
    public final ToggleViewModel toggleViewModel;
    public final app.pritenex.ComposableSpecHolder composableSpec;
    public final navigation.DialogController dialogController;
    /**
     * flags travels to the screen as an ordinary argument. It is separate from changedFlags and
     * changedFlags2, which become the two change-flag arguments.
     */
    public final int flags;
    /**
     * The nine actions and three selection callbacks are passed in the order they are declared, so
     * that order must match the screen's parameter list.
     */
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    public final Function1 onSelect1;
    public final Function1 onSelect2;
    public final Function1 onSelect3;
    public final boolean enabled;
    /**
     * Two flag words are stored because the screen takes two change-flag arguments after the
     * Composer.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ScreenContentLambda3(Modifier modifier, app.coroutines.WallpaperViewModel wallpaperViewModel,
            ColorScheme colorScheme, ToggleViewModel toggleViewModel,
            app.pritenex.ComposableSpecHolder composableSpec, navigation.DialogController dialogController,
            int flags, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4,
            Function0 onAction5, Function0 onAction6, Function0 onAction7, Function0 onAction8,
            Function0 onAction9, Function1 onSelect1, Function1 onSelect2, Function1 onSelect3,
            boolean enabled, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.wallpaperViewModel = wallpaperViewModel;
        this.colorScheme = colorScheme;
        this.toggleViewModel = toggleViewModel;
        this.composableSpec = composableSpec;
        this.dialogController = dialogController;
        this.flags = flags;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onAction9 = onAction9;
        this.onSelect1 = onSelect1;
        this.onSelect2 = onSelect2;
        this.onSelect3 = onSelect3;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object _changes) {
        Composer parameter = (Composer) p0;
        ((Number) _changes).intValue();
        // Only the first flag word gets bit 0 set before updateChangedFlags. The second goes
        // through updateChangedFlags as stored. With changedFlags 0, the first word handed on is
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The Composer received here is the one LauncherPagerScreen composes into. Its result is
        // discarded and Unit is returned.
        LauncherPagerScreenKt.LauncherPagerScreen(this.modifier, this.wallpaperViewModel, this.colorScheme, this.toggleViewModel, this.composableSpec, this.dialogController, this.flags, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onSelect1, this.onSelect2, this.onSelect3, this.enabled, parameter, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
