package app.esde;

import kotlinx.serialization.KSerializer;

public final class EsdeGameAltEmulatorCompanion {
	/**
	 * Hands back the shared Stamp serializer, so no serializer is built per call.
	 */
	public final KSerializer serializer() {
		return Stamp.Companion.serializer();
	}
}
