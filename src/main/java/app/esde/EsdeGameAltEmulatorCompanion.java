package app.esde;

import kotlinx.serialization.KSerializer;

public final class EsdeGameAltEmulatorCompanion {
	/**
	 * Hands back the shared EsdeGameAltEmulator serializer, so no serializer is built per call.
	 */
	public final KSerializer serializer() {
		return EsdeGameAltEmulatorSerializer.INSTANCE;
	}
}
