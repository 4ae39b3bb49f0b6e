/*
 * A titled group of theme list entries, held as a raw List.
 */
package app.library5;

import java.util.List;

public final class LibraryThemeSection {
   public String title;
   public List items;
}
