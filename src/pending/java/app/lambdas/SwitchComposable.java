/*
 * Recomposition callback: when Compose passes a Composer to invoke, it redraws one of two
 * composables with the same captured text, three callbacks and flags. kind chooses which
 * composable is redrawn.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls one of two composables again with the captured arguments.
 */
public final class SwitchComposable implements Function2 {
    /** 0=error content, otherwise the last-played row options sheet */
    public final int kind;
    /**
     * Passed as the first argument to either composable.
     */
    public String text;
    /**
     * onFirst, onSecond and content are forwarded in this order, so swapping their assignments
     * swaps their roles in the called composable.
     */
    public Function0 onFirst;
    public Function0 onSecond;
    public Function0 content;
    /**
     * Raw flags. On each call the lowest bit is set and the result is passed through
     * updateChangedFlags.
     */
    public int changedFlags;

    public SwitchComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Only 0 is special; every other kind shows the options sheet.
        switch (kind) {
        case 0: {
            String text = this.text;
            Function0 onFirst = this.onFirst;
            Function0 onSecond = this.onSecond;
            Function0 content = this.content;
            int changedFlags = this.changedFlags;
            Composer c = (Composer) a;
            int d = (Integer) b;
            // The Composer is passed before the flags, the reverse of the order BoundComposable
            // uses for DownloadingContent.
            UpdateDialogContentsKt.ErrorContent(
                    text,
                    onFirst,
                    onSecond,
                    content,
                    c,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags|1));
            return Unit.INSTANCE;
        }
        default: {
            String text = this.text;
            Function0 onFirst = this.onFirst;
            Function0 onSecond = this.onSecond;
            Function0 content = this.content;
            int changedFlags = this.changedFlags;
            Composer c = (Composer) a;
            int d = (Integer) b;
            // Uses the same argument order as the case above, so the fields are filled the same
            // way for either kind.
            canvas.ui.CanvasLastPlayedOptionsSheetKt.LastPlayedRowOptionsSheet(
                    text,
                    onFirst,
                    onSecond,
                    content,
                    c,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags|1));
            return Unit.INSTANCE;
        }
        }
    }
}
