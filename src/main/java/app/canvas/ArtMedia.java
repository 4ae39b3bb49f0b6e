/*
 * A ColorSpecFactory keyed only by itemId, built the same way as AppOptions2 for equals, hashCode
 * and toString.
 */
package app.canvas;

public final class ArtMedia implements ColorSpecFactory {
    public String itemId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArtMedia)) return false;
        ArtMedia artMedia = (ArtMedia) obj;
        return this.itemId.equals(artMedia.itemId);
    }
    @Override
    public final int hashCode() {
        // Agrees with equals, so instances with equal ids share a hash; itemId must be non-null.
        return this.itemId.hashCode();
    }
    @Override
    public final String toString() {
        String itemId = this.itemId;
        return "ArtMedia(itemId=" + itemId + ")";
    }
}
