package app.theme5;

import brirevan.helpers.HomeUtils;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import util.JarnUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlin.collections.ArraysKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Parses theme JSON: a schema above the supported version (2) is reported
 * as too new, a schema below 1 or any other failure is invalid with a reason.
 */
public abstract class ThemeParser {
    /**
     * A single shared JSON instance used for both parseTheme and toJson.
     */
    // Keys the spec does not know are ignored (the builder body of the shared lambda's kind 14).
    public static final Json themeJson = HomeUtils.createJsonWriter(builder -> { builder.setIgnoreUnknownKeys(true); return kotlin.Unit.INSTANCE; });

    /**
     * SerializationException parse errors and IllegalArgumentException from decoding become InvalidThemeResult;
     * any other exception propagates to the caller.
     */
    public static DecodeResult parseTheme(final String text) {
        // pre-gate on the version number so a too-new theme is reported
        // as too-new rather than failing field validation first.
        Json json;
        JsonPrimitive schema;
        JsonObject root;
        try {
            json = themeJson;
            final JsonElement element = json.parseToJsonElement(text);
            schema = null;
            // A root that is an array or a primitive gets the "Not a JSON object" reason below.
            if (element instanceof JsonObject) {
                root = (JsonObject) element;
            } else {
                root = null;
            }
        } catch (SerializationException e) {
            final String message = e.getMessage();
            final InvalidThemeResult invalid = new InvalidThemeResult();
            invalid.reason = message == null ? "Not JSON" : message;
            VarHandle.storeStoreFence();
            return invalid;
        }
        if (root == null) {
            final InvalidThemeResult invalid = new InvalidThemeResult();
            invalid.reason = "Not a JSON object";
            VarHandle.storeStoreFence();
            return invalid;
        }
        final Object schemaValue = root.get("schema");
        final JsonPrimitive schemaPrimitive = schemaValue instanceof JsonPrimitive ? (JsonPrimitive) schemaValue : null;
        if (schemaPrimitive != null) {
            // A string primitive counts as a missing schema.
            if (!schemaPrimitive.isString()) {
                schema = schemaPrimitive;
            }
            if (schema != null) {
                // A null version falls through to the "Missing or non-numeric schema" reason.
                final Integer version = JsonElementKt.getIntOrNull(schema);
                if (version != null) {
                    final int schemaVersion = version;
                    // Schema 3 returns TooNew(schema=3, supported=2) before any field is decoded.
                    if (schemaVersion > 2) {
                        final TooNewThemeResult tooNew = new TooNewThemeResult();
                        tooNew.schema = schemaVersion;
                        VarHandle.storeStoreFence();
                        return tooNew;
                    }
                    // Zero and negative values are rejected, so only schemas 1 and 2 reach
                    // decoding.
                    if (schemaVersion < 1) {
                        final InvalidThemeResult invalid = new InvalidThemeResult();
                        invalid.reason = "Unknown schema " + schemaVersion;
                        VarHandle.storeStoreFence();
                        return invalid;
                    }
                    try {
                        // Decodes from the tree already parsed above instead of parsing the text a
                        // second time.
                        final JarnThemeSpec spec = (JarnThemeSpec) json.decodeFromJsonElement((KSerializer) JarnThemeSpec.Companion.serializer(), root);
                        final DecodedSpecResult decoded = new DecodedSpecResult();
                        decoded.spec = spec;
                        VarHandle.storeStoreFence();
                        return decoded;
                    } catch (IllegalArgumentException e) {
                        final String message = e.getMessage();
                        final InvalidThemeResult invalid = new InvalidThemeResult();
                        invalid.reason = message == null ? "Malformed theme" : message;
                        VarHandle.storeStoreFence();
                        return invalid;
                    }
                }
            }
        }
        final InvalidThemeResult invalid = new InvalidThemeResult();
        invalid.reason = "Missing or non-numeric schema";
        VarHandle.storeStoreFence();
        return invalid;
    }

    /** Encodes the spec with its schema set to the highest type code of its views' primaries (1 if none). */
    public static String toJson(final JarnThemeSpec spec) {
        final KSerializer serializer = (KSerializer) JarnThemeSpec.Companion.serializer();
        // Only the systems and games views decide the schema that is written.
        final ViewSpec[] viewSpecs = new ViewSpec[2];
        final ThemeViews views = spec.views;
        viewSpecs[0] = views.systems;
        viewSpecs[1] = views.games;
        final Iterator iterator = ArraysKt.filterNotNull(viewSpecs).iterator();
        Integer maxTypeCode;
        if (!iterator.hasNext()) {
            maxTypeCode = null;
        } else {
            maxTypeCode = JarnUtils.getTypeCode(((ViewSpec) iterator.next()).primary);
            while (iterator.hasNext()) {
                final Integer typeCode = JarnUtils.getTypeCode(((ViewSpec) iterator.next()).primary);
                // Keeps the larger code; for example, codes 1 and 2 give schema 2.
                if (maxTypeCode.compareTo(typeCode) < 0) {
                    maxTypeCode = typeCode;
                }
            }
        }
        // The copy carries the computed schema, falling back to 1 when no type code was found.
        final JarnThemeSpec copy = JarnThemeSpec.copy$default(spec, maxTypeCode != null ? maxTypeCode.intValue() : 1, null, null, null, null, 30, null);
        return themeJson.encodeToString(serializer, copy);
    }
}
