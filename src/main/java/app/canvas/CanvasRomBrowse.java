package app.canvas;

/**
 * Rows to browse, and whether the list was capped.
 */
public final class CanvasRomBrowse {
  /** The browse rows. */
  public Object rows;

  /** Whether the list was capped. */
  public boolean capped;

  /**
   * rows must be non-null: equals and hashCode call into it, and a null throws
   * NullPointerException.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CanvasRomBrowse)) return false;
    CanvasRomBrowse that = (CanvasRomBrowse) other;
    if (!rows.equals(that.rows)) return false;
    if (capped != that.capped) return false;
    return true;
  }

  @Override public int hashCode() {
    int result = rows.hashCode();
    result = 31 * result + Boolean.hashCode(capped);
    return result;
  }

  @Override public String toString() {
    return "CanvasRomBrowse(rows=" + rows + ", capped=" + capped + ")";
  }
}
