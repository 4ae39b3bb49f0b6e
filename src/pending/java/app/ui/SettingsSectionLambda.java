/*
 * Provides two composable content bodies for a settings screen, chosen by kind. Kind 0 draws a
 * collapsible display section: its boolean comes from the enabled state, its toggle is a
 * remembered StateToggleAction, and its body is a SectionContentLambda holding the view model and
 * the int state. Any other kind draws a TagRow from an int state and a long state, with a
 * remembered ActionInvoker as its action. Both branches respect the composer's skip check and wrap
 * their body in trace events while tracing is on.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.coroutines.WidgetViewModel;
import ui.components.settings.CollapsibleSettingsKt;
import brian.home.R;

public final class SettingsSectionLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Kind 0 reads this as a MutableState of Boolean; other kinds read it as a State holding a
     * Number used as a long.
     */
    public MutableState enabled;
    public final int kind;
    public WidgetViewModel settings;
    /**
     * Holds a Number read as an int by the default branch; kind 0 only passes it on to the section
     * body.
     */
    public State state;


    public SettingsSectionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                MutableState mutableState = this.enabled;
                WidgetViewModel widgetViewModel = this.settings;
                State mutableIntState = this.state;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // Only bits 0 and 4 are checked, and the body may be skipped only when they equal
                // exactly 16. For example, changed = 16 may skip, while 0 or 17 runs.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2143691972, changed, -1, "com.example.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:269)");
                    }
                    String title = StringResources_androidKt.stringResource(R.string.rss_settings_display_section, composer, 0);
                    ImageVector imageVector = icons.DisplayIcon.get();
                    // Reading the state during composition makes this section recompose when the
                    // value changes.
                    boolean booleanValue = (Boolean) mutableState.getValue();
                    Object rememberedValue = composer.rememberedValue();
                    // The toggle is built only when the slot is empty, on first composition, and
                    // reused after that.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        StateToggleAction toggle = new StateToggleAction(1);
                        rememberedValue = toggle;
                        toggle.state = mutableState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // A new content holder is built on every run, but rememberComposableLambda
                    // keeps one lambda object for its key and updates it with this one.
                    SectionContentLambda content = new SectionContentLambda(1);
                    content.viewModel = widgetViewModel;
                    content.state = mutableIntState;
                    VarHandle.storeStoreFence();
                    CollapsibleSettingsKt.CollapsibleSettingsSection(title, imageVector, booleanValue, (kotlin.jvm.functions.Function0) rememberedValue, null, ComposableLambdaKt.rememberComposableLambda(-1849032530, true, content, composer, 54), composer, 199680, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                WidgetViewModel widgetViewModel2 = this.settings;
                State mutableIntState2 = this.state;
                State state = this.enabled;
                Composer composer2 = (Composer) arg2;
                int changed2 = (Integer) arg3;
                if (composer2.shouldExecute((changed2 & 0x11) == 16 ? false : true, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2003537083, changed2, -1, "com.example.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:356)");
                    }
                    // Both values are read as Number, so any numeric state type works; a
                    // non-number fails with ClassCastException.
                    int intValue = ((Number) mutableIntState2.getValue()).intValue();
                    long longValue = ((Number) state.getValue()).longValue();
                    boolean changedInstance = composer2.changedInstance(widgetViewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // Unlike kind 0, the invoker is also rebuilt whenever the view model instance
                    // changes, so its callback never keeps an old view model.
                    if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                        ActionInvoker invoker = new ActionInvoker(7);
                        rememberedValue2 = invoker;
                        invoker.viewModel = widgetViewModel2;
                        invoker.state = state;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    TagRow.Content(intValue, longValue, (kotlin.jvm.functions.Function0) rememberedValue2, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
