/*
 * Composable content for a column-scoped sheet body. Kind 0 hands a picker column its content, and
 * any other kind renders two navigate rows offering a top or bottom display choice. Both bodies
 * read onSelect and focusRequester, which must be set before the lambda runs. Each body is skipped
 * when the composer reports unchanged inputs and no forced recomposition. The display-choice rows
 * get click actions that are cached in the composer and rebuilt only when onSelect changes.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.editor.JarnRowsKt;
import app.ui.dialog.OptionSelectAction;
import app.ui.search.MultiLambda;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;

/* Bottom sheet content lambdas; kind selects which sheet body runs. */
public final class CanvasSheetLambda implements Function3 {
    /**
     * Callback forwarded into the sheet: kind 0 passes it to the MultiLambda, and the other kind
     * captures it in both rows' OptionSelectActions.
     */
    public Function1 onSelect;
    public FocusRequester focusRequester;
    public final int kind;

    public CanvasSheetLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object arg1, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean off = false;
        boolean on = true;
        switch (kind) {
            case 0:
                Function1 onClose = this.onSelect;
                FocusRequester focusRequester = this.focusRequester;
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                // getClass only forces a null check on the receiver; the scope is not otherwise
                // used.
                scope.getClass();
                // Bit 0 of flags forces execution, and the masked value 16 means the parameters
                // are known to be unchanged. For example, flags 16 give false with force 0, so the
                // group may be skipped, while flags 17 give true with force 1.
                if (composer.shouldExecute((flags & 17) != 16 ? on : off, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1635558889, flags, -1, "com.example.calvivio.canvas.CanvasAddSheet.<anonymous> (CanvasAddSheets.kt:46)");
                    }
                    MultiLambda multiLambda = new MultiLambda(11);
                    multiLambda.onSelect = onClose;
                    multiLambda.focusRequester = focusRequester;
                    // The fence orders the two field writes before the MultiLambda is handed to
                    // composition.
                    VarHandle.storeStoreFence();
                    // rememberComposableLambda keeps a single composable lambda instance for this
                    // call site across recompositions, so the picker column does not see new
                    // content on every pass.
                    CanvasPickerSheetKt.CanvasPickerColumn(composer, 6, ComposableLambdaKt.rememberComposableLambda(961660974, on, multiLambda, composer, 54));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously composed output.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Function1 onClose2 = this.onSelect;
                FocusRequester focusRequester2 = this.focusRequester;
                ColumnScope scope2 = (ColumnScope) receiver;
                Composer composer2 = (Composer) arg1;
                int flags2 = ((Number) arg2).intValue();
                scope2.getClass();
                // Same skip test as kind 0.
                if (composer2.shouldExecute((flags2 & 17) == 16 ? false : true, flags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1956834462, flags2, -1, "com.example.calvivio.canvas.CanvasDisplayChoiceSheet.<anonymous> (CanvasFolderSheets.kt:124)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_folder_display_top, composer2, 0);
                    boolean changed = composer2.changed(onClose2);
                    Object remembered = composer2.rememberedValue();
                    // The action is rebuilt only when onSelect changed or nothing has been
                    // remembered yet, so the row receives a stable click callback between
                    // recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Action kind 24 is paired with the top option's string, and kind 25
                        // further down with the bottom one.
                        OptionSelectAction topAction = new OptionSelectAction(24);
                        remembered = topAction;
                        topAction.onSelect = onClose2;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                    // Only the first row gets the focus requester, so requesting focus lands on
                    // the top option.
                    JarnRowsKt.navigateRow(stringResource, function0, FocusRequesterModifierKt.focusRequester(fillWidth, focusRequester2), null, false, false, composer2, 0, 120);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_folder_display_bottom, composer2, 0);
                    boolean changed2 = composer2.changed(onClose2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        OptionSelectAction bottomAction = new OptionSelectAction(25);
                        remembered2 = bottomAction;
                        bottomAction.onSelect = onClose2;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    // Reuses the same full-width modifier base but without focus, so the bottom
                    // row is reached only by navigation.
                    JarnRowsKt.navigateRow(stringResource2, function02, SizeKt.fillMaxWidth(companion, 1.0F), null, false, false, composer2, 384, 120);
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
