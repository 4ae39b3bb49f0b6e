/*
 * Value type pairing a label resource id with a string value. equals and hashCode both use exactly
 * these two fields, so equal objects hash equally. value must not be null, because equals and
 * hashCode dereference it.
 */
package app.library5;

public final class LibraryMetadataField {
    public int labelRes;
    public String value;

    @Override
    public final boolean equals(Object obj) {
        LibraryMetadataField metadataField;
        if (this == obj) {
            return true;
        }
        if (obj instanceof LibraryMetadataField) {
            metadataField = (LibraryMetadataField) obj;
            return this.labelRes == metadataField.labelRes && this.value.equals(metadataField.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // As an example, labelRes 2 and a value whose hashCode is h give h + 62.
        return this.value.hashCode() + (Integer.hashCode(this.labelRes) * 31);
    }

    @Override
    public final String toString() {
        return "LibraryMetadataField(labelRes=" + this.labelRes + ", value=" + this.value + ")";
    }
}
