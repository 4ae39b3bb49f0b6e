/*
 * Hands out the single shared serializer for EsdeImportRecord.
 */
package app.theme4;

import kotlinx.serialization.KSerializer;

public final class EsdeImportRecordCompanion {
    public final KSerializer<EsdeImportRecord> serializer() {
        return EsdeImportRecordSerializer.INSTANCE;
    }
}
