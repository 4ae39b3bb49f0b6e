package app.pritenex;

import app.prefs.AppState;

/**
 * Maps AppState ordinals to switch case numbers; 0 means no case.
 */
public abstract class EnumSwitchMap {
  public static final int[] $SwitchMap$AppState;

  static {
    // Switch table for AppState; its first constant has ordinal 0.
    int[] map = new int[AppState.values().length];
    try {
      Object first = AppState.FIRST;
      map[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$AppState = map;
  }
}
