/*
 * Groups the mutable Compose state for a paged theme list (query, filter, page, total, loading)
 * with a key-press classifier.
 */
package app.library5;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class LibraryThemeListViewState {
   public MutableState query;
   public MutableState filter;
   public MutableIntState page;
   public MutableIntState total;
   public MutableState loading;
   public KeyPressClassifier pager;
}
