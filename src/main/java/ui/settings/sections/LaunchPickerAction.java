/*
 * Launches the stored launcher with an input chosen by kind and returns Unit; launcher must be
 * assigned before invoke is called.
 */
package ui.settings.sections;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Opens one of the settings pickers, passing the MIME types (or the suggested file name) that
 * the picker expects.
 */
public final class LaunchPickerAction implements Function0 {
  public ActivityResultLauncher launcher;
  public final int kind;

  public LaunchPickerAction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kinds 0, 1 and 5 pass image types, 4 images plus MP4 video, 7 audio, and 2, 3 and 6 pass
    // null; any other kind falls to JSON or plain text.
    switch (this.kind) {
      case 0:
        this.launcher.launch(new String[] {"image/*"});
        break;
      case 1:
        this.launcher.launch(new String[] {"image/*"});
        break;
      case 2:
        this.launcher.launch(null);
        break;
      case 3:
        this.launcher.launch(null);
        break;
      case 4:
        this.launcher.launch(new String[] {"image/*", "video/mp4"});
        break;
      case 5:
        this.launcher.launch(new String[] {"image/*"});
        break;
      case 6:
        this.launcher.launch(null);
        break;
      case 7:
        this.launcher.launch(new String[] {"audio/*"});
        break;
      case 8:
        // Kind 8 passes a file name string instead of a type array, so its launcher must take a
        // String input.
        this.launcher.launch("brirevan-config.json");
        break;
      default:
        this.launcher.launch(new String[] {"application/json", "text/plain"});
        break;
    }
    return Unit.INSTANCE;
  }
}
