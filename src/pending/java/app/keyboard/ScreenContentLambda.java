/*
 * One class stands in for six composable calls, chosen by kind. Invoke casts its first argument to
 * the Composer, ignores the integer, and reinterprets the untyped fields as whatever the selected
 * function expects. The same field carries a different role per kind, so a caller must fill the
 * fields with the types that kind's branch casts to.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

import app.bridge.AppHelpers;
import app.keyboard2.JarnKeyboardGridKt;
import app.keyboard2.KeyboardSpacing;
import app.library5.LibraryArt;
import app.library5.LibraryThemeListState;
import app.library5.SizeScaler;
import app.library5.TransitionAlphaState;
import app.ui.dialog.FolderBackgroundDialogKt;
import esde.ui.components.SettingsComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 keyboard button, 1 path setting, 2 folder background dialog, 3 keyboard grid, 4 library
     * art; any other value runs StacksMapFeed.
     */
    public final int kind;
    /**
     * Untyped like the other argument fields; its cast differs per kind, and a value of the wrong
     * type throws ClassCastException at invoke.
     */
    public Object text;
    public Object onClick;
    public Object onDismiss;
    public int changedFlags;
    public int defaultFlags;
    public Object onAction;
    public Object modifier;
    public Object icon;
    public Object focusRequester;

    public ScreenContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                VerticalKeyboardKt.KeyboardButton((String) text, (Function0) onClick, (Modifier) modifier, (ImageVector) icon, (FocusRequester) focusRequester, (Function0) onDismiss, (Function0) onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            case 1:
                // Here onAction, modifier, icon and focusRequester all carry strings, not the
                // types their names suggest.
                SettingsComponents.pathSetting((String) text, (String) onAction, (String) modifier, (String) icon, (Function0) onClick, (Function0) onDismiss, (String) focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            case 2:
                // Cases 2 and the default pass changedFlags as a plain argument and use
                // defaultFlags with its lowest bit set as the changed mask; the other cases use
                // changedFlags with that bit set and pass defaultFlags through.
                FolderBackgroundDialogKt.FolderBackgroundDialog((String) text, (String) onDismiss, changedFlags, (String) onAction, (Integer) modifier, (String) icon, (Function2) focusRequester, (Function0) onClick, composer, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));
                break;
            case 3:
                // text and onClick are both lists here, and onAction carries the KeyboardSpacing.
                JarnKeyboardGridKt.keyboardGrid((List) text, (List) onClick, (FocusRequester) focusRequester, (Function1) onDismiss, (Modifier) modifier, (KeyboardSpacing) onAction, (Function1) icon, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            case 4:
                // onClick carries the BoxScope receiver here, passed first.
                LibraryArt.LibraryArt((BoxScope) onClick, (String) text, (String) onDismiss, (ContentScale) onAction, (Alignment) icon, (Function1) focusRequester, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                break;
            default:
                AppHelpers.StacksMapFeed((LibraryThemeListState) text, (List) onClick, (Function1) onDismiss, (Function1) onAction, (SizeScaler) modifier, changedFlags, (TransitionAlphaState) icon, (Function2) focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
