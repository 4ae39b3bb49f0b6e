/*
 * Converts a command-panel font look between a JSON string, a single database cursor row and a
 * CommandPanelFonts value. Both readers funnel into createLook, which needs format version 2 and a
 * non-blank look id, parses each font reference with parseFont and trims the name; any rejection
 * yields null rather than an exception. Font references are strings prefixed "bundled:" or
 * "user:", and an imported font must carry a SHA-256 hex digest; toJson and fontToString write the
 * same shapes back.
 */
package app.commandpanel;

import android.database.Cursor;

import androidx.media3.exoplayer.audio.Failures;

import java.util.ArrayList;

import brirevan.helpers.HomeUtils;
import app.theme.BundledFonts;

import kotlin.collections.CollectionsKt;
import collections.ListUtils;

import core.Failure;
import core.NullCheck;

import org.json.JSONException;
import org.json.JSONObject;

import text.Regex;
import text.StringChecks;
import text.StringsKt;

public abstract class FontLookCodec {
    /**
     * Used for the id inside "user:" references: 1 to 64 hex digits or hyphens.
     */
    public static final Regex lookIdPattern = new Regex("[0-9A-Fa-f-]{1,64}");
    /**
     * Lowercase only, so an uppercase digest is rejected.
     */
    public static final Regex sha256Pattern = new Regex("[0-9a-f]{64}");

    public static final boolean isValidFont(Font2 font) {
        if (font == null) {
            return false;
        }
        // A bundled key is only valid if it names a known font face; imported fonts are accepted
        // as they are.
        if (font instanceof BundledKey) {
            return BundledFonts.findFontFace(((BundledKey) font).key) != null;
        }
        if (font instanceof Imported) {
            return true;
        }
        Failures.unreachable();
        return false;
    }

    public static final CommandPanelFonts createLook(Long version, String lookId, String lookName, String displayFont, String displayFontSha256, String labelFontRaw, String labelFontSha256) {
        // Only format version 2 is accepted; a look written with version 1 returns null.
        if (version.longValue() != 2) {
            return null;
        }
        if (lookId == null || StringsKt.isBlank(lookId)) {
            return null;
        }
        // A missing font is allowed; only a malformed one rejects the look.
        Object displayResult = parseFont(displayFont, displayFontSha256);
        // parseFont returns null, a Font2 or a wrapped failure; only the failure case rejects
        // here.
        if (NullCheck.exceptionOrNull(displayResult) != null) {
            return null;
        }
        Font2 parsedDisplay = (Font2) displayResult;
        Object labelResult = parseFont(labelFontRaw, labelFontSha256);
        if (NullCheck.exceptionOrNull(labelResult) != null) {
            return null;
        }
        Font2 parsedLabel = (Font2) labelResult;
        String sanitisedName = null;
        // Example: "  Retro  " becomes "Retro", while a blank name becomes null.
        if (lookName != null) {
            String trimmed = StringsKt.trim(lookName).toString();
            if (trimmed == null || trimmed.length() <= 0) {
                trimmed = null;
            }
            sanitisedName = trimmed;
        }
        return new CommandPanelFonts(lookId, parsedDisplay, parsedLabel, sanitisedName);
    }

    public static final CommandPanelFonts parseLook(String jsonString) {
        Object parsed;
        // Invalid JSON or a missing or non-numeric version throws and is caught, so the result is
        // null rather than an exception.
        try {
            JSONObject json = new JSONObject(jsonString);
            parsed = createLook(Long.valueOf(json.getLong("version")), optNullableString(json, "look_id"), optNullableString(json, "look_name"), optNullableString(json, "display_font"), optNullableString(json, "display_font_sha256"), optNullableString(json, "label_font"), optNullableString(json, "label_font_sha256"));
        } catch (Throwable failure) {
            parsed = HomeUtils.wrapFailure(failure);
        }
        return (CommandPanelFonts) (parsed instanceof Failure ? null : parsed);
    }

    /**
     * isNull is true both for an absent key and for an explicit JSON null.
     */
    public static final String optNullableString(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getString(key);
    }

    public static final String toJson(CommandPanelFonts look) {
        try {
            JSONObject json = new JSONObject();
            // Written as 2 so parseLook and createLook accept the output.
            json.put("version", 2);
            json.put("look_id", look.lookId);
            // putOpt skips null values; the missing keys read back as null through
            // optNullableString.
            json.putOpt("look_name", look.lookName);
            json.putOpt("display_font", fontToString(look.display));
            // Digests are written only for imported fonts, as bundled fonts carry none.
            Imported importedDisplay = look.display instanceof Imported ? (Imported) look.display : null;
            json.putOpt("display_font_sha256", importedDisplay != null ? importedDisplay.sha256 : null);
            json.putOpt("label_font", fontToString(look.label));
            Imported importedLabel = look.label instanceof Imported ? (Imported) look.label : null;
            json.putOpt("label_font_sha256", importedLabel != null ? importedLabel.sha256 : null);
            return json.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String fontToString(Font2 font) {
        if (font == null) {
            return null;
        }
        if (font instanceof BundledKey) {
            return "bundled:".concat(((BundledKey) font).key);
        }
        if (font instanceof Imported) {
            return "user:".concat(((Imported) font).importId);
        }
        Failures.unreachable();
        return null;
    }

    public static final Object parseFont(String value, String sha256) {
        if (value == null) {
            return null;
        }
        // Example: "bundled:mono" becomes BundledKey("mono"); the key is not checked against known
        // faces here.
        if (StringChecks.startsWith(value, "bundled:", false)) {
            String key = StringsKt.removePrefix(value, "bundled:");
            return new BundledKey(key);
        }
        // An unrecognised prefix is treated like a missing font, not an error.
        if (!StringChecks.startsWith(value, "user:", false)) {
            return null;
        }
        String importId = StringsKt.removePrefix(value, "user:");
        // Both the import id and a 64-character lowercase hex digest must match, else the
        // reference counts as malformed.
        if (lookIdPattern.matches(importId) && sha256 != null && sha256Pattern.matches(sha256)) {
            return new Imported(importId, sha256);
        }
        return HomeUtils.wrapFailure(new IllegalArgumentException("bad imported font"));
    }

    public static final CommandPanelFonts readLookFromCursor(Cursor cursor) {
        // Exactly one row is required.
        if (cursor.getCount() != 1 || !cursor.moveToFirst()) {
            return null;
        }
        int versionIndex = cursor.getColumnIndex("version");
        // Cursor type 1 is FIELD_TYPE_INTEGER; 0 below is FIELD_TYPE_NULL and 3 is
        // FIELD_TYPE_STRING.
        if (versionIndex < 0 || cursor.getType(versionIndex) != 1) {
            return null;
        }
        // All columns after "version" must be null or strings.
        Iterable<String> columnNames = ListUtils.drop(ThemeFontKeys.fontKeys, 1);
        // Values are collected in fontKeys order and passed positionally below as id, name,
        // display font, display digest, label font and label digest, so that key order must match.
        ArrayList<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columnNames, 10));
        for (String col : columnNames) {
            int columnIndex = cursor.getColumnIndex(col);
            if (columnIndex < 0) {
                // A missing column rejects the whole row.
                return null;
            }
            int type = cursor.getType(columnIndex);
            String string = null;
            if (type == 0) {
                string = null;
            } else {
                if (type == 3) {
                    string = cursor.getString(columnIndex);
                } else {
                    return null;
                }
            }
            values.add(string);
        }
        return createLook(Long.valueOf(cursor.getLong(versionIndex)), values.get(0), values.get(1), values.get(2), values.get(3), values.get(4), values.get(5));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
