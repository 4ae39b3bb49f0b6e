package app.shell;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The notice host's surface content, a composable lambda over the notice it captured: {@link JarnNotices#NoticeContent}
 * (its other form is the merged class app.ui.ComposeLambda8's kind 9, not yet in the build).
 */
public final class NoticeText implements Function3 {
    /** The notice shown ({@link JarnNotice}). */
    public Object captured;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        JarnNotices.NoticeContent((JarnNotice) this.captured, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
