/*
 * Static name tables and predicates used when picking theme assets. hasAlternateImage walks a list
 * of element-key and property-map pairs for an image element whose name, normalised by
 * isLogoSetName, is one of logoNames and whose path differs from the given one. hasLowerScore asks
 * whether another related list member scores lower under a scoring function the caller supplies.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.util2.CommonUtils;

import collections.ArraySets;

import kotlin.Pair;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public abstract class AssetUtils {
    /**
     * isLogoSetName looks names up only after lowercasing them and keeping just letters and
     * digits, so every entry is kept in that form.
     */
    public static final Set logoNames = ArraySets.setOf(new String[]{"logo", "systemlogo", "syslogo", "consolelogo", "platformlogo", "gamesystemlogo", "logosystem"});
    public static final Set backgroundNames = ArraySets.setOf(new String[]{"background", "backdrop", "systembackground"});
    public static final List regionTags = CommonUtils.listOfArray(new String[]{"hacks", "h", "na", "jp", "eu", "us", "widescreen"});

    /**
     * Returns false for a null or blank path, for a path whose lowercase form contains "logo", and
     * for an empty list. Otherwise it returns true at the first logo-named image element that has
     * a non-blank path different from str.
     */
    public static final boolean hasAlternateImage(String str, ArrayList arrayList) {
        String strF0 = str;
        if (strF0 == null) {
            return false;
        }
        if (StringsKt.isBlank(str)) {
            return false;
        }
        String lowerCase = strF0.toLowerCase(Locale.ROOT);
        if (StringsKt.contains(lowerCase, "logo", false) || arrayList.isEmpty()) {
            return false;
        }
        for (Object item : arrayList) {
            Pair pair = (Pair) item;
            EsdeElementKey type = (EsdeElementKey) pair.getFirst();
            Map props = (Map) pair.getSecond();
            // Each list item must be a Pair of an EsdeElementKey and a property Map, or the casts
            // throw ClassCastException.
            if (type.getType().equals("image") && isLogoSetName(type.getName())) {
                String strEquals = (String) props.get("path");
                // The comparison with str is exact and case-sensitive, so the same path written in
                // a different case still counts as an alternate.
                if (strEquals != null && !StringsKt.isBlank(strEquals) && !strEquals.equals(strF0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lowercases the name, keeps only letters and digits, then strips trailing digits before the
     * lookup. For example, "System_Logo-2" becomes "systemlogo2", then "systemlogo", which
     * matches.
     */
    public static final boolean isLogoSetName(String setName) {
        String lowerCase = setName.toLowerCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        int length = lowerCase.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = lowerCase.charAt(i);
            if (Character.isLetterOrDigit(cCharAt)) {
                sb.append(cCharAt);
            }
        }
        String string = sb.toString();
        // trailing digits are dropped, so "logo2" counts as "logo"
        int i2 = 0;
        while (i2 < string.length() && Character.isDigit(string.charAt(string.length() - 1 - i2))) {
            i2++;
        }
        CharSequence charSequenceSubSequence = string.subSequence(0, string.length() - i2);
        return logoNames.contains(charSequenceSubSequence.toString());
    }

    /**
     * Scores obj once with onSample, even when the list is empty. It returns true at the first
     * element that is a different object (compared by reference), for which relation(next, obj) is
     * true, and whose score is strictly lower; equal scores do not count.
     */
    public static final boolean hasLowerScore(Object obj, List list, Function1 onSample, Function2 relation) {
        float fFloatValue = ((Number) onSample.invoke(obj)).floatValue();
        if (list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != obj && ((Boolean) relation.invoke(next, obj)).booleanValue() && ((Number) onSample.invoke(next)).floatValue() < fFloatValue) {
                return true;
            }
        }
        return false;
    }
}
