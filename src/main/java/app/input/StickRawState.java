/*
 * Mutable snapshot of both analog sticks, the event time in milliseconds and a hat-pressed flag,
 * with field-by-field equality, hashing and a readable string.
 */
package app.input;

import app.text.HashCombinerKt;
import app.nodes.ComposeHelpers;

public final class StickRawState {
	
	public float leftX;
	
	public float leftY;
	
	public float rightX;
	
	public float rightY;
	
	public long eventTimeMs;
	
	public boolean hatPressed;
	
	/**
	 * Folds leftX, leftY, rightX, rightY and eventTimeMs into one hash in that order, then adds
	 * the flag's hash. Every field feeds the hash, so an instance must not change while it is used
	 * as a hash key.
	 */
	@Override
	public final int hashCode() {
		int iHashCode = Float.hashCode(this.leftX);
		return Boolean.hashCode(this.hatPressed)
			+ HashCombinerKt.combineLongHash(this.eventTimeMs, 
				ComposeHelpers.combineFloatHash(this.rightY, ComposeHelpers.combineFloatHash(this.rightX, ComposeHelpers.combineFloatHash(this.leftY, iHashCode * 31, 31), 31), 31), 31);
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StickRawState)) {
			return false;
		}
		StickRawState jarnStickRawState = (StickRawState) other;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
		// equals in line with the float hashes.
		if (Float.compare(this.leftX, jarnStickRawState.leftX) != 0 || Float.compare(this.leftY, jarnStickRawState.leftY) != 0 || Float.compare(this.rightX, jarnStickRawState.rightX) != 0 || Float.compare(this.rightY, jarnStickRawState.rightY) != 0) {
			return false;
		}
		if (this.eventTimeMs != jarnStickRawState.eventTimeMs) {
			return false;
		}
		return this.hatPressed == jarnStickRawState.hatPressed;
	}
	
	@Override
	public final String toString() {
		float f = this.leftX;
		float f2 = this.leftY;
		float f3 = this.rightX;
		float f4 = this.rightY;
		long j = this.eventTimeMs;
		boolean z = this.hatPressed;
		StringBuilder sbNewBuilderWithFloats = ComposeHelpers.newBuilderWithFloats("JarnStickRaw(leftX=", f, ", leftY=", f2, ", rightX=");
		ComposeHelpers.appendFloatPair(sbNewBuilderWithFloats, f3, ", rightY=", f4, ", eventTimeMs=");
		sbNewBuilderWithFloats.append(j);
		sbNewBuilderWithFloats.append(", hatPressed=");
		sbNewBuilderWithFloats.append(z);
		sbNewBuilderWithFloats.append(")");
		return sbNewBuilderWithFloats.toString();
	}
	
}
