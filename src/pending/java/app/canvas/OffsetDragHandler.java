/*
 * Adapts a two-argument callback to SelectionController.onGesture, passing the drag target and
 * offset it receives along with the stored element, label and starting offset, then returns Unit.
 */
package app.canvas;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffsetDragHandler implements Function2 {
	public SelectionController owner;
	public DragGestureMachine element;
	public String label;
	public long startOffset;

	@Override
	public final Object invoke(Object target, Object offset) {
		SelectionController owner = this.owner;
		DragGestureMachine element = this.element;
		String label = this.label;
		long startOffset = this.startOffset;
		// unbox_impl turns the boxed Offset into its packed long, the same form as startOffset.
		owner.onGesture(element, (DragTarget) target, label, startOffset, ((Offset) offset).unbox_impl());
		return Unit.INSTANCE;
	}
}
