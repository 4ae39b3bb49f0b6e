/*
 * Reports a successful script save, the SaveOutcome that ScriptDownloader.saveScript returns:
 * fileName is the stored display name, and replaced is true when an existing copy was overwritten
 * and false when a new entry was created.
 */
package app.filecache;

public final class SavedResult implements SaveOutcome {
    public String fileName;
    public boolean replaced;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SavedResult)) {
            return false;
        }

        final SavedResult other = (SavedResult) obj;

        if (!fileName.equals(other.fileName)) {
            return false;
        }

        return replaced == other.replaced;
    }

    @Override
    public final int hashCode() {
        int result = fileName.hashCode();
        result = 31 * result + Boolean.hashCode(replaced);
        return result;
    }

    @Override
    public final String toString() {
        return "Saved(fileName=" + fileName + ", replaced=" + replaced + ")";
    }
}
