/*
 * Immutable rectangle given by its top-left corner and its size. It offers a masked copy helper,
 * centre points, and value equality over the four floats.
 */
package app.themeeditor;

/**
 * Position and size of a piece.
 */
public final class PieceEdges {
    
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    
    public PieceEdges(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
    
    /**
     * Returns a new instance that takes each value whose bit is set in {@code mask}
     * (1=left, 2=top, 4=width, 8=height) from {@code edges} and the others from the arguments.
     */
    public static PieceEdges copy(PieceEdges edges, float left, float top, float width, float height, int mask) {
        // Example: mask 5 (bits 1 and 4) takes left and width from edges, and top and height from
        // the arguments. Mask 15 copies edges whole, and mask 0 uses only the arguments.
        float newLeft = (mask & 1) != 0 ? edges.left : left;
        float newTop = (mask & 2) != 0 ? edges.top : top;
        float newWidth = (mask & 4) != 0 ? edges.width : width;
        float newHeight = (mask & 8) != 0 ? edges.height : height;
        return new PieceEdges(newLeft, newTop, newWidth, newHeight);
    }
   
    public float getCenterX() {
        // Example: left 10 and width 40 give a centre of 30.
        return width / 2 + left;
    }

    public float getCenterY() {
        // Example: top 5 and height 20 give a centre of 15.
        return height / 2 + top;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PieceEdges)) return false;
        PieceEdges that = (PieceEdges) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches
        // Float.hashCode, so equal objects always hash alike.
        if (Float.compare(left, that.left) != 0) return false;
        if (Float.compare(top, that.top) != 0) return false;
        if (Float.compare(width, that.width) != 0) return false;
        return Float.compare(height, that.height) == 0;
    }

    @Override public int hashCode() {
        int result = Float.hashCode(left);
        result = 31 * result + Float.hashCode(top);
        result = 31 * result + Float.hashCode(width);
        result = 31 * result + Float.hashCode(height);
        return result;
    }

    @Override public String toString() {
        return "PieceEdges(left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + ")";
    }

}
