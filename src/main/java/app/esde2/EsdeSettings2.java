/*
 * Reads named string settings out of settings XML text with regexes instead of an XML parser. The
 * static block collects every name of every SettingKey and compiles one pattern per name, matching
 * <string name="..." value="...">. findSetting tries a key's names in order and returns the first
 * value that is non-empty after unescaping and trimming, or null. settingsFilePaths lists two
 * relative locations where the file may be.
 */
package app.esde2;

import app.util2.CommonUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

public abstract class EsdeSettings2 {
    public static final List<String> settingsFilePaths = CommonUtils.listOfArray(new String[]{"settings/es_settings.xml", "es_settings.xml"});
    public static final LinkedHashMap settingPatterns;

    static {
        Iterable entries = SettingKey.getEntries();
        ArrayList destination = new ArrayList();
        Iterator keys = entries.iterator();
        while (keys.hasNext()) {
            // Flattens the names of all keys into one list. A name that appears twice is stored
            // once in the map, and the second put leaves the same pattern in place.
            CollectionsKt.addAll(destination, Arrays.asList(((SettingKey) keys.next()).names));
        }
        // Sizes the map for the number of names, with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(destination, 10));
        LinkedHashMap patternMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator nameIterator = destination.iterator();
        while (nameIterator.hasNext()) {
            Object name = nameIterator.next();
            // Quoting makes characters such as '.' in a name match literally.
            String quotedName = Pattern.quote((String) name);
            // The value group [^"]* stops at the first double quote, so the name attribute must
            // come before value. The value is captured raw and unescaped later.
            Regex pattern = new Regex("<string\\s+name\\s*=\\s*\"" + quotedName + "\"\\s+value\\s*=\\s*\"([^\"]*)\"");
            patternMap.put(name, pattern);
        }
        settingPatterns = patternMap;
    }

    public static final String findSetting(String xmlText, SettingKey settingKey) {
        String[] names = settingKey.names;
        for (String name : names) {
            // getValue throws for an unknown name, but the static block registered every name of
            // every key, so this lookup finds a pattern.
            Regex pattern = (Regex) MapsKt.getValue(settingPatterns, name);
            String value = null;
            MatchResult matchResult = pattern.find(xmlText, 0);
            if (matchResult != null) {
                String group = matchResult.getGroupValues().get(1);
                if (group != null) {
                    value = StringUtils.trim(unescapeXml(group)).toString();
                    // A value that is empty after trimming counts as absent, so the key's next
                    // name gets a chance. For example, value="  " falls through.
                    if (value == null || value.length() <= 0) {
                        value = null;
                    }
                }
            }
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static final String unescapeXml(String text) {
        // "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, "&quot;", "\"", false), "&apos;", "'", false), "&lt;", "<", false), "&gt;", ">", false), "&amp;", "&", false);
    }
}
