/*
 * Callback that calls viewModel.next for action 0 and viewModel.previous for any other action
 * value. In both cases it acts only while nowPlaying is non-null, and it always returns Unit.
 */
package canvas.rss.music;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.launcher4.NowPlayingInfo;

import app.coroutines.WidgetViewModel;

public final class ToggleAction implements Function0 {
    public NowPlayingInfo nowPlaying;
    public WidgetViewModel viewModel;
    public final int action;

    public ToggleAction(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                NowPlayingInfo nowPlaying = this.nowPlaying;
                WidgetViewModel viewModel = this.viewModel;
                // With nothing playing, the call does nothing. When nowPlaying is set, viewModel
                // must be set too, or the call throws NullPointerException.
                if (nowPlaying != null) {
                    viewModel.next();
                }
                return Unit.INSTANCE;
            }
            default: {
                NowPlayingInfo nowPlaying = this.nowPlaying;
                WidgetViewModel viewModel = this.viewModel;
                if (nowPlaying != null) {
                    viewModel.previous();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
