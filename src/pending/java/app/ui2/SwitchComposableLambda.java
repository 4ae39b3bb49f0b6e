/*
 * Reruns, by mode, one of eight composables: a menu item, a button, a detail row, a settings
 * screen, a menu dialog, pager controls or held art get their stored arguments and a forced
 * changed mask, while mode 3 is itself a composable body that lays out a focus-tracked lazy list.
 * The slot fields change type and role with the mode, so they must be filled to match the casts of
 * the mode chosen.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.ThemeLocals;
import app.keyboard.DetailRows;
import app.launcher.SettingsLoader;
import app.library5.BitmapLoader;
import app.library5.HeldArtLibrary;
import app.options.BorderSizes;
import app.options.FocusRegistry;
import app.options.FocusStateListener;
import app.options.ListItemLambda;
import app.pager.PagerControls;
import app.prefs.PrefsState;
import app.ui.settings.SettingsScreen;
import canvas.ui.CanvasMenuDialogKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Pair;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;

// Each mode re-invokes a different composable with the captured arguments.
public final class SwitchComposableLambda implements Function2 {
    /**
     * callback is a Function0 in modes 0 through 6 but an Alignment in the default mode; the other
     * Object slots shift type the same way.
     */
    public Object callback;
    public Object subject;
    public boolean flag;
    public Object extra;
    /**
     * In modes 0, 1, 2, 5 and the default, number is the changed mask and flags the defaults mask;
     * in modes 4 and 6 number is an argument and flags the changed mask; in mode 3 both are list
     * inputs.
     */
    public int number;
    public int flags;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Fixed at construction; any value not matched by a case reaches the default branch.
     */
    public final int mode;

    public SwitchComposableLambda(int i) {
        this.mode = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Function2 text = (Function2) this.primary;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.subject;
                Function2 icon = (Function2) this.secondary;
                boolean enabled = this.flag;
                ItemColors colors = (ItemColors) this.tertiary;
                PaddingValues padding = (PaddingValues) this.extra;
                // Or-ing 1 into the changed mask sets its low bit, so the rerun is forced rather
                // than skipped.
                CardSurface.menuItem(text, onClick, modifier, icon, enabled, colors, padding, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return unit2;
            }
            case 1: {
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.subject;
                boolean enabled = this.flag;
                Shape shape = (Shape) this.primary;
                ColorGroup colors = (ColorGroup) this.secondary;
                PaddingValues padding = (PaddingValues) this.extra;
                Function3 content = (Function3) this.tertiary;
                Buttons.button(onClick, modifier, enabled, shape, colors, padding, content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return unit2;
            }
            case 2: {
                String title = (String) this.primary;
                // Mode 2 keeps its two counts and its time as boxed Integer and Long values in the
                // Object slots.
                Integer firstCount = (Integer) this.secondary;
                Long time = (Long) this.subject;
                boolean enabled = this.flag;
                Integer secondCount = (Integer) this.tertiary;
                String label = (String) this.extra;
                Function0 onClick = (Function0) this.callback;
                DetailRows.detailRow(title, firstCount, time, enabled, secondCount, label, onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return unit2;
            }
            // Mode 3 is a content body rather than a restart: obj2 carries the changed mask from
            // Compose, and number, flags and flag are plain values for the list items.
            case 3: {
                FocusRegistry registry = (FocusRegistry) this.primary;
                LazyListState listState = (LazyListState) this.secondary;
                List items = (List) this.subject;
                int number = this.number;
                int flags = this.flags;
                boolean flag = this.flag;
                Function1 itemHandler = (Function1) this.tertiary;
                Function1 secondaryHandler = (Function1) this.extra;
                Function0 action = (Function0) this.callback;
                Composer $composer = (Composer) obj;
                // Only this mode reads obj2, and it must be an Integer here.
                int intValue = (Integer) obj2;
                // Low two bits equal to 2, as in a mask of 6, let the composer skip; the else
                // branch then jumps to the group end without building the list.
                if ($composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1934083420, intValue, -1, "com.example.calvivio.apps.JarnAppsList.<anonymous> (JarnAppsDrawer.kt:276)");
                    }
                    // The test tag lets UI tests find the list, which fills all available space.
                    Modifier modifier = TestTagKt.testTag(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), "calvivio-apps-list");
                    // The focus listener is rebuilt only when registry changes or when the slot
                    // still holds the Empty marker on first composition; otherwise the same
                    // instance is reused, so onFocusChanged gets a stable argument.
                    boolean registryChanged = $composer.changed(registry);
                    Object focusListener = $composer.rememberedValue();
                    if (registryChanged || focusListener == Composer.Companion.getEmpty()) {
                        FocusStateListener listener = new FocusStateListener(0);
                        focusListener = listener;
                        listener.focusRegistry = registry;
                        // The fence orders the registry write before the listener is stored in the
                        // slot table.
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(focusListener);
                    }
                    Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(modifier, (Function1) focusListener);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    // The spacing local is read once per padding axis, each read inside its own
                    // trace event.
                    ProvidableCompositionLocal localSpacing = ThemeLocals.localSpacing;
                    Spacing spacing = (Spacing) $composer.consume(localSpacing);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    float horizontal = spacing.getHorizontal_D9Ej5fM();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing spacing2 = (Spacing) $composer.consume(localSpacing);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    float vertical = spacing2.getVertical_D9Ej5fM();
                    // Start and end take the horizontal spacing and top and bottom the vertical,
                    // so spacings of 16 and 8 give 16 on each side and 8 above and below.
                    PaddingValues contentPadding = PaddingKt.PaddingValues_a9UjIt4(horizontal, vertical, horizontal, vertical);
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    // Items are separated by BorderSizes.itemSpacing converted to Dp.
                    Arrangement.HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(BorderSizes.itemSpacing));
                    // Bitwise or keeps every changed call running; each call compares and records
                    // its value in its own slot, so short-circuiting would skip slots and shift
                    // the positions later reads expect.
                    boolean inputsChanged = $composer.changedInstance(items) | $composer.changed(number) | $composer.changed(flags)
                            | $composer.changed(flag) | $composer.changed(registry) | $composer.changed(itemHandler) | $composer.changed(secondaryHandler)
                            | $composer.changed(action);
                    Object itemContent = $composer.rememberedValue();
                    // The item content lambda is rebuilt whenever any captured input changes, so
                    // the list never renders from stale items, handlers or flags.
                    if (inputsChanged || itemContent == Composer.Companion.getEmpty()) {
                        ListItemLambda content = new ListItemLambda(0);
                        itemContent = content;
                        content.items = items;
                        content.number = number;
                        content.flags = flags;
                        content.flag = flag;
                        content.registry = registry;
                        content.itemHandler = itemHandler;
                        content.secondaryHandler = secondaryHandler;
                        content.action = action;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(itemContent);
                    }
                    // The remembered focus listener and item content feed the LazyColumn, which
                    // keeps its scroll position in the stored list state.
                    LazyDslKt.LazyColumn(focusModifier, listState, contentPadding, false, spacedBy, null, null, false, null, (Function1) itemContent, $composer, 24576, 488);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit2;
            }
            case 4: {
                PrefsState prefsState = (PrefsState) this.primary;
                SettingsLoader loader = (SettingsLoader) this.secondary;
                int number = this.number;
                boolean flag = this.flag;
                Pair pair = (Pair) this.subject;
                Function0 firstAction = (Function0) this.callback;
                Function0 secondAction = (Function0) this.tertiary;
                Function0 thirdAction = (Function0) this.extra;
                // flags is the changed mask here because number goes to the screen as an argument;
                // no defaults mask follows.
                SettingsScreen.content(prefsState, loader, number, flag, pair, firstAction, secondAction, thirdAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit2;
            }
            // Mode 5 uses flag as the dialog's visibility and extra as its FocusRequester, with
            // number and flags as the two masks.
            case 5: {
                boolean visible = this.flag;
                String title = (String) this.primary;
                String message = (String) this.secondary;
                String confirmLabel = (String) this.subject;
                Function0 onConfirm = (Function0) this.callback;
                Function0 onDismiss = (Function0) this.tertiary;
                FocusRequester focusRequester = (FocusRequester) this.extra;
                CanvasMenuDialogKt.menuDialog(visible, title, message, confirmLabel, onConfirm, onDismiss, focusRequester, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return unit2;
            }
            case 6: {
                // Like mode 4, mode 6 passes number as a plain argument and forces the rerun
                // through flags.
                PagerState pagerState = (PagerState) this.primary;
                int number = this.number;
                Function0 firstAction = (Function0) this.callback;
                Function1 onChange = (Function1) this.secondary;
                Function0 secondAction = (Function0) this.subject;
                Function0 thirdAction = (Function0) this.tertiary;
                Function0 fourthAction = (Function0) this.extra;
                boolean flag = this.flag;
                PagerControls.controls(pagerState, number, firstAction, onChange, secondAction, thirdAction, fourthAction, flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit2;
            }
            // Any mode not matched above lands here; tertiary is passed on as a plain Object, so
            // only the callee decides what type it accepts.
            default: {
                List heldItems = (List) this.primary;
                ContentScale contentScale = (ContentScale) this.secondary;
                Alignment alignment = (Alignment) this.callback;
                boolean load = this.flag;
                BitmapLoader loader = (BitmapLoader) this.subject;
                Object stateFlow = this.tertiary;
                Function3 content = (Function3) this.extra;
                HeldArtLibrary.heldArt(heldItems, contentScale, alignment, load, loader, stateFlow, content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return unit2;
            }
        }
    }
}
