/*
 * Immutable set of layer transform values (translation, scale and alpha) with value equality,
 * hashing and a string form.
 */
package app.motion;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class PageLayer {
	
	public final float translationX;
	
	public final float translationY;
	
	public final float scaleX;
	
	public final float scaleY;
	
	public final float alpha;
	
	/**
	 * argumentCount is read as a bit mask: bit 1 sets translationX to 0, bit 2 sets translationY
	 * to 0, bit 4 sets scaleX to 1 and bit 8 sets scaleY to 1, while alpha is always taken as
	 * given. For example, mask 12 with scales 2 and 3 gives both scales 1 and keeps both
	 * translations.
	 */
	public PageLayer(float translationX, float translationY, float scaleX, float scaleY, float alpha, int argumentCount) {
		this(
			(argumentCount & 1) != 0 ? 0.0f : translationX,
			(argumentCount & 2) != 0 ? 0.0f : translationY,
			(argumentCount & 4) != 0 ? 1.0f : scaleX,
			(argumentCount & 8) != 0 ? 1.0f : scaleY,
			alpha
		);
	}
	
	public PageLayer(float translationX, float translationY, float scaleX, float scaleY, float alpha) {
		this.translationX = translationX;
		this.translationY = translationY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.alpha = alpha;
	}
	
	@Override
	public final int hashCode() {
		int iHashCode = Float.hashCode(this.translationX);
		return Float.hashCode(this.alpha)
			+ ComposeHelpers.combineFloatHash(this.scaleY, ComposeHelpers.combineFloatHash(this.scaleX, ComposeHelpers.combineFloatHash(this.translationY, iHashCode * 31, 31), 31), 31);
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PageLayer)) {
			return false;
		}
		PageLayer pageLayer = (PageLayer) other;
		// Float.compare makes NaN fields equal and 0.0f unequal to -0.0f, in line with
		// Float.hashCode.
		if (Float.compare(this.translationX, pageLayer.translationX) != 0 || Float.compare(this.translationY, pageLayer.translationY) != 0 || Float.compare(this.scaleX, pageLayer.scaleX) != 0) {
			return false;
		}
		return Float.compare(this.scaleY, pageLayer.scaleY) == 0 && Float.compare(this.alpha, pageLayer.alpha) == 0;
	}
	
	@Override
	public final String toString() {
		StringBuilder sbNewBuilderWithFloats = ComposeHelpers.newBuilderWithFloats("PageLayer(translationX=", this.translationX, ", translationY=", this.translationY, ", scaleX=");
		ComposeHelpers.appendFloatPair(sbNewBuilderWithFloats, this.scaleX, ", scaleY=", this.scaleY, ", alpha=");
		return FocusRequesterFactory.appendFloatSuffix(this.alpha, ")", sbNewBuilderWithFloats);
	}
	
}
