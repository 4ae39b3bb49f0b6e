/*
 * Each invoke casts its first argument to a Composer, rejects a null second argument, and passes
 * the seven fields in declared order. Only f$6 is transformed: it becomes the changed flags.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.BackgroundScaleMode;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Restart lambda that re-invokes {@link ComposeItemData#MediaBackground} with its captured arguments. */
public final class LabelComposable implements Function2 {
  public String f$0;
  public Modifier f$1;
  public float f$2;
  public BackgroundScaleMode f$3;
  public boolean f$4;
  public boolean f$5;
  public int f$6;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    String str = this.f$0;
    Modifier modifier = this.f$1;
    float f = this.f$2;
    BackgroundScaleMode backgroundScaleMode = this.f$3;
    boolean z = this.f$4;
    boolean z2 = this.f$5;
    int i = this.f$6;
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Bit 1 is ORed into f$6 before updateChangedFlags, so f$6 = 4 goes in as 5 and f$6 = 5 stays
    // 5.
    ComposeItemData.MediaBackground(
        str,
        modifier,
        f,
        backgroundScaleMode,
        z,
        z2,
        composer,
        RecomposeScopeImplKt.updateChangedFlags(i | 1));
    return Unit.INSTANCE;
  }
}
