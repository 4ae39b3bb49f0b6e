/*
 * Hands out the single shared serializer for EsdeRestoreOffer.
 */
package app.theme4;

import kotlinx.serialization.KSerializer;

public final class EsdeRestoreOfferCompanion {
    public final KSerializer<EsdeRestoreOffer> serializer() {
        return EsdeRestoreOfferSerializer.INSTANCE;
    }
}
