/*
 * Replays one of three composable calls from stored fields, chosen by kind: 0 is the canvas
 * header, 1 an inspect toggle row, and any other kind a compact option row. The int argument is
 * only unboxed. The changed flags each call passes come from a field, run through
 * updateChangedFlags with the low bit set.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.themeeditor.InspectRowsKt;
import canvas.ui.CanvasMenuDialogKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
  public final int kind;

  /**
   * Page index for kind 0, drill version for kind 1, key for the rest.
   */
  public int tint;

  public boolean enabled;

  /**
   * Page count for kind 0; for the other kinds it is the value fed through updateChangedFlags.
   */
  public int width;

  /**
   * Run through updateChangedFlags for kind 0; for the other kinds it is passed unchanged as the
   * last argument.
   */
  public int changeFlags;

  /**
   * Page for kind 0, item id for kind 1, icon for the rest.
   */
  public Object image;

  /**
   * Interaction mode for kind 0, title for kind 1, content slot for the rest.
   */
  public Object content;

  public Function action;

  public ComposableAction(int kind) { this.kind = kind; }

  @Override public final Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
      JarnCanvasPage page = (JarnCanvasPage) image;
      int pageIndex = tint;
      int pageCount = width;
      ArrangeMode interactionMode = (ArrangeMode) content;
      boolean creating = enabled;
      Function0 commitAny = (Function0) action;
      int changedFlags = changeFlags;
      Composer composer = (Composer) p0;
      ((Integer) p1).intValue();
      CanvasHeaderControls.PublishCanvasHeader(page, pageIndex, pageCount, interactionMode, creating, commitAny, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
      return Unit.INSTANCE;
    }
      case 1: {
      int drillVersion = tint;
      boolean enabled = this.enabled;
      String itemId = (String) image;
      String title = (String) content;
      Function1 resolved = (Function1) action;
      int resetVersion = width;
      int changedFlags2 = changeFlags;
      Composer composer2 = (Composer) p0;
      ((Integer) p1).getClass();
      InspectRowsKt.inspectToggleRow(drillVersion, enabled, itemId, title, resolved, composer2, RecomposeScopeImplKt.updateChangedFlags(resetVersion | 1), changedFlags2);
      return Unit.INSTANCE;
    }
      default: {
      ImageVector icon = (ImageVector) image;
      int key = tint;
      boolean enabled2 = this.enabled;
      Function0 onClick = (Function0) action;
      Function2 content2 = (Function2) content;
      int width = this.width;
      int changedFlags3 = changeFlags;
      Composer composer3 = (Composer) p0;
      ((Integer) p1).getClass();
      CanvasMenuDialogKt.CompactOptionRow(icon, key, enabled2, onClick, content2, composer3, RecomposeScopeImplKt.updateChangedFlags(width | 1), changedFlags3);
      return Unit.INSTANCE;
    }
    }
  }
}
