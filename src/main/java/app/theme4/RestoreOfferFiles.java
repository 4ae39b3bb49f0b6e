package app.theme4;

import errors.ErrorReporter;
import brirevan.helpers.HomeUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Writes an EsdeRestoreOffer as JSON through a temp file that is then renamed into
 * place; a null offer deletes the file.
 */
public abstract class RestoreOfferFiles {
    // Unknown keys are ignored, so an offer written by a newer build still reads.
    public static final Json json = HomeUtils.createJsonWriter(builder -> { builder.setIgnoreUnknownKeys(true); return kotlin.Unit.INSTANCE; });

    public static final void writeRestoreOffer(File file, EsdeRestoreOffer offer) {
        // A null offer removes any saved file.
        if (offer == null) {
            file.delete();
            return;
        }
        File parentFile = file.getParentFile();
        // getParentFile is null for a bare file name; in that case no folder is created.
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Writes to a sibling .tmp first, so the target is only replaced by a complete file.
        File tmp = new File(file.getPath() + ".tmp");
        KSerializer<EsdeRestoreOffer> serializer = EsdeRestoreOffer.Companion.serializer();
        FilesKt.writeText(tmp, json.encodeToString(serializer, offer), Charsets.UTF_8);
        if (tmp.renameTo(file)) {
            return;
        }
        // If the rename fails, the temp is removed and the target is left as it was.
        tmp.delete();
        ErrorReporter.reportError("Couldn't save jarn_esde_restore_offer.json");
    }
}
