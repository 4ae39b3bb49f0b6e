/*
 * Acts on a text string in one of two ways chosen by variant: opening it with an ACTION_VIEW
 * intent, or copying it to the clipboard and confirming with a short toast. Context and text are
 * read at each invoke, so both must be set first.
 */
package app.ui.screens;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import jr.brian.home.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UriOrClipboardAction implements Function0 {
    public Context context;
    public String text;
    // 0 opens the text as a URI, anything else copies it to the clipboard.
    public final int variant;

    public UriOrClipboardAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    Context context = this.context;
                    String text = this.text;
                    // Uri.parse does not validate the text; if no installed activity handles the
                    // resulting intent, startActivity throws ActivityNotFoundException, which
                    // propagates to the caller.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(text)));
                    return unit;
                }
            default:
                {
                    Context context = this.context;
                    String text = this.text;
                    ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("ADB Command", text));
                    Toast.makeText(context, context.getString(R.string.volume_controls_copied), Toast.LENGTH_SHORT).show();
                    return unit;
                }
        }
    }
}
