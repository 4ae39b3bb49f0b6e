/*
 * Declares the suspending operations and Flow queries over library collections, looked up by id,
 * key or name. Each write takes a Continuation, so callers must run inside a coroutine.
 */
package app.library5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface LibraryRepository {
    Flow observeAll();

    Flow observeByKey(String key);

    Flow observeById(long id);

    Flow observeByName(String name);

    Object insertCollection(String name, Continuation continuation);

    Object updateTitle(long id, String title, Continuation continuation);

    Object updateDescription(long id, String description, Continuation continuation);

    Object setCover(long id, String key, Continuation continuation);

    Object updateSettings(long id, String json, Continuation continuation);

    Object addItem(long id, Continuation continuation);

    Object removeItem(long id, Continuation continuation);

    Object moveItem(long id, int newIndex, Continuation continuation);

    /**
     * Here and in fetchPage the Continuation comes before the key, unlike the other methods, so
     * positional callers must keep that order.
     */
    Object fetchItems(long id, Continuation continuation, String key);

    Object fetchPage(long id, Continuation continuation, String key);
}
