/*
 * Immutable identity record for a theme provider, holding its package name, its signer digests and
 * whether it is stopped. Two records are equal only when all three fields match.
 */
package app.commandpanel;

import java.util.List;

import app.ui2.FocusRequesterFactory;

public final class ProviderIdentity {
    public final String packageName;
    /**
     * The field is typed Object, but the constructor stores a List, so equality uses the list's
     * own equals, which compares elements in order.
     */
    public final Object signerDigests;
    public final boolean stopped;

    public ProviderIdentity(String packageName, List signerDigests, boolean stopped) {
        this.packageName = packageName;
        this.signerDigests = signerDigests;
        this.stopped = stopped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProviderIdentity) {
            ProviderIdentity other = (ProviderIdentity) obj;
            // Every field must be non-null, or equals throws.
            if (this.packageName.equals(other.packageName) && this.signerDigests.equals(other.signerDigests) && this.stopped == other.stopped) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.packageName.hashCode() * 31;
        // The hash is ((packageName hash × 31) + signerDigests hash) × 31 + stopped hash.
        int hashCode2 = (this.signerDigests.hashCode() + hashCode) * 31;
        return Boolean.hashCode(this.stopped) + hashCode2;
    }

    @Override
    public final String toString() {
        // In the printed form, the stopped field is labelled isStopped.
        return FocusRequesterFactory.appendAndBuild(new StringBuilder("CommandPanelProviderIdentity(packageName=").append(this.packageName)
                .append(", signerDigests=").append(this.signerDigests).append(", isStopped="), this.stopped, ")");
    }
}
