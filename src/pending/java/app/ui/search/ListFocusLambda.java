/*
 * Three roles share one set of five fields, read under different types per id. For id 0, f$2 is a
 * List and f$3 and f$5 are Function1 callbacks, used to fill a LazyListScope. For id 1, f$2 is a
 * FocusRequester or null, f$3 a FocusRequesterMap and f$5 a ListCursor, used to set focus targets.
 * For any other id, f$2 is a LibraryLane, f$3 a LibraryThemeListViewState and f$5 a
 * SnapshotStateMap, passed to advanceIfDone with the incoming Boolean.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.library5.FocusRequesterMap;
import app.library5.LibraryLane;
import app.library5.LibraryLanes;
import app.library5.LibraryThemeListViewState;
import app.library5.ListCursor;
import app.library5.NameSortKeyFunction;
import app.ui.ListItemGetter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

/** Lazy list items, focus properties and lane updates, selected by id. */
public final class ListFocusLambda implements Function1 {
  public final int $id$;
  public int f$1;
  public Object f$2;
  public Object f$3;
  public boolean f$4;
  public Object f$5;

  public ListFocusLambda(int id) {
    $id$ = id;
  }

  @Override
  public final Object invoke(Object obj) {
    Object obj2;
    Object obj3;
    Object obj4;
    switch ($id$) {
      case 0:
        Object obj6 = f$3;
        Object obj7 = f$5;
        List list = (List) f$2;
        int i = f$1;
        boolean z = f$4;
        Function1 function1 = (Function1) obj6;
        Function1 function12 = (Function1) obj7;
        LazyListScope composeScope = (LazyListScope) obj;
        composeScope.getClass();
        // The count is read once here, so an empty list adds no items and later list changes need
        // a new call.
        int size = list.size();
        ListItemGetter listItemGetter = new ListItemGetter(21);
        listItemGetter.items = list;
        // The fence keeps the write of items ordered before the later stores that hand the getter
        // on.
        VarHandle.storeStoreFence();
        PlatformGridItem platformGridItem = new PlatformGridItem();
        platformGridItem.items = list;
        platformGridItem.selectedIndex = i;
        platformGridItem.showIcons = z;
        platformGridItem.uriProvider = function1;
        platformGridItem.onItemClick = function12;
        VarHandle.storeStoreFence();
        // Null leaves items without keys, listItemGetter fills the content type slot, and
        // PlatformGridItem draws each entry.
        composeScope.items(
            size,
            null,
            listItemGetter,
            ComposableLambdaKt.composableLambdaInstance(2039820996, true, platformGridItem));
        return Unit.INSTANCE;
      case 1:
        obj2 = f$2;
        obj3 = f$3;
        obj4 = f$5;
        int i2 = this.f$1;
        boolean z2 = this.f$4;
        FocusProperties focusProperties = (FocusProperties) obj;
        focusProperties.getClass();
        // Focusability follows f$4, and the up target is set only when f$2 is non-null; otherwise
        // it is left unchanged.
        focusProperties.setCanFocus(z2);
        if (obj2 != null) {
          focusProperties.setUp((FocusRequester) obj2);
        }
        // Only when f$1 is 0 does left point at the requester registered under the cursor's
        // current item key; f$1 = 2 leaves it untouched.
        if (i2 == 0) {
          focusProperties.setLeft(((FocusRequesterMap) obj3).requesterForName(((ListCursor) obj4).getCurrentItem().getKey()));
        }
        return Unit.INSTANCE;
      default:
        Object obj8 = f$3;
        Object obj9 = f$5;
        LibraryLane libraryLane = (LibraryLane) f$2;
        int i3 = f$1;
        boolean z3 = f$4;
        NameSortKeyFunction nameSortKeyFunction = NameSortKeyFunction.INSTANCE;
        LibraryLane libraryLane3 = libraryLane;
        // The argument must be a Boolean or null, or the cast throws; the other values pass
        // through unchanged.
        LibraryLanes.advanceIfDone(
            z3, libraryLane3, i3, (LibraryThemeListViewState) obj8, (SnapshotStateMap) obj9, (Boolean) obj);
        return Unit.INSTANCE;
    }
  }
}
