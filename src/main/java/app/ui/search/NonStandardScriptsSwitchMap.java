package app.ui.search;

import app.prefs.MediaPathErrorKind;

/**
 * Maps enum ordinals to switch case labels. Each NoSuchFieldError catch lets the class still load
 * when a constant is absent at runtime.
 */
public abstract class NonStandardScriptsSwitchMap {
   public static final int[] $SwitchMap$app$prefs$ScriptsPathStatus;

   static {
      int[] ordinals = new int[MediaPathErrorKind.values().length];
      try {
         MediaPathErrorKind status = MediaPathErrorKind.NonStandardScriptsPath;
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         MediaPathErrorKind status = MediaPathErrorKind.NonStandardScriptsPath;
         ordinals[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         MediaPathErrorKind status = MediaPathErrorKind.NonStandardScriptsPath;
         ordinals[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$prefs$ScriptsPathStatus = ordinals;
   }
}
