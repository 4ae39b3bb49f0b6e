/*
 * Registers the node as the single text input node of its InputModifierRegistry while attached,
 * removes it on detach, and publishes its latest layout coordinates into a MutableState on every
 * global positioning. sessionHolder and coordinatesState must be set before the node is attached
 * and positioned.
 */
package app.input2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.platform.PlatformTextInputModifierNode;

import asserts.LayoutAsserts;

import textfield.BrushState;

import selection.SelectionController;

public final class PlatformTextInputNode extends Modifier.Node implements PlatformTextInputModifierNode, CompositionLocalConsumerModifierNode, GlobalPositionAwareModifierNode, HandwritingEventTarget {
    public BrushState fieldState;
    public MutableState coordinatesState;
    public InputModifierRegistry sessionHolder;
    public SelectionController layoutCoordinatesHolder;

    @Override
    public final void onAttach() {
        InputModifierRegistry registry = this.sessionHolder;
        // Only one node may be registered at a time; attaching while another is registered fails
        // the assertion.
        if (registry.textInputModifierNode != null) {
            LayoutAsserts.fail("Expected textInputModifierNode to be null");
        }
        registry.textInputModifierNode = this;
    }

    @Override
    public final void onDetach() {
        this.sessionHolder.unregister(this);
    }

    @Override
    public final void onGloballyPositioned(LayoutCoordinates layoutCoordinates) {
        this.coordinatesState.setValue(layoutCoordinates);
    }
}
