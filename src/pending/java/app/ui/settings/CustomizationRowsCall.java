/*
 * Re-call lambda that re-invokes one of three settings composables with a stored argument set and
 * the composer passed in. Kind 0 calls customizationRowPane and kind 1 calls customizationRows
 * with identical arguments, and any other kind calls HeaderOnboardingOverlay.Content. The untyped
 * fields are shared slots whose meaning depends on kind, so whoever fills them must store the
 * types each branch casts to. Two flag words are kept because these calls take two changed-flag
 * parameters, and only the first gets its low bit set.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.launcher.SettingsLoader;
import app.onboarding.HeaderOnboardingOverlay;
import app.prefs.SystemCustomization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import core.ContinuationHolder;
import kotlin.Unit;

public final class CustomizationRowsCall implements Function2 {
    /**
     * Slot typed by kind: a ColorScheme for kinds 0 and 1, and a Modifier otherwise.
     */
    public Object state;
    /**
     * A SystemCustomization for kinds 0 and 1, and the first LayoutCoordinates otherwise.
     */
    public Object layoutState;
    public int index;
    /**
     * A FocusStateHolder for kinds 0 and 1, and the header LayoutCoordinates otherwise.
     */
    public Object header;
    /**
     * A String title for kinds 0 and 1, and the title LayoutCoordinates otherwise.
     */
    public Object title;
    public List items;
    /**
     * A List of extra items for kinds 0 and 1, and the first Function2 content otherwise.
     */
    public Object extra;
    /**
     * A SettingsLoader for kinds 0 and 1, and the second Function2 content otherwise.
     */
    public Object extra2;
    /**
     * Declared as ContinuationHolder but read as a Function1 for kinds 0 and 1 and as a Function2
     * for the default kind. The stored object must implement the type its kind casts to, or the
     * cast throws ClassCastException.
     */
    public ContinuationHolder onAction;
    public Function0 onPrimary;
    public Function0 onSecondary;
    public int flags;
    /**
     * Second changed-flag word, passed through updateChangedFlags without setting its low bit.
     */
    public int flags2;
    public final int kind;

    public CustomizationRowsCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                ColorScheme colorScheme = (ColorScheme) this.state;
                SystemCustomization customization = (SystemCustomization) this.layoutState;
                int index = this.index;
                FocusStateHolder focusState = (FocusStateHolder) this.header;
                String title = (String) this.title;
                List items = this.items;
                List extraItems = (List) this.extra;
                SettingsLoader loader = (SettingsLoader) this.extra2;
                Function1 onAction = (Function1) this.onAction;
                Function0 onPrimary = this.onPrimary;
                Function0 onSecondary = this.onSecondary;
                int flags = this.flags;
                int flags2 = this.flags2;
                ((Integer) changed).getClass();
                SystemCustomizationScreenKt.customizationRowPane(colorScheme, customization, index, focusState, title, items, extraItems, loader, onAction, onPrimary, onSecondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flags2));
                break;
            }
            case 1: {
                ColorScheme colorScheme = (ColorScheme) this.state;
                SystemCustomization customization = (SystemCustomization) this.layoutState;
                int index = this.index;
                FocusStateHolder focusState = (FocusStateHolder) this.header;
                String title = (String) this.title;
                List items = this.items;
                List extraItems = (List) this.extra;
                SettingsLoader loader = (SettingsLoader) this.extra2;
                Function1 onAction = (Function1) this.onAction;
                Function0 onPrimary = this.onPrimary;
                Function0 onSecondary = this.onSecondary;
                int flags = this.flags;
                int flags2 = this.flags2;
                ((Integer) changed).getClass();
                SystemCustomizationScreenKt.customizationRows(colorScheme, customization, index, focusState, title, items, extraItems, loader, onAction, onPrimary, onSecondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flags2));
                break;
            }
            default: {
                List items = this.items;
                int index = this.index;
                Function0 onPrimary = this.onPrimary;
                Function0 onSecondary = this.onSecondary;
                Modifier modifier = (Modifier) this.state;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.layoutState;
                LayoutCoordinates headerCoordinates = (LayoutCoordinates) this.header;
                LayoutCoordinates titleCoordinates = (LayoutCoordinates) this.title;
                Function2 firstContent = (Function2) this.extra;
                Function2 secondContent = (Function2) this.extra2;
                Function2 thirdContent = (Function2) this.onAction;
                int flags = this.flags;
                int flags2 = this.flags2;
                ((Integer) changed).getClass();
                HeaderOnboardingOverlay.Content(items, index, onPrimary, onSecondary, modifier, layoutCoordinates, headerCoordinates, titleCoordinates, firstContent, secondContent, thirdContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flags2));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
