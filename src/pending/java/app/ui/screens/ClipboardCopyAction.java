package app.ui.screens;

import androidx.compose.ui.platform.Clipboard;

import app.coroutines.CoroutineBuilders;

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
        // scope and clipboard are read before the switch, so both must be set before invoke.
        int i = this.type;
        CoroutineScope coroutineScope = scope;
        Clipboard currentClipboard = clipboard;
        String str = (String) obj;
        // Types 0 to 3 copy through ThemeSetter.copyText. Any other type launches CopyToClipboard
        // in the captured scope.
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
                CoroutineBuilders.launch(coroutineScope, null, new CopyToClipboard(currentClipboard, str, null, 0), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
