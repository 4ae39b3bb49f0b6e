/*
 * Each invoke rejects a null Integer argument and rebuilds one composable call from the captured
 * slots: id 0 calls WallpaperContent and any other id calls showShelfPreview. Slot meanings shift
 * with the id. For id 0, f$6 is a plain argument and f$9 feeds the changed flags. For other ids,
 * f$6 feeds the flags and f$9 is a trailing argument.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.library5.LibraryShelfGeometry;
import app.library5.LibraryShelfPreview;
import app.library5.ScreenView;
import app.prefs.WallpaperState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.Function;

/** Restart lambda that re-invokes one of two composables with its captured arguments. */
public final class ScreenContentLambda implements Function2 {
  public final int $id$;
  public Object f$0;
  public Object f$1;
  public Function f$2;
  public Object f$3;
  public boolean f$4;
  public float f$5;
  public int f$6;
  public Object f$7;
  public Function f$8;
  public int f$9;

  public ScreenContentLambda(int id) {
    $id$ = id;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch ($id$) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // f$7 is cast to Float, so it must hold a Float or null. f$9 = 2 reaches
        // updateChangedFlags as 3.
        ComposeItemData.WallpaperContent(
            (WallpaperState) this.f$0,
            (Modifier) this.f$1,
            (Function0) this.f$2,
            (Function0) this.f$3,
            this.f$4,
            this.f$5,
            this.f$6,
            (Float) this.f$7,
            (Function3) this.f$8,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.f$9 | 1));
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order differs from field order here: f$5 goes fourth and f$3 fifth, and both
        // f$7 and f$8 are cast to Function4.
        LibraryShelfPreview.showShelfPreview(
            (List) this.f$0,
            (ScreenView) this.f$1,
            (Function1) this.f$2,
            this.f$5,
            (LibraryShelfGeometry) this.f$3,
            this.f$4,
            (Function4) this.f$7,
            (Function4) this.f$8,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1),
            this.f$9);
        return Unit.INSTANCE;
    }
  }
}
