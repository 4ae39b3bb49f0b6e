/*
 * Builds two lookup arrays once, at class load, indexed by enum ordinal, that give each constant a
 * case number starting at 1; slots never written stay 0. Each write sits in its own try block that
 * catches NoSuchFieldError, so a missing constant leaves its slot 0 instead of failing class
 * loading.
 */
package firstrun;

// Switch tables from enum ordinals to case labels.
public abstract class FirstRunSwitchMaps {
  public static final int[] $SwitchMap$firstrun$FirstRunEntry;
  public static final int[] $SwitchMap$firstrun$FirstRunStep;

  static {
    // Ordinals 1 to 4 map to cases 1 to 4, and ordinal 0 maps to case 5.
    int[] entries = new int[FirstRunEntry.values().length];
    try {
      FirstRunEntry entry = FirstRunEntry.Back;
      entries[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunEntry entry = FirstRunEntry.Back;
      entries[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunEntry entry = FirstRunEntry.Back;
      entries[3] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunEntry entry = FirstRunEntry.Back;
      entries[4] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunEntry entry = FirstRunEntry.Back;
      entries[0] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$firstrun$FirstRunEntry = entries;
    // Ordinal 0 maps to 1, Ready's ordinal to 2, ordinals 1 to 5 to 3 through 7, PressSelect to 8
    // and Done to 9.
    int[] steps = new int[FirstRunStep.values().length];
    try {
      FirstRunStep.Companion companion = FirstRunStep.Companion;
      steps[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      steps[FirstRunStep.Ready.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunStep.Companion companion = FirstRunStep.Companion;
      steps[1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunStep.Companion companion = FirstRunStep.Companion;
      steps[2] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunStep.Companion companion = FirstRunStep.Companion;
      steps[3] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunStep.Companion companion = FirstRunStep.Companion;
      steps[4] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      FirstRunStep.Companion companion = FirstRunStep.Companion;
      steps[5] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      steps[FirstRunStep.PressSelect.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      steps[FirstRunStep.Done.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$firstrun$FirstRunStep = steps;
  }
}
