/*
 * Runs one of three composable calls again from stored, untyped fields. Kind 0 calls
 * IconGridOption.IconGridOptionContent, kind 1 calls SearchAppOptionsMenu.searchIconGridOption,
 * and any other kind calls ComposableLambdaImpl.j. Kinds 0 and 1 cast each field to its parameter
 * type, set the low bit of changedFlags, pass it through updateChangedFlags and return Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Merged restart lambdas; in the default kind the fields hold a ComposableLambdaImpl and its arguments. */
public final class ScreenComposable implements Function2 {
    public Object icon; public Object label; public Object onClick; public Object focusRequester; public Object onFocus; public Object onLongPress; public Object onDismiss; public Object onAction; public Object onChange; public Object modifier; public int changedFlags; public final int kind;
    public ScreenComposable(int k){ kind = k; }
    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (kind) {
            case 0: { IconGridOption.IconGridOptionContent((ImageVector) icon, (String) label, (Function0) onClick, (FocusRequester) focusRequester, (Function0) onFocus, (Function0) onLongPress, (Function0) onDismiss, (Function0) onAction, (Function1) onChange, (Modifier) modifier, (Composer) a1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)); return Unit.INSTANCE; }
            case 1: { SearchAppOptionsMenu.searchIconGridOption((ImageVector) icon, (String) label, (Function0) onClick, (FocusRequester) focusRequester, (Function0) onFocus, (Function0) onLongPress, (Function0) onDismiss, (Function0) onAction, (Function1) onChange, (Modifier) modifier, (Composer) a1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)); return Unit.INSTANCE; }
            // Here icon holds the ComposableLambdaImpl, and the other fields are passed in a
            // different order from kinds 0 and 1: focusRequester comes after onAction, and
            // changedFlags is passed unchanged. This is the only kind that uses the second
            // argument (cast to Integer) and returns the call's result.
            default: { return ComposableLambdaImpl.j((ComposableLambdaImpl) icon, label, onClick, onFocus, onLongPress, onDismiss, onAction, focusRequester, onChange, modifier, changedFlags, (Composer) a1, (Integer) a2); }
        }
    }
}
