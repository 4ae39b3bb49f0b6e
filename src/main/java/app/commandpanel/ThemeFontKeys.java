/*
 * Seven-column projection for FontsProvider font queries. The columns are version, then the look
 * id and name, then each font followed by its SHA-256.
 */
package app.commandpanel;

import java.util.List;

import app.util2.CommonUtils;

public abstract class ThemeFontKeys {
    public static final List fontKeys = CommonUtils.listOfArray(new String[]{"version", "look_id", "look_name", "display_font",
            "display_font_sha256", "label_font", "label_font_sha256"});
}
