/*
 * Turns a text argument into a clipboard copy using a stored coroutine scope and Compose
 * Clipboard. The kind chosen at construction decides whether FaqScreenKt.copyToClipboard is called
 * directly or a coroutine is launched to do the work. scope and clipboard are public and unset by
 * the constructor, so they must be assigned before the first invoke.
 */
package app.ui;

import androidx.compose.ui.platform.Clipboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 0 to 3 behave the same: they check the text for null, then pass it to copyToClipboard with
 * the stored scope and clipboard. Any other kind wraps the text in ClipboardCopyAction2 and hands
 * it to BuildersKt.launch.
 */
public final class ClipboardCopyAction implements Function1 {
    public CoroutineScope scope;
    public Clipboard clipboard;
    public final int kind;

    public ClipboardCopyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = this.scope;
                Clipboard clipboard = this.clipboard;
                // The cast throws ClassCastException for a non-String argument.
                // checkNotNullParameter then rejects null under the name it, before anything
                // reaches the clipboard.
                String it = (String) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                FaqScreenKt.copyToClipboard(scope, clipboard, it);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope scope2 = this.scope;
                Clipboard clipboard2 = this.clipboard;
                String it2 = (String) p0;
                Intrinsics.checkNotNullParameter(it2, "it");
                FaqScreenKt.copyToClipboard(scope2, clipboard2, it2);
                return Unit.INSTANCE;
            case 2:
                CoroutineScope scope3 = this.scope;
                Clipboard clipboard3 = this.clipboard;
                String it3 = (String) p0;
                Intrinsics.checkNotNullParameter(it3, "it");
                FaqScreenKt.copyToClipboard(scope3, clipboard3, it3);
                return Unit.INSTANCE;
            case 3:
                CoroutineScope scope4 = this.scope;
                Clipboard clipboard4 = this.clipboard;
                String it4 = (String) p0;
                Intrinsics.checkNotNullParameter(it4, "it");
                FaqScreenKt.copyToClipboard(scope4, clipboard4, it4);
                return Unit.INSTANCE;
            default:
                // This path does no null check. The clipboard and text go into a
                // ClipboardCopyAction2 that is launched in the stored scope with an empty extra
                // context and the default start, so invoke returns Unit without waiting for the
                // copy.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClipboardCopyAction2(this.clipboard, (String) p0, null, 0));
                return Unit.INSTANCE;
        }
    }
}
