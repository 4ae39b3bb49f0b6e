/*
 * Immutable snapshot of four network flags (connected, validated, metered, not roaming) compared
 * by value. equals checks all four flags, and hashCode and toString read the same four, so equal
 * snapshots hash alike and print alike.
 */
package app.network;

import app.nodes.ComposeHelpers;

import app.text.HashCombinerKt;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The parameter order is connected, validated, metered, notRoaming, which differs from the
     * field declaration order, so positional callers must follow this signature.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        if (this.isConnected != networkState.isConnected || this.isValidated != networkState.isValidated || this.isMetered != networkState.isMetered || this.isNotRoaming != networkState.isNotRoaming) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in a fixed order: isConnected's hash times 31 seeds the chain,
        // ComposeHelpers.combineBooleanHash mixes in isValidated and then isMetered with 31, and
        // isNotRoaming's hash is added last. Reordering these steps changes every hash.
        return Boolean.hashCode(this.isNotRoaming) + ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        return HashCombinerKt.appendClosing(sb, this.isNotRoaming, ')');
    }
}
