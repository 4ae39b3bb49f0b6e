/*
 * Process-wide widget-host state that WidgetHostHandle reads and resets under lock, plus
 * buildSnapshot, which copies a PinnedRomInfo's fields and its art path into a JarnCanvasRom.
 */
package app.canvas2;

import android.appwidget.AppWidgetHost;

import app.canvas.JarnCanvasRom;
import app.pinned.PinnedRomInfo;
import app.theme.ViewModelStoreHelper;

public abstract class WidgetHostRegistry {
   public static AppWidgetHost primaryHost;
   public static int refCount;
   public static AppWidgetHost secondaryHost;
   public static final Object lock = new Object();

   public static final JarnCanvasRom buildSnapshot(PinnedRomInfo rom) {
      return new JarnCanvasRom(rom.getKey(), rom.getName(), rom.getSystemName(), rom.getPath(), ViewModelStoreHelper.artPathOf(rom), rom.getEmulatorPackage(), rom.getLaunchCommand());
   }
}
