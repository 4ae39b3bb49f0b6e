/*
 * A FolderSheetState carrying one JingleFolder, compared and hashed by that folder alone, so two
 * instances with equal folders are equal; folder must be non-null before equals or hashCode, which
 * call its methods.
 */
package app.audio;

public final class ConfirmRemoveFolder implements FolderSheetState {

    public JingleFolder folder;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ConfirmRemoveFolder) && this.folder.equals(((ConfirmRemoveFolder) obj).folder);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.folder.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfirmRemove(folder=" + this.folder + ")";
    }
}
