/*
 * Serializable settings object with one flag, enabled, that is true by default. Equality, hashing
 * and the string form all depend on that flag alone.
 */
package config;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.Serializable;

@StabilityInferred(
    parameters = 1
)
@Serializable(with = UserMetadataConfigSerializer.class)
public final class UserMetadataConfig {
    public boolean enabled;
    /**
     * Static entry point that returns UserMetadataConfigSerializer.INSTANCE for this type.
     */
    public static final UserMetadataConfigCompanion Companion = new UserMetadataConfigCompanion();

    public UserMetadataConfig() {
        // The serializer falls back to this same true value when the key is absent from the input.
        this.enabled = true;
    }

    // Used by the serializer, which assigns the field itself.
    public UserMetadataConfig(int marker) {
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UserMetadataConfig)) {
                return false;
            } else {
                UserMetadataConfig config = (UserMetadataConfig)other;
                return this.enabled == config.enabled;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return "UserMetadataConfig(enabled=" + this.enabled + ")";
    }

}
