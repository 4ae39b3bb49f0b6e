/*
 * Holds grid layout measures and converts values into Dp in proportion to a base size.
 */
package app.library5;

import androidx.compose.ui.unit.Dp;

public final class SizeScaler {
  public float baseSize;
  public int columns;
  public float padding;
  public float gap;
  public float spacing;
  public int rows;
  public int count;
  public StacksShape size;
  public float reference;

  public final float scaleDp(float value) {
    // For example, value 12 with baseSize 200 and reference 100 gives 24 dp; a reference of 0
    // yields an infinite or NaN result.
    return Dp.constructor_impl((value * this.baseSize) / this.reference);
  }
}
