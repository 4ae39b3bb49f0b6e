/*
 * Returns the shared SettingsSerializer singleton as its kotlinx KSerializer.
 */
package app.pinned;
import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder {
	public final KSerializer serializer() {
		return SettingsSerializer.INSTANCE;
	}
}
