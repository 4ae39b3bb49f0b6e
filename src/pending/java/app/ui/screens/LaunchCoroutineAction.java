/*
 * Starts a feed-selection coroutine in the view model's viewModelScope for the stored feed and
 * returns at once without waiting for it. The variant, 0 or 1, is passed on as the coroutine's
 * first constructor argument.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModelKt;

import app.home.FeedSelectionCoroutine;
import app.home.MediaViewModel;
import rss.model.RssFeed;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchCoroutineAction implements Function0 {
    public MediaViewModel viewModel;
    public RssFeed feed;
    // Selects which coroutine mode is launched.
    public final int variant;

    public LaunchCoroutineAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    MediaViewModel mediaViewModel = this.viewModel;
                    String feedId = feed.id;
                    // feed.id is read now, before launch; the mask 3 leaves the context and start
                    // arguments at their defaults, and the job is cancelled with viewModelScope
                    // when the view model is cleared.
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(mediaViewModel), null, null, new FeedSelectionCoroutine(0, mediaViewModel, null, feedId), 3, null);
                    break;
                }
            default:
                {
                    MediaViewModel mediaViewModel = this.viewModel;
                    String feedId = feed.id;
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(mediaViewModel), null, null, new FeedSelectionCoroutine(1, mediaViewModel, null, feedId), 3, null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
