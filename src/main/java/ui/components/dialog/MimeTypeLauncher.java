/*
 * Zero-argument callback that starts an activity-result launcher with an input chosen by its kind.
 * Each kind maps to one fixed argument: a single MIME type string, a MIME type array, a file name,
 * or null, and several kinds share the same argument. The caller sets launcher after construction
 * and before invoke, and that launcher's contract must accept the argument type used for the kind.
 */
package ui.components.dialog;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MimeTypeLauncher implements Function0 {
    /**
     * Set by the caller before invoke; if it is null, every kind throws a NullPointerException at
     * its launch call.
     */
    public ActivityResultLauncher launcher;
    public final int kind;

    public MimeTypeLauncher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        final int kind = this.kind;
        ActivityResultLauncher launcher = this.launcher;

        // Kinds 0 and 2 send image/png and kinds 1 and 3 send image/gif as plain strings, while
        // the array kinds send a list of accepted types.
        switch (kind) {
            case 0: {
                launcher.launch("image/png");
                break;
            }
            case 1: {
                launcher.launch("image/gif");
                break;
            }
            case 2: {
                launcher.launch("image/png");
                break;
            }
            case 3: {
                launcher.launch("image/gif");
                break;
            }
            case 4: {
                // Kinds 4 to 6, 10 to 12, 15, 19, 23, 25 and any unlisted kind all send a null
                // string.
                launcher.launch((String) null);
                break;
            }
            case 5: {
                launcher.launch((String) null);
                break;
            }
            case 6: {
                launcher.launch((String) null);
                break;
            }
            case 7: {
                launcher.launch(new String[]{"video/*"});
                break;
            }
            case 8: {
                launcher.launch(new String[]{"image/*"});
                break;
            }
            case 9: {
                launcher.launch(new String[]{"image/gif"});
                break;
            }
            case 10: {
                launcher.launch((String) null);
                break;
            }
            case 11: {
                launcher.launch((String) null);
                break;
            }
            case 12: {
                launcher.launch((String) null);
                break;
            }
            case 13: {
                launcher.launch(new String[]{"image/*"});
                break;
            }
            case 14: {
                launcher.launch(new String[]{"image/*"});
                break;
            }
            case 15: {
                launcher.launch((String) null);
                break;
            }
            case 16:
                // The array cast has no runtime effect; the contract receives null here, just as
                // in the string-null kinds.
                launcher.launch((String[]) null);
                break;
            case 17: {
                launcher.launch(new String[]{"image/*", "video/mp4"});
                break;
            }
            case 18: {
                launcher.launch(new String[]{"image/*"});
                break;
            }
            case 19: {
                launcher.launch((String) null);
                break;
            }
            case 20: {
                launcher.launch(new String[]{"audio/*"});
                break;
            }
            case 21: {
                // A fixed JSON file name instead of a MIME type, so this kind's contract must take
                // a file name.
                launcher.launch("brirevan-config.json");
                break;
            }
            case 22: {
                launcher.launch(new String[]{"application/json", "text/plain"});
                break;
            }
            case 23: {
                launcher.launch((String) null);
                break;
            }
            case 24: {
                // A wildcard audio type sent as a single string, unlike kind 20, which wraps the
                // same type in an array.
                launcher.launch("audio/*");
                break;
            }
            case 25: {
                launcher.launch((String) null);
                break;
            }
            default: {
                launcher.launch((String) null);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
