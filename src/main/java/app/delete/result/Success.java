/*
 * Success variant of a delete result that records how many items were removed and which delete
 * type applied. Equals, hashCode and toString use exactly these two fields, so results with the
 * same count and type are interchangeable as keys.
 */
package app.delete.result;

public final class Success extends DeleteResult {
    public final int deletedCount;
    public final DeleteType deleteType;

    public Success(int deletedCount, DeleteType deleteType) {
        super();
        this.deletedCount = deletedCount;
        this.deleteType = deleteType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof Success)) {
                return false;
            } else {
                Success success = (Success) o;
                if (this.deletedCount != success.deletedCount) {
                    return false;
                } else if (this.deleteType != success.deleteType) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.deletedCount);
        // This is the usual 31-multiplier combination. For deletedCount 3 the count hashes to 3,
        // so the result is the type's hash plus 93.
        return this.deleteType.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        int i = this.deletedCount;
        DeleteType deleteType = this.deleteType;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(", deleteType=");
        sb.append(deleteType);
        sb.append(")");
        // The prefix is joined on after the builder fills in the rest, so a count of 3 prints as
        // Success(deletedCount=3, deleteType=...) with the type's own text.
        return "Success(deletedCount=" + sb;
    }
}
