package app.esde;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for {@link LegacyGame}.
 */
public final class LegacyGameCompanion {
	/**
	 * Always hands back the one shared LegacyGame serializer instead of creating a serializer.
	 */
	public final KSerializer serializer() {
		return LegacyGame.Companion.serializer();
	}
}
