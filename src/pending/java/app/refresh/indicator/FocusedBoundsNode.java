/*
 * Reports the bounds of a focused element to a shared GlideState so it can glide toward them. On
 * gaining focus, the node makes itself the state's owner and glides to its bounds, measured in the
 * state's source coordinates. If the bounds are not yet available, it sets pendingFirst so the
 * next layout pass starts the glide. Later layout passes of the owner set bounds directly, and
 * losing focus or detaching passes the node to clear.
 */
package app.refresh.indicator;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;

public final class FocusedBoundsNode extends Modifier.Node implements FocusEventModifierNode, GlobalPositionAwareModifierNode, CompositionLocalConsumerModifierNode  {

    /**
     * Can be shared between nodes; its owner field records the node currently driving it.
     */
    public GlideState requester;

    public LayoutCoordinates coordinates;

    /**
     * Bounds of this node relative to the requester's coordinates, or null while either is detached.
     */
    public final Rect computeBounds() {
        LayoutCoordinates lRoot = this.requester.sourceCoordinates;
        if (lRoot != null) {
            // Detached coordinates are treated like missing ones, so the method returns null
            // rather than measuring them.
            if (!lRoot.isAttached()) {
                lRoot = null;
            }
            if (lRoot != null) {
                LayoutCoordinates lCoordinates = this.coordinates;
                if (lCoordinates != null) {
                    if (!lCoordinates.isAttached()) {
                        lCoordinates = null;
                    }
                    if (lCoordinates != null) {
                        // Passes false for clipBounds, so the box is not clipped by the layouts in
                        // between.
                        return lRoot.localBoundingBoxOf(lCoordinates, false);
                    }
                }
            }
        }
        return null;
    }

    public void onDetach() {
        // Drops the coordinates first, so a later computeBounds on this node returns null.
        this.coordinates = (LayoutCoordinates) null;
        this.requester.clear(this);
    }

    public void onFocusEvent(final FocusState focusState) {
        if (focusState.isFocused()) {
            final Rect lRect = computeBounds();
            final JarnMotion lValue = (JarnMotion) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, JarnTheme.LocalAnimatorScale);
            final GlideState lRequester = this.requester;
            lRequester.owner = this;
            // pendingFirst records that the glide still has to start once bounds exist.
            lRequester.pendingFirst = lRect == null;
            if (lRect != null) {
                lRequester.glideTo(lRect, lValue);
            }
        } else {
            this.requester.clear(this);
        }
    }

    public void onGloballyPositioned(final LayoutCoordinates coords) {
        this.coordinates = coords;
        final GlideState glideState = this.requester;

        // Only the current owner reacts to layout changes; other nodes just store their
        // coordinates.
        if (this == glideState.owner) {
            final Rect rect = this.computeBounds();

            if (rect != null) {
                final GlideState requester1 = this.requester;
                final JarnMotion scale1 = (JarnMotion) CompositionLocalConsumerModifierNodeKt.currentValueOf(
                        this,
                        JarnTheme.LocalAnimatorScale
                );

                if (this == requester1.owner) {
                    // The first bounds after focus start the glide; later ones replace bounds
                    // without starting a new glide.
                    if (requester1.pendingFirst) {
                        requester1.pendingFirst = false;
                        requester1.glideTo(rect, scale1);
                    } else {
                        requester1.bounds.setValue(rect);
                    }
                }
            }
        }
    }

}
