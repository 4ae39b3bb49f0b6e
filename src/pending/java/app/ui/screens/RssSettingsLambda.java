/*
 * Draws one of two rows of the RSS settings list, chosen by kind. Kind 0 shows a collapsible
 * display section whose expanded flag and toggle come from enabledState, with a body built from
 * feedSource and intervalState. Any other kind reads intervalState as an int and enabledState as a
 * long, then passes them to playtimesRow with an action bound to feedSource. The same enabledState
 * field therefore holds a Boolean for kind 0 but a Number for other kinds, so each instance serves
 * one kind.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.home.MediaViewModel;
import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import ui.components.settings.CollapsibleSettingsKt;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * ComposableLambda implementation for RssSettingsScreen content.
 */
public final class RssSettingsLambda implements Function3 {

    public MediaViewModel feedSource;
    public State intervalState;
    public MutableState enabledState;

    public final int kind;

    public RssSettingsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {

    MediaViewModel feedSource = this.feedSource;
    State countState = this.intervalState;
    MutableState enabledState = this.enabledState;

    LazyItemScope items = (LazyItemScope) arg1;
    Composer $composer = (Composer) arg2;
    int i = ((Integer) arg3).intValue();
    items.getClass();
    // With bit 4 set and bit 0 clear the composer may skip. Returning before traceEventStart keeps
    // trace start and end paired.
    if (!$composer.shouldExecute(((i & 17) != 16), i & 1)) {
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(2143691972, i, -1,
            "jr.brian.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:269)"
        );
    }
    String title = StringResources_androidKt.stringResource(R.string.rss_settings_display_section, $composer, 0);
    ImageVector icon = y0.q2.a();
    boolean expanded = ((Boolean) enabledState.getValue()).booleanValue();
    Object rememberedToggle = $composer.rememberedValue();
    // The toggle is created only when the slot is empty, on first composition, and stays bound to
    // the enabledState seen then. StateToggleAction kind 10 flips that Boolean.
    if (rememberedToggle == Composer.Companion.getEmpty()) {
        StateToggleAction toggle = new StateToggleAction(10);
        rememberedToggle = toggle;
        toggle.state = enabledState;
        // The fence orders the field store before the reference is stored in the slot table, so a
        // reader of the remembered object sees its state already set.
        VarHandle.storeStoreFence();
        $composer.updateRememberedValue(rememberedToggle);
    }
    // The content block is rebuilt on each composition with the current feedSource and countState.
    // rememberComposableLambda keeps one lambda instance under its key and swaps in the new block.
    androidx.compose.runtime.e_2 content = new androidx.compose.runtime.e_2(21);
    content.c = feedSource;
    content.d = countState;
    VarHandle.storeStoreFence();
    // The final 16 sets the default bit of the fifth parameter, so the null passed there takes
    // CollapsibleSettingsSection's default.
    CollapsibleSettingsKt.CollapsibleSettingsSection(
        title,
        icon,
        expanded,
        (Function0) rememberedToggle,
        null,
        ComposableLambdaKt.rememberComposableLambda(
            -1849032530,
            true,
            content,
            $composer,
            54
        ),
        $composer,
        199680,
        16
    );
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
}

            default: {

    MediaViewModel feedSource = this.feedSource;
    State countState = this.intervalState;
    State enabledState = this.enabledState;

    LazyItemScope items = (LazyItemScope) arg1;
    Composer $composer = (Composer) arg2;
    int i = ((Integer) arg3).intValue();
    items.getClass();
    if (!$composer.shouldExecute(((i & 17) != 16), i & 1)) {
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(2003537083, i, -1,
            "jr.brian.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:356)"
        );
    }

    // In this kind the value from countState becomes the row's count and the value from
    // enabledState a long interval, so both states must hold Numbers here.
    int selectedCount = ((Number) countState.getValue()).intValue();
    long intervalValue = ((Number) enabledState.getValue()).longValue();

    boolean changedInstance = $composer.changedInstance(feedSource);
    Object rememberedAction = $composer.rememberedValue();

    // The action is rebuilt whenever feedSource is a different instance than last time, or on
    // first composition, so it never keeps an old view model. enabledState is captured alongside
    // it.
    if (changedInstance || rememberedAction == Composer.Companion.getEmpty()) {
        rememberedAction = new ActionLambda(2);
        ((ActionLambda) rememberedAction).receiver = feedSource;
        ((ActionLambda) rememberedAction).argument = enabledState;
        VarHandle.storeStoreFence();
        $composer.updateRememberedValue(rememberedAction);
    }

    RssSettingsScreenKt.playtimesRow(
        selectedCount,
        intervalValue,
        (Function0) rememberedAction,
        $composer,
        0
    );

    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
}

        }
    }
}
