/*
 * Mutable gesture record: an observable active flag, offset and scale, plus plain copies of the
 * values captured when the gesture began.
 */
package app.canvas;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class GestureState
{
	public MutableState active;
	public MutableFloatState offsetX;
	public MutableFloatState offsetY;
	public MutableFloatState scale;
	public float startX;
	public float startY;
	public float startScale;
}
