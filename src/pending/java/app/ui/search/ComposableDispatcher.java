/*
 * Each time Compose calls invoke with a Composer and an Integer, it rebuilds one composable call
 * from captured values. The ten fields are shared slots whose meaning depends on the id. Each case
 * casts them to the types its composable needs and passes them in its own order, so the code that
 * fills them must match the id the instance was built with. The Integer is only null-checked. Case
 * 0 takes its changed flags from f$9 and passes f$4 as an ordinary argument. The other cases take
 * their flags from f$4 and pass f$9 as a last trailing argument.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import app.editor.ButtonStyle;
import app.editor.JarnButtonKt;
import app.editor.JarnRowsKt;
import app.providers.AppViewModel;
import app.state.InteractionEmitter;
import app.ui.settings2.WallpaperSelectorItemKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Function;

// Restart lambdas that re-invoke one of four composables with the captured
// arguments; the id selects the composable.
public final class ComposableDispatcher implements Function2 {
  public final int $id$;
  public Object f$0;
  public Function f$1;
  public Object f$2;
  public boolean f$3;
  public int f$4;
  public boolean f$5;
  public Object f$6;
  public boolean f$7;
  public Object f$8;
  public int f$9;

  public ComposableDispatcher(int id) {
    $id$ = id;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch ($id$) {
      case 0:
        List list = (List) this.f$0;
        Function1 function1 = (Function1) this.f$1;
        Modifier modifier = (Modifier) this.f$2;
        boolean z = this.f$3;
        int i = this.f$4;
        boolean z2 = this.f$5;
        Function1 function12 = (Function1) this.f$6;
        boolean z3 = this.f$7;
        Function1 function13 = (Function1) this.f$8;
        int i2 = this.f$9;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into f$9 before updateChangedFlags, so f$9 = 6 arrives as 7, while f$4
        // goes in as the fifth plain argument.
        RomResultsGridKt.PlatformSuggestionsDropdown(
            list,
            function1,
            modifier,
            z,
            i,
            z2,
            function12,
            z3,
            function13,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
      case 1:
        boolean z4 = this.f$3;
        Function1 function14 = (Function1) this.f$1;
        Function0 function0 = (Function0) this.f$0;
        AppViewModel appViewModel = (AppViewModel) this.f$6;
        String str = (String) this.f$8;
        String str2 = (String) this.f$2;
        boolean z5 = this.f$5;
        boolean z6 = this.f$7;
        int i3 = this.f$4;
        int i4 = this.f$9;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        // For this id, f$0 must hold a Function0, f$6 an AppViewModel, and f$8 and f$2 Strings, or
        // the casts throw ClassCastException.
        WallpaperSelectorItemKt.WallpaperSelectorItem(
            z4,
            function14,
            function0,
            appViewModel,
            str,
            str2,
            z5,
            z6,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(i3 | 1),
            i4);
        return Unit.INSTANCE;
      case 2:
        String str3 = (String) this.f$0;
        Function0 function02 = (Function0) this.f$1;
        Modifier modifier2 = (Modifier) this.f$2;
        ButtonStyle buttonStyle = (ButtonStyle) this.f$6;
        boolean z7 = this.f$3;
        boolean z8 = this.f$5;
        boolean z9 = this.f$7;
        Painter painter = (Painter) this.f$8;
        int i5 = this.f$4;
        int i6 = this.f$9;
        Composer composer3 = (Composer) obj;
        ((Integer) obj2).getClass();
        // f$6 holds a ButtonStyle and f$8 a Painter here, and f$3, f$5 and f$7 are passed in that
        // order as the three flags.
        JarnButtonKt.JarnButton(
            str3,
            function02,
            modifier2,
            buttonStyle,
            z7,
            z8,
            z9,
            painter,
            composer3,
            RecomposeScopeImplKt.updateChangedFlags(i5 | 1),
            i6);
        return Unit.INSTANCE;
      default:
        String str4 = (String) this.f$0;
        boolean z10 = this.f$3;
        Function1 function15 = (Function1) this.f$1;
        Modifier modifier3 = (Modifier) this.f$2;
        String str5 = (String) this.f$6;
        boolean z11 = this.f$5;
        boolean z12 = this.f$7;
        InteractionEmitter interactionEmitter = (InteractionEmitter) this.f$8;
        int i7 = this.f$4;
        int i8 = this.f$9;
        Composer composer4 = (Composer) obj;
        ((Integer) obj2).getClass();
        // Reached for every id other than 0, 1 and 2, so f$8 must then hold an InteractionEmitter
        // and f$6 a String.
        JarnRowsKt.toggleRow(
            str4,
            z10,
            function15,
            modifier3,
            str5,
            z11,
            z12,
            interactionEmitter,
            composer4,
            RecomposeScopeImplKt.updateChangedFlags(i7 | 1),
            i8);
        return Unit.INSTANCE;
    }
  }
}
