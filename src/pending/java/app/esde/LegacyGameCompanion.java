package app.esde;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for {@link LegacyGame}.
 */
public final class LegacyGameCompanion {
	/**
	 * Always hands back the one shared LegacyGameSerializer instead of creating a serializer.
	 */
	public final KSerializer serializer() {
		return LegacyGameSerializer.INSTANCE;
	}
}
