/*
 * Successful operation result that records how many items were deleted and of which FolderKind,
 * with value equality over both fields.
 */
package app.result;

public final class Success extends OperationResult {
    public final FolderKind deleteType;
    public final int deletedCount;

    public Success(int deletedCount, FolderKind deleteType) {
        super();
        // A null deleteType is rejected at construction with NullPointerException.
        deleteType.getClass();
        this.deletedCount = deletedCount;
        this.deleteType = deleteType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success) other;
        // deleteType is compared by reference.
        return this.deletedCount == success.deletedCount && this.deleteType == success.deleteType;
    }

    public final int hashCode() {
        // Example: deletedCount 3 gives deleteType's hash plus 93.
        return this.deleteType.hashCode() + (Integer.hashCode(this.deletedCount) * 31);
    }

    public final String toString() {
        return "Success(deletedCount=" + this.deletedCount + ", deleteType=" + this.deleteType + ")";
    }
}
