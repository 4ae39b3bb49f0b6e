/*
 * Single-argument callback that copies a String to the clipboard using the scope and clipboard
 * fields, which must be set before invocation. Types 0 to 3 hand the work to ThemeSetter.copyText.
 * Any other type launches a CopyToClipboard coroutine directly in the scope.
 */
package app.ui.screens;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.ui.platform.Clipboard;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ClipboardCopyAction implements Function1 {
    public CoroutineScope scope;
    public Clipboard clipboard;
    public final int type;

    public ClipboardCopyAction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        CoroutineScope coroutineScope = scope;
        Clipboard currentClipboard = clipboard;
        String str = (String) obj;
        switch (i) {
            case 0:
                ThemeSetter.copyText(coroutineScope, currentClipboard, str);
                break;
            case 1:
                ThemeSetter.copyText(coroutineScope, currentClipboard, str);
                break;
            case 2:
                ThemeSetter.copyText(coroutineScope, currentClipboard, str);
                break;
            case 3:
                ThemeSetter.copyText(coroutineScope, currentClipboard, str);
                break;
            default:
                // Mask 3 tells launch$default to use its defaults for the first two parameters,
                // context and start, so the copy runs in the scope's own context.
                BuildersKt.launch$default(coroutineScope, null, null, new CopyToClipboard(currentClipboard, str, null, 0), 3, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
