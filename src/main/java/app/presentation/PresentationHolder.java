/*
 * Process-wide slot for the one presentation currently shown; dismissCurrent closes it, if any,
 * and clears the slot in every case.
 */
package app.presentation;

public final class PresentationHolder {
  public static VideoPresentation current;
  public static final PresentationHolder INSTANCE;

  static {
    PresentationHolder holder = new PresentationHolder();
    INSTANCE = holder;
  }

  public static void dismissCurrent() {
    VideoPresentation presentation = current;
    if (presentation != null) {
      presentation.dismiss();
    }

    current = null;
  }
}
