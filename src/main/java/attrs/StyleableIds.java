/*
 * Holds one shared table of twelve int identifiers in a fixed order; code that reads it by index
 * depends on that order staying the same.
 */
package attrs;

public abstract class StyleableIds {
    public static final int[] ids = new int[]{16842948,
            16842987,
            16842993,
            2130969123,
            2130969124,
            2130969125,
            2130969126,
            2130969127,
            2130969311,
            2130969656,
            2130969747,
            2130969768};
}
