/*
 * Orders items by text in one of two ways, picked by mode. Mode 0 compares LibraryGame titles
 * after SearchTextKt.normalize, and any other mode compares CanvasApp labels lowercased. Both
 * results come from HomeUtils.compareNullable.
 */
package app.canvas;

import java.util.Comparator;
import java.util.Locale;

import app.library.LibraryGame;
import brirevan.helpers.HomeUtils;
import search.SearchTextKt;

public final class SortComparator implements Comparator {
  public final int mode;

  public SortComparator(int mode) { this.mode = mode; }

  @Override public final int compare(Object a, Object b) {
    switch (mode) {
      case 0: {
      String first = SearchTextKt.normalize(((LibraryGame) a).getTitle());
      String second = SearchTextKt.normalize(((LibraryGame) b).getTitle());
      return HomeUtils.compareNullable(first, second);
    }
      default: {
      String firstLabel = ((CanvasApp) a).label;
      // Locale.ROOT keeps the lowercasing the same under every device locale, so the sort order
      // does not shift with language settings.
      Locale locale = Locale.ROOT;
      String f = firstLabel.toLowerCase(locale);
      f.getClass();
      String s = ((CanvasApp) b).label.toLowerCase(locale);
      s.getClass();
      return HomeUtils.compareNullable(f, s);
    }
    }
  }
}
