/*
 * Copies an item's video URL into a title state when run as a no-argument callback, and returns
 * Unit; every kind value takes the same path.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import rss.model.RssItem;
import kotlin.jvm.functions.Function0;

public final class TitleSyncAction implements Function0 {
    public final int kind;
    public RssItem source;
    public MutableState titleState;

    public TitleSyncAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // source and titleState must be assigned before invoke; an empty URL leaves the current
        // title untouched, so a blank value never overwrites one already shown.
        switch (kind) {
            case 0:
                if (this.source.getVideoUrl().length() > 0) {
                    this.titleState.setValue(this.source.getVideoUrl());
                }
                break;
            case 1:
                if (this.source.getVideoUrl().length() > 0) {
                    this.titleState.setValue(this.source.getVideoUrl());
                }
                break;
            default:
                if (this.source.getVideoUrl().length() > 0) {
                    this.titleState.setValue(this.source.getVideoUrl());
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
