/*
 * Holds three readiness flags for the pointer link as an immutable value, with equality over all
 * three flags and a readiness check that needs every one of them.
 */
package app.dranenor;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class PointerStatus {
    public final boolean available;
    public final boolean permissionGranted;
    public final boolean connected;

    public PointerStatus(boolean available, boolean permissionGranted, boolean connected) {
        this.available = available;
        this.permissionGranted = permissionGranted;
        this.connected = connected;
    }

    /**
     * True only when all three flags hold; the panel starts from an all-false status, so this
     * reads false until the status flow emits a real value.
     */
    public final boolean isReady() {
        return this.available && this.permissionGranted && this.connected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerStatus)) {
            return false;
        }
        PointerStatus pointerStatus = (PointerStatus) obj;
        return this.available == pointerStatus.available && this.permissionGranted == pointerStatus.permissionGranted && this.connected == pointerStatus.connected;
    }

    @Override
    public final int hashCode() {
        // Mixes the three flag hashes with a factor of 31, starting from available and adding
        // connected last, so equal statuses hash alike.
        return Boolean.hashCode(this.connected) + ComposeHelpers.combineBooleanHash(Boolean.hashCode(this.available) * 31, 31, this.permissionGranted);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JarnPointerStatus(available=");
        sb.append(this.available);
        sb.append(", permissionGranted=");
        sb.append(this.permissionGranted);
        sb.append(", connected=");
        // The text label reads JarnPointerStatus, not the class name.
        return FocusRequesterFactory.appendAndBuild(sb, this.connected, ")");
    }
}
