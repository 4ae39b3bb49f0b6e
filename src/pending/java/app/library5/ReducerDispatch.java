/*
 * Shared two-argument lambdas picked by kind. Kinds 0 to 4 write a LibraryFeed into one slot of a
 * LibraryState copy. Kinds 5 to 9 map or ignore their second argument. Kinds 10 to 14 are fold
 * steps that take an accumulator first and an element second and return the next accumulator.
 */
package app.library5;

import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.CoroutineDispatcher;

/** Two-argument lambdas: library state reducers (kinds 0-9) and coroutine context folds (kinds 10-14). */
public final class ReducerDispatch implements Function2 {
  public final int kind;

  @Override
  public final Object invoke(Object $state, Object effect) {
    return switch (this.kind) {
      // copy$default keeps each property whose mask bit is set. Each mask here clears only the bit
      // of the slot holding effect: 1048574 clears bit 0, the first slot, and 1044479 clears bit
      // 12, the thirteenth.
      case 0 -> LibraryState.copy$default(((LibraryState) $state), ((LibraryFeed) effect), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 1048574, null);
      case 1 -> LibraryState.copy$default(((LibraryState) $state), null, ((LibraryFeed) effect), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 1048573, null);
      case 2 -> LibraryState.copy$default(((LibraryState) $state), null, null, ((LibraryFeed) effect), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 1048571, null);
      case 3 -> LibraryState.copy$default(((LibraryState) $state), null, null, null, null, null, null, null, null, null, null, null, null, ((LibraryFeed) effect), null, null, null, null, null, false, false, 1044479, null);
      case 4 -> LibraryState.copy$default(((LibraryState) $state), null, null, null, ((LibraryFeed) effect), null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 1048567, null);
      // Kinds 5 to 9 ignore the first argument.
      case 5 -> ((LibraryLane) effect).getKey();
      case 6 -> Boolean.FALSE;
      case 7 -> ((JarnLibraryGame) effect).getId();
      case 8 -> NowArtBounds.INSTANCE.aspectRatioOf((IntSize) effect);
      case 9 -> Unit.INSTANCE;
      // Joins with a comma: accumulator "" and "a" give "a", then "a" and "b" give "a, b".
      case 10 -> (!((String) $state).isEmpty()) ? $state + ", " + effect : effect.toString();
      case 11 -> {
        final var context = (CoroutineContext) $state;
        final var element = (CoroutineContext.Element) effect;
        Object combined = element;
        // Removing the element's key first means an element already present is replaced; if
        // nothing else remains, the element alone is the result.
        final var removed = context.minusKey(element.getKey());
        final var empty = EmptyCoroutineContext.INSTANCE;

        // Keeps the continuation interceptor outermost when adding an element.
        if (removed != empty) {
          final var interceptorKey = ContinuationInterceptor.Key;
          final var interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
          if (interceptor == null) {
            combined = new CombinedContext(removed, element);
          } else {
            // For example, a context of [Job, Dispatcher] plus a name element gives removed =
            // both, interceptor = the dispatcher and left = [Job], so the result is ((Job, name),
            // Dispatcher).
            final var left = removed.minusKey(interceptorKey);
            if (left == empty) {
              combined = new CombinedContext(element, interceptor);
            } else {
              combined = new CombinedContext(new CombinedContext(left, element), interceptor);
            }
          }
        }

        yield combined;
      }

      case 12 -> {
        // Counts ThreadContextElements: starting from 0, the first becomes the accumulator itself,
        // the second turns it into 2, and each later one adds 1; other elements leave the
        // accumulator as it is.
        Object counted = $state;
        final var element = (CoroutineContext.Element) effect;

        if (element instanceof ThreadContextElement) {
          final Integer count;
          if ($state instanceof Integer) {
            count = (Integer) $state;
          } else {
            count = null;
          }

          final int inCount;
          if (count != null) {
            inCount = count;
          } else {
            inCount = 1;
          }

          if (inCount == 0) {
            counted = element;
          } else {
            counted = Integer.valueOf(inCount + 1);
          }
        }

        yield counted;
      }

      case 13 -> {
        var found = (ThreadContextElement) $state;
        final var element = (CoroutineContext.Element) effect;

        // Keeps the first ThreadContextElement met: once found is non-null, later elements are
        // ignored.
        if (found == null) {
          if (element instanceof ThreadContextElement) {
            found = (ThreadContextElement) element;
          } else {
            found = null;
          }
        }

        yield found;
      }

      default -> {
        final var threadState = (zc.x_2) $state;
        final var element = (CoroutineContext.Element) effect;

        // For each ThreadContextElement, passes the accumulator's a to updateThreadContext, stores
        // the result in b and the element in c at index d, then increments d. The arrays must have
        // room for every such element, or the write throws ArrayIndexOutOfBoundsException.
        if (element instanceof ThreadContextElement) {
          final var contextElement = (ThreadContextElement) element;
          final var value = contextElement.updateThreadContext(threadState.a);
          final var values = threadState.b;
          final var index = threadState.d;
          values[index] = value;
          final var elements = threadState.c;
          threadState.d = index + 1;
          elements[index] = contextElement;
        }

        yield threadState;
      }
    };
  }

  public ReducerDispatch(int $kind) { this.kind = $kind; }
}
