package ui.lazy;

import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.layout.RemeasurementModifier;

import app.obsanix.ScrollableComponent;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import paging.ListStateSpec;

// Hands the Remeasurement to the list, grid or paged state chosen by kind
public final class RemeasurementHandler implements RemeasurementModifier {
    public final int kind;

    public ScrollableComponent remeasurer;

    public RemeasurementHandler(int kind) {
        this.kind = kind;
    }

    /**
     * remeasurer must match kind: Dimensions for 0, LazyGridState for 1, ListStateSpec
     * otherwise, or the cast throws ClassCastException. The paged state stores the value through
     * remeasurementState.setValue.
     */
    @Override
    public void onRemeasurementAvailable(Remeasurement remeasurement) {
        switch (kind) {
            case 0:
                ((Dimensions) remeasurer).remeasurement = remeasurement;
                break;
            case 1:
                ((LazyGridState) remeasurer).remeasurement = remeasurement;
                break;
            default:
                ((ListStateSpec) remeasurer).remeasurementState.setValue(remeasurement);
                break;
        }
    }
}
