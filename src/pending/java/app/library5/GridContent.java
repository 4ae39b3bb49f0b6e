/*
 * Recompose callback that calls LibraryThemeList again with the arguments captured from the
 * previous call and the composer it receives.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridContent implements Function2 {
  public List items;
  public SelectorConfig selector;
  public LibraryListGeometry geometry;
  public String title;
  public Function1 onTap;
  public Modifier modifier;
  public int flags;
  public Function2 content;
  public LibraryJump jump;
  public Function1 onKey;
  public boolean enabled;
  public Function1 onLoad;
  public boolean selected;
  public int mask;
  public int mask2;
  public int extraFlags;

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    // mask | 1 sets the force bit so the restarted call runs rather than skips; both masks pass
    // through updateChangedFlags, and extraFlags passes through unchanged.
    LibraryThemeListKt.LibraryThemeList(this.items, this.selector, this.geometry, this.title, this.onTap, this.modifier, this.flags, this.content, this.jump, this.onKey, this.enabled, this.onLoad, this.selected, ((Composer) $composer), RecomposeScopeImplKt.updateChangedFlags(this.mask | 1), RecomposeScopeImplKt.updateChangedFlags(this.mask2), this.extraFlags);
    return Unit.INSTANCE;
  }
}
