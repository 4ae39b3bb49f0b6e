/*
 * Each kind is a fixed one-argument callback with no captured state. Some build StateDisposer
 * instances for disposable effects, some turn focus off, and one marks a polite live region.
 * Others read a rom pick's title or key, push an int into CanvasStateHolder.state, or map entries,
 * bytes and keys to values. Several kinds only check their argument and return Unit.
 */
package app.canvas;

import java.util.Map;

// One Function1 holding several small lambdas, picked by kind.
public final class LambdaAdapter implements kotlin.jvm.functions.Function1 {
  public final int kind;

  public LambdaAdapter(int kind) { this.kind = kind; }

  @Override public final Object invoke(Object p0) {
    switch (kind) {
      case 0: {
      androidx.compose.runtime.DisposableEffectScope disposableEffectScope = (androidx.compose.runtime.DisposableEffectScope) p0;
      disposableEffectScope.getClass();
      // Kinds 0, 16 and 17 each return a fresh StateDisposer, built with 0, 1 and 2 respectively.
      return new StateDisposer(0);
    }
      case 1: {
      androidx.compose.ui.focus.FocusProperties focusProperties = (androidx.compose.ui.focus.FocusProperties) p0;
      focusProperties.getClass();
      // Kinds 18 and 22 have the same effect: the node cannot take focus.
      focusProperties.setCanFocus(false);
      return kotlin.Unit.INSTANCE;
    }
      case 2: {
      androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsPropertyReceiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p0;
      semanticsPropertyReceiver.getClass();
      // A polite live region lets accessibility services announce changes after the current speech
      // instead of interrupting it.
      androidx.compose.ui.semantics.SemanticsPropertiesKt.setLiveRegion_hR3wRGc(semanticsPropertyReceiver, androidx.compose.ui.semantics.LiveRegionMode.Companion.getPolite_0phEisY());
      return kotlin.Unit.INSTANCE;
    }
      case 3: {
      app.canvas.CanvasRomPick canvasRomPick = (app.canvas.CanvasRomPick) p0;
      canvasRomPick.getClass();
      // Kinds 3, 5 and 7 yield the rom's title. Kinds 4 and 6 yield its key.
      return canvasRomPick.getRom().getTitle();
    }
      case 4: {
      app.canvas.CanvasRomPick canvasRomPick2 = (app.canvas.CanvasRomPick) p0;
      canvasRomPick2.getClass();
      return canvasRomPick2.getRom().getKey();
    }
      case 5: {
      app.canvas.CanvasRomPick canvasRomPick3 = (app.canvas.CanvasRomPick) p0;
      canvasRomPick3.getClass();
      return canvasRomPick3.getRom().getTitle();
    }
      case 6: {
      app.canvas.CanvasRomPick canvasRomPick4 = (app.canvas.CanvasRomPick) p0;
      canvasRomPick4.getClass();
      return canvasRomPick4.getRom().getKey();
    }
      case 7: {
      app.canvas.CanvasRomPick canvasRomPick5 = (app.canvas.CanvasRomPick) p0;
      canvasRomPick5.getClass();
      return canvasRomPick5.getRom().getTitle();
    }
      case 8: {
      int i = (Integer) p0;
      // Kinds 8 and 9 both forward the int unchanged to CanvasStateHolder.state.update.
      app.canvas.CanvasStateHolder.state.update(i);
      return kotlin.Unit.INSTANCE;
    }
      case 9: {
      int i = (Integer) p0;
      app.canvas.CanvasStateHolder.state.update(i);
      return kotlin.Unit.INSTANCE;
    }
      case 10: {
      events.UiEvent event = (events.UiEvent) p0;
      event.getClass();
      // Only the null check runs, since getClass throws on null; kinds 11, 14 and 15 act the same
      // way for their types.
      return kotlin.Unit.INSTANCE;
    }
      case 11: {
      app.ui2.DisabledPodCount disabledPodCount = (app.ui2.DisabledPodCount) p0;
      disabledPodCount.getClass();
      return kotlin.Unit.INSTANCE;
    }
      case 12:
      // Kind 12 ignores its argument and yields null; kind 13 yields false.
      return null;
      case 13:
      return Boolean.FALSE;
      case 14: {
      app.ui2.DisabledPodCount disabledPodCount2 = (app.ui2.DisabledPodCount) p0;
      disabledPodCount2.getClass();
      return kotlin.Unit.INSTANCE;
    }
      case 15: {
      events.UiEvent event2 = (events.UiEvent) p0;
      event2.getClass();
      return kotlin.Unit.INSTANCE;
    }
      case 16: {
      androidx.compose.runtime.DisposableEffectScope disposableEffectScope2 = (androidx.compose.runtime.DisposableEffectScope) p0;
      disposableEffectScope2.getClass();
      return new StateDisposer(1);
    }
      case 17: {
      androidx.compose.runtime.DisposableEffectScope disposableEffectScope3 = (androidx.compose.runtime.DisposableEffectScope) p0;
      disposableEffectScope3.getClass();
      return new StateDisposer(2);
    }
      case 18: {
      androidx.compose.ui.focus.FocusProperties focusProperties2 = (androidx.compose.ui.focus.FocusProperties) p0;
      focusProperties2.getClass();
      focusProperties2.setCanFocus(false);
      return kotlin.Unit.INSTANCE;
    }
      case 19: {
      app.dranenor.AppKind appKind = (app.dranenor.AppKind) p0;
      appKind.getClass();
      return appKind.name();
    }
      case 20: {
      dock.DockApp dockApp = (dock.DockApp) p0;
      dockApp.getClass();
      return dockApp.packageName;
    }
      case 21: {
      config.FlagsHolder flagsHolder = (config.FlagsHolder) p0;
      flagsHolder.getClass();
      // The one kind that changes its argument: it sets the holder's enabled flag to true.
      flagsHolder.enabled = true;
      return kotlin.Unit.INSTANCE;
    }
      case 22: {
      androidx.compose.ui.focus.FocusProperties focusProperties3 = (androidx.compose.ui.focus.FocusProperties) p0;
      focusProperties3.getClass();
      focusProperties3.setCanFocus(false);
      return kotlin.Unit.INSTANCE;
    }
      case 23: {
      sequences.KeySequence seq = (sequences.KeySequence) p0;
      seq.getClass();
      return seq.iterator();
    }
      // Identity: the argument comes back as is.
      case 24: return p0;
      // Boxed null test, true only for a null argument.
      case 25: return p0 == null;
      case 26: {
      ((Integer) p0).getClass();
      // Always two spaces, whatever int is passed.
      return "  ";
    }
      case 27: {
      // Masking with 0xFF keeps negative bytes positive, so byte -1 becomes 255 and formats as
      // "ff"; StringUtils.leftPad then pads the text to width 2.
      int byte0 = ((Byte) p0).byteValue() & 0xFF;
      chars.RadixChecks.checkRadix(16);
      String hex = Integer.toString(byte0, 16);
      hex.getClass();
      return text.StringUtils.leftPad(2, hex);
    }
      case 28: {
      Map.Entry entry = (Map.Entry) p0;
      entry.getClass();
      // Returns the key only, cast to Comparable so it can serve as a sort key.
      return (Comparable) entry.getKey();
    }
      default: {
      Map.Entry entry = (Map.Entry) p0;
      entry.getClass();
      Object itemId = entry.getKey();
      Object value = entry.getValue();
      // Any kind above 28 wraps the entry's key and value in a Pair.
      return new kotlin.Pair(itemId, value);
    }
    }
  }
}
