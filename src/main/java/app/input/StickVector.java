/*
 * Immutable two-axis stick value, with a ZERO constant and value equality.
 */
package app.input;

public final class StickVector {
	
	public static final StickVector ZERO = new StickVector(0.0f, 0.0f);
	
	public final float x;
	
	public final float y;
	
	public StickVector(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * This uses ==, so -0.0f counts as zero here, even though equals, through Float.compare, tells
	 * new StickVector(-0.0f, 0.0f) apart from ZERO.
	 */
	public final boolean isZero() {
		return this.x == 0.0f && this.y == 0.0f;
	}
	
	@Override
	public final int hashCode() {
		return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StickVector)) {
			return false;
		}
		StickVector jarnStickVector = (StickVector) other;
		if (Float.compare(this.x, jarnStickVector.x) != 0) {
			return false;
		}
		return Float.compare(this.y, jarnStickVector.y) == 0;
	}
	
	@Override
	public final String toString() {
		return "JarnStickVector(x=" + this.x + ", y=" + this.y + ")";
	}
	
}
