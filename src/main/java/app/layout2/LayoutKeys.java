/*
 * Fixed sets of key names, one for overall layout settings and one for per-orientation settings,
 * built once at class load.
 */
package app.layout2;

import java.util.Set;

import collections.ArraySets;

public abstract class LayoutKeys {
  public static final Set layoutKeys;
  public static final Set orientationKeys;

  static {
    layoutKeys = ArraySets.setOf(new String[]{"activeOrientation", "verticalArrangement", "horizontalArrangement", "verticalColumns", "horizontalRows"});
    orientationKeys = ArraySets.setOf(new String[]{"orientation", "columns", "rows"});
  }
}
