/*
 * Two shared Function1 values picked by kind: kind 0 maps a LibraryState, and kind 1 checks a
 * String and returns null.
 */
package app.library5;

import kotlin.jvm.functions.Function1;

public final class StateReducer implements Function1 {
  public final int kind;

  public StateReducer(int $kind) { this.kind = $kind; }

  @Override
  public final Object invoke(Object arg) {
    return switch (this.kind) {
      case 0 -> {
        final var state = (LibraryState) arg;

        state.getClass();
        // copy$default keeps each property whose mask bit is set; 917503 has all low 20 bits set
        // except bit 17, so only the 18th property takes the passed null. Without a focused lane
        // game, the same instance is returned.
        final var updated = (state.getFocusedLaneGame() != null) ? LibraryState.copy$default(state, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 917503, null) : state;
        yield updated;
      }

      default -> {
        final var text = (String) arg;

        // getClass throws NullPointerException for a null argument; a non-String argument has
        // already failed the cast.
        text.getClass();

        yield null;
      }
    };
  }

  public static final StateReducer reset = new StateReducer(0);
  public static final StateReducer nullString = new StateReducer(1);
}
