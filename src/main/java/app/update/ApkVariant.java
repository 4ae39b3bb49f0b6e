/*
 * Describes one downloadable APK by its file name, download URL, byte size and variant type, with
 * value equality, hashing and a readable form over all four fields. RecencyComparator kind 3 sorts
 * these by variant type.
 */
package app.update;

import app.library.ComposeHelpers;
import helpers.ComposeNodeHelpers;

/**
 * A downloadable APK variant.
 */
public final class ApkVariant {
    public String fileName;
    public String downloadUrl;
    public long size;
    public VariantType variantType;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApkVariant)) return false;
        ApkVariant that = (ApkVariant) other;
        // A null fileName or downloadUrl on this object throws NullPointerException here; size
        // compares by value and variantType by identity, which is enough for enum constants.
        return fileName.equals(that.fileName)
                && downloadUrl.equals(that.downloadUrl)
                && size == that.size
                && variantType == that.variantType;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, so equal variants hash equally;
        // changing one method without the other breaks that contract.
        int result = ComposeNodeHelpers.combine(fileName.hashCode() * 31, 31, downloadUrl);
        result = (result + Long.hashCode(size)) * 31;
        return variantType.hashCode() + result;
    }

    @Override
    public final String toString() {
        String prefix = "ApkVariant(fileName=";
        String sep1 = ", downloadUrl=";
        String sep2 = ", size=";
        String sep3 = ", variantType=";
        StringBuilder sb = ComposeHelpers.buildFiveParts(prefix, fileName, sep1, downloadUrl, sep2);
        sb.append(size);
        sb.append(sep3);
        sb.append(variantType);
        sb.append(")");
        return sb.toString();
    }
}
