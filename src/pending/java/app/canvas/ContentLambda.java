/*
 * Re-invokes CanvasFolderPickers.canvasFolderAppsPicker with arguments stored in the fields. Both
 * kinds make the identical call, so kind changes nothing. The int argument is unboxed and dropped,
 * and the stored flags are passed with the low bit set through updateChangedFlags.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
  public final int kind;

  /**
   * Passed as the picker's first argument, the selection label.
   */
  public String title;

  /**
   * Rows the picker lists, passed as given.
   */
  public List items;

  public Set selected;

  public Function1 onSelect;

  /**
   * Passed as the fifth argument, the one the call site names emptyBody.
   */
  public String subtitle;

  /**
   * Together with trailingIcon, passed as the two mark arguments, leading first and then trailing.
   */
  public Function0 leadingIcon;

  public Function0 trailingIcon;

  /**
   * Stored flags; the low bit is set before the call.
   */
  public int changeFlags;

  public ContentLambda(int kind) { this.kind = kind; }

  @Override public final Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
      String selectionLabel = this.title;
      List pickerRows = this.items;
      Set selectedIds = this.selected;
      Function1 onToggle = this.onSelect;
      String emptyBody = this.subtitle;
      Function0 leadingMark = this.leadingIcon;
      Function0 trailingMark = this.trailingIcon;
      int changedFlags = this.changeFlags;
      Composer composer = (Composer) p0;
      ((Integer) p1).getClass();
      CanvasFolderPickers.canvasFolderAppsPicker(selectionLabel, pickerRows, selectedIds, onToggle, emptyBody, leadingMark, trailingMark, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
      return Unit.INSTANCE;
    }
      default: {
      String selectionLabel = this.title;
      List pickerRows = this.items;
      Set selectedIds = this.selected;
      Function1 onToggle = this.onSelect;
      String emptyBody = this.subtitle;
      Function0 leadingMark = this.leadingIcon;
      Function0 trailingMark = this.trailingIcon;
      int changedFlags = this.changeFlags;
      Composer composer = (Composer) p0;
      ((Integer) p1).getClass();
      CanvasFolderPickers.canvasFolderAppsPicker(selectionLabel, pickerRows, selectedIds, onToggle, emptyBody, leadingMark, trailingMark, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
      return Unit.INSTANCE;
    }
    }
  }
}
