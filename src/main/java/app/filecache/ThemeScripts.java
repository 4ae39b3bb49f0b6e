package app.filecache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.animation3.LayoutModifiers;
import collections.ListUtils;
import app.nodes.ComposeHelpers;
import app.text.StringUtils;
import app.text.TextKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Regex;

import android.content.Context;

/**
 * Checks theme names and writes them into the copy line of the ES-DE theme
 * copy script.
 */
public abstract class ThemeScripts {
    /** The characters a theme name may contain. */
    public static final Regex namePattern = new Regex("[A-Za-z0-9._-]+");

    /**
     * An empty name is Ok and means "leave the script alone". Characters are checked before
     * length, so a 70-character name with a space reports BadCharacters.
     */
    public static OnlyFieldError validateName(String name) {
        if (name.length() == 0) {
            return OnlyFieldError.Ok;
        }
        if (!namePattern.matches(name)) {
            return OnlyFieldError.BadCharacters;
        }
        if (name.length() > 64) {
            return OnlyFieldError.TooLong;
        }
        // ".", ".." and a leading "-" pass the pattern, but they would name a folder itself, its
        // parent, or be read by cp as an option.
        if (!name.equals(".") && !name.equals("..") && !TextKt.startsWith(name, "-", false)) {
            return OnlyFieldError.Ok;
        }
        return OnlyFieldError.NotAName;
    }

    /** The script with its copy line replaced by one that copies [themeName];
     * an empty name leaves the script as it is. */
    public static String applyThemeName(String script, String themeName) {
        // Returns null for a rejected name or a script with no copy line. An empty name with no
        // copy line also gives null.
        if (validateName(themeName) == OnlyFieldError.Ok) {
            Integer lineNumber = findCopyLine(script);
            if (lineNumber != null) {
                int index = lineNumber.intValue();
                if (themeName.length() == 0) {
                    return script;
                }
                // One trailing newline is dropped before splitting so there is no empty last line.
                // It is restored below.
                List lines = StringUtils.split(StringUtils.removeSuffix(script, "\n"), new String[]{"\n"}, 0, 6);
                ArrayList edited = new ArrayList<>(lines);
                // findCopyLine is 1-based; the list is 0-based.
                index--;
                // themeName goes into the shell line unquoted, so the name pattern keeps it to one
                // word of plain characters. The new line starts with a prefix findCopyLine
                // recognises, so applying a name again replaces the same line.
                edited.set(index,
                        LayoutModifiers.appendAll(ComposeHelpers.builderOf("if [ -f /sdcard/Android/data/org.es_de.frontend/files/themes/", themeName,
                        "/capabilities.xml ]; then setsid sh -c 'cp -R /sdcard/Android/data/org.es_de.frontend/files/themes/",
                        themeName, " /sdcard/ES-DE/themes/ && echo \"Copied "), themeName,
                        "\"; echo \"Done\"' > /sdcard/ES-DE/jarn-copy-log.txt 2>&1 & else echo \"No theme called ", themeName,
                        " in ES-DE's downloads. Nothing to copy.\"; fi"));
                // Keeps the script's final newline as it was.
                String trailing = !TextKt.endsWith(script, "\n", false) ? "" : "\n";
                return ListUtils.joinToString(edited, "\n", null, null, null, 62).concat(trailing);
            }
            throw new IllegalArgumentException("Script has no copy line");
        }
        throw new IllegalArgumentException("Rejected theme name");
    }

    /** The script with its copy line copying [themeName]; a name that validateName rejects, an
     * empty name or a script with no copy line leave the script as it is (the copy-script screens
     * splice a name while it is typed). */
    public static String withThemeCopy(String script, String themeName) {
        if (validateName(themeName) != OnlyFieldError.Ok || findCopyLine(script) == null) {
            return script;
        }
        return applyThemeName(script, themeName);
    }

    /** The bundled copy script, the asset jarn_copy_esde_themes.sh read as UTF-8; null when the
     * asset is missing or unreadable. */
    public static String loadBundled(Context context) {
        try (InputStream input = context.getAssets().open("jarn_copy_esde_themes.sh")) {
            return new String(ByteStreamsKt.readBytes(input), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The 1-based number of the script's copy line, or null when it has none. */
    public static Integer findCopyLine(String script) {
        Iterator iterator = StringUtils.split(StringUtils.removeSuffix(script, "\n"), new String[]{"\n"}, 0, 6).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            String line = (String) iterator.next();
            // Matches the original loop form and the per-theme form that applyThemeName writes.
            // The first match wins, e.g. a match on the third line returns 3.
            if (TextKt.startsWith(line, "setsid sh -c 'for theme in /sdcard/Android/data/org.es_de.frontend/files/themes/*;",
                    false) || TextKt.startsWith(line, "if [ -f /sdcard/Android/data/org.es_de.frontend/files/themes/", false)) {
                break;
            }
            index++;
        }
        Integer found = index;
        if (index < 0) {
            found = null;
        }
        if (found != null) {
            return found.intValue() + 1;
        }
        return null;
    }
}
