/*
 * Pairs a composable lambda with a key object in two mutable fields.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSlot {
   public ComposableLambda content;
   public Object key;
}
