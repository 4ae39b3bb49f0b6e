/*
 * Callback that copies an RSS item's video URL into a Compose state; every kind runs the same
 * steps, reading source and writing state, which must both be set before invoke.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.rss.RssItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextStateUpdater implements Function0 {

    public final int kind;
    public RssItem source;
    public MutableState state;

    public TextStateUpdater(int i6) {
        this.kind = i6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.source.getVideoUrl();
                // An empty URL leaves the previous state value in place rather than clearing it:
                // "" keeps the old URL, any non-empty string replaces it.
                if (str.length() > 0) {
                    this.state.setValue(str);
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = this.source.getVideoUrl();
                if (str2.length() > 0) {
                    this.state.setValue(str2);
                }
                return Unit.INSTANCE;
            default:
                String str3 = this.source.getVideoUrl();
                if (str3.length() > 0) {
                    this.state.setValue(str3);
                }
                return Unit.INSTANCE;
        }
    }
}
