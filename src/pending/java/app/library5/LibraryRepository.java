package app.library5;

import app.ui2.HomeEffectCoroutine;
import app.ui.compose3.TextHighlightAction;
import app.theme3.VideoStateProducer;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Continuations come last in every call except fetchItems and fetchPage. Those two take the
 * continuation before key, so argument order must be kept when calling them.
 */
public interface LibraryRepository {
    Flow observeAll();

    Flow observeByKey(String key);

    Flow observeById(long id);

    Flow observeByName(String name);

    Object insertCollection(String name, RouteContinuation continuation);

    Object updateTitle(long id, String title, SuspendLambda continuation);

    Object updateDescription(long id, String description, TextHighlightAction continuation);

    Object setCover(long id, String key, VideoStateProducer continuation);

    Object updateSettings(long id, String json, HomeEffectCoroutine continuation);

    Object addItem(long id, TimedCoroutine continuation);

    Object removeItem(long id, TimedCoroutine continuation);

    Object moveItem(long id, int newIndex, PageScrollJob continuation);

    Object fetchItems(long id, ContinuationImpl continuation, String key);

    Object fetchPage(long id, ContinuationImpl continuation, String key);
}
