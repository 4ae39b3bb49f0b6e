/*
 * Immutable value holding three float measures, with equality, hashing and text all built from
 * height, width and thickness in that order.
 */
package app.library5;

import app.ui2.FocusRequesterFactory;
import app.nodes.ComposeHelpers;

public final class CaseSize {
  public final float height;
  public final float width;
  public final float thickness;

  public CaseSize(
    float height,
    float width,
    float thickness
  ) {
    this.height = height;
    this.width = width;
    this.thickness = thickness;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CaseSize)) return false;
    final var other = (CaseSize) obj;
    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, which
    // keeps equals in line with Float.hashCode.
    if (Float.compare(this.height, other.height) != 0) return false;
    if (Float.compare(this.width, other.width) != 0) return false;
    if (Float.compare(this.thickness, other.thickness) != 0) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result;
    // Height's hash times 31 seeds the result; the helper folds in width, and thickness's hash is
    // added last.
    result = Float.hashCode(this.height) * 31;
    result = ComposeHelpers.combineFloatHash(this.width, result, 31);
    return Float.hashCode(this.thickness) + result;
  }

  @Override
  public final String toString() {
    // The helper joins the prefixes with height and width; the thickness and the closing
    // parenthesis are appended afterwards.
    final var builder = ComposeHelpers.newBuilderWithFloats("JarnCaseSize(height=", this.height, ", width=", this.width, ", thickness=");
    return FocusRequesterFactory.appendFloatSuffix(this.thickness, ")", builder);
  }
}
