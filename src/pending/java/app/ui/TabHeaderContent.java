/*
 * Fills one LazyColumn item for TabHeader with the header button row. It resolves the settings and
 * action icons, the settings label and an 8 dp padding. Two click callbacks are kept across
 * recompositions in the Composer's remembered slots. It passes them with the captured fields to
 * ActionButtonContent.render. A trace start and end wrap the work when tracing is active.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import app.theme5.SerializerFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.home.AppsSortOrder;
import app.lazy.LazyItemScope;
import app.modifiers.PaddingKt;
import app.settings.ActionIcons;
import app.settings.SettingsIcons;
import app.ui.action.ActionButtonContent;
import app.ui.compose.FocusRequestAction;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import jr.brian.home.R;

/** Content lambda of TabHeader that renders the header buttons with the settings and action icons. */
public final class TabHeaderContent implements Function3 {
    public PagerState headerState; public int headerIndex;
    public Function0 onTabSelected; public Function0 onTabLongPress;
    public FocusRequester firstFocusRequester, secondFocusRequester;
    public AppsSortOrder headerModifier;
    public boolean showHeader;
    public Function0 onSearchClick;
    public Function1 headerContent;
    public long headerColor;
    public Function0 onSettingsClick;

    @Override public final Object invoke(Object o, Object o1, Object o2) {
        LazyItemScope $this$item = (LazyItemScope) o;
        Composer composer = (Composer) o1;
        // Change flags from the caller, used here only for the trace event.
        int $changed = (Integer) o2;
        $this$item.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1427672053, $changed, -1, "jr.brian.home.ui.components.appsandwidgets.TabHeader.<anonymous> (AppsAndWidgetsLayout.kt:151)");
        }
        ImageVector iconSettings = SettingsIcons.getIcon();
        String descSettings = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, composer, 0);
        ImageVector iconSwap = ActionIcons.getIcon();
        // Both 8 dp values go to PaddingKt.padding on a bare Modifier, and the result is shared by
        // the buttons render draws.
        Modifier btnModifier = PaddingKt.padding((Modifier) Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(8));
        // Remembered slots are matched by position, so this read and the one below must stay in
        // this order. The first composition finds the empty marker and stores a new
        // SerializerFactory, which is then reused as a Function0.
        Object it = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (it == companion.getEmpty()) {
            it = new SerializerFactory(15);
            composer.updateRememberedValue(it);
        }
        Function0 function0 = (Function0) it;
        // Rebuilt only when secondFocusRequester changes or nothing is stored yet. The click
        // action handed down therefore stays the same object across recompositions while still
        // targeting the current requester.
        boolean c = composer.changed(secondFocusRequester);
        Object rememberedValue = composer.rememberedValue();
        if (c || rememberedValue == companion.getEmpty()) {
            FocusRequestAction focusRequestAction = new FocusRequestAction(1);
            focusRequestAction.setRequester(secondFocusRequester);
            rememberedValue = focusRequestAction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 focusOnClickRight = (Function0) rememberedValue;
        // The settings label comes from a string resource read through the composer, so it follows
        // the current configuration; both requesters go in next to the two remembered actions.
        ActionButtonContent.render(headerIndex, headerState, btnModifier, iconSettings, descSettings, onTabSelected, iconSwap, onTabLongPress, firstFocusRequester, secondFocusRequester, function0, focusOnClickRight, headerModifier, showHeader, false, onSearchClick, headerContent, headerColor, onSettingsClick, composer, 12583296, 48, 0);
        // Closes the trace section opened above, under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
