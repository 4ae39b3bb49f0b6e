/*
 * A second FolderSheetState wrapping one JingleFolder with the same folder-only equality as
 * ConfirmRemoveFolder, but as a different final class it never equals one of those, even for the
 * same folder.
 */
package app.audio;

public final class FolderActions implements FolderSheetState {

    public JingleFolder folder;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FolderActions) && this.folder.equals(((FolderActions) obj).folder);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.folder.hashCode();
    }

    @Override
    public final String toString() {
        return "Actions(folder=" + this.folder + ")";
    }
}
