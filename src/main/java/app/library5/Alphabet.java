/*
 * Holds the 26 uppercase letters 'A' through 'Z' as a list of Character values.
 */
package app.library5;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;

public abstract class Alphabet {
  public static final List LETTERS = CollectionsKt.toList(new CharRange('A', 'Z'));
}
