/*
 * Groups Compose states for a draft, its status, text and error, plus a plain saved flag.
 */
package app.filecache;

import androidx.compose.runtime.MutableState;

public final class InstallState {
    public MutableState draft;
    public MutableState status;
    public MutableState text;
    public MutableState error;
    public boolean saved;

    /**
     * Clearing error makes hasError false; status becomes Ok and saved is set to true.
     */
    public final void accept() {
        this.error.setValue(null);
        this.status.setValue(OnlyFieldError.Ok);
        this.saved = true;
    }
    public final boolean hasError() { return (String) this.error.getValue() != null; }
    public final String getText() { return (String) this.text.getValue(); }
}
