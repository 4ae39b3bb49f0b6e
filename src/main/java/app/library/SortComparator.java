/*
 * Comparator whose kind, fixed at construction, picks which objects it expects and which key it
 * compares. Each branch casts both arguments, so a mismatched element type throws
 * ClassCastException. Keys go through HomeUtils.compareNullable, with kinds 0, 10 and 25 passing
 * the arguments swapped to sort descending. Any kind without its own case, such as 3, 8, 19 or 20,
 * takes the default branch, which orders Map.Entry elements by Integer key.
 */
package app.library;

import app.launcher.model2.AppInfo;
import app.backup.BackedUpCollection;
import kotlin.Pair;
import app.library2.CollectionGameEntity;
import app.esde.EsdeCollectionSource;
import app.jingle.model.FileExtensionInfo;
import app.esde2.GameFolder;
import brirevan.helpers.HomeUtils;
import app.game.flow.JarnAppOption;
import app.systems2.JarnHiddenGame;
import app.systems2.SystemChoice;
import widget.model.WidgetConfig;
import widget.model.WidgetInfo;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Arguments are swapped for descending order by the Long in second, so seconds 5
                // and 9 put the pair holding 9 first.
                return HomeUtils.compareNullable((Long) ((Pair) obj2).getSecond(), (Long) ((Pair) obj).getSecond());

            case 1:
                String str = ((AppInfo) obj).getLabel();
                Locale locale = Locale.ROOT;
                // getClass throws NullPointerException on a null label before any comparison takes
                // place.
                str.getClass();
                // Locale.ROOT keeps the case mapping independent of the device language; under
                // Turkish rules, for example, i would map to a dotted capital.
                String upperCase = str.toUpperCase(locale);
                upperCase.getClass();
                String str2 = ((AppInfo) obj2).getLabel();
                str2.getClass();
                String upperCase2 = str2.toUpperCase(locale);
                upperCase2.getClass();
                // Upper-casing orders differently from the lower-casing in kind 16: '_' sorts
                // after "A" here but before "a" there, because its code point lies between 'Z' and
                // 'a'.
                return HomeUtils.compareNullable(upperCase, upperCase2);

            case 2:
                String str3 = ((AppInfo) obj).getLabel();
                Locale locale2 = Locale.ROOT;
                str3.getClass();
                String upperCase3 = str3.toUpperCase(locale2);
                upperCase3.getClass();
                String str4 = ((AppInfo) obj2).getLabel();
                str4.getClass();
                String upperCase4 = str4.toUpperCase(locale2);
                upperCase4.getClass();
                // Same upper-cased label order as kinds 1 and 18.
                return HomeUtils.compareNullable(upperCase3, upperCase4);

            case 4:
                // Ascending by addedAt.
                return HomeUtils.compareNullable(((CollectionGameEntity) obj).getAddedAt(), ((CollectionGameEntity) obj2).getAddedAt());

            case 5:
                // Ascending by position.
                return HomeUtils.compareNullable(((BackedUpCollection) obj).getPosition(), ((BackedUpCollection) obj2).getPosition());

            case 6:
                // Absolute paths are compared without case folding; kind 7 repeats this.
                return HomeUtils.compareNullable(((File) obj).getAbsolutePath(), ((File) obj2).getAbsolutePath());

            case 7:
                return HomeUtils.compareNullable(((File) obj).getAbsolutePath(), ((File) obj2).getAbsolutePath());

            case 9:
                String str5 = ((JarnAppOption) obj).getLabel();
                Locale locale3 = Locale.ROOT;
                str5.getClass();
                String lowerCase = str5.toLowerCase(locale3);
                lowerCase.getClass();
                String str6 = ((JarnAppOption) obj2).getLabel();
                str6.getClass();
                String lowerCase2 = str6.toLowerCase(locale3);
                lowerCase2.getClass();
                // Labels are lower-cased with Locale.ROOT, so "Alpha" and "alpha" compare equal.
                return HomeUtils.compareNullable(lowerCase, lowerCase2);

            case 10:
                // Arguments are swapped, giving descending order by matchesFolder.
                return HomeUtils.compareNullable(((SystemChoice) obj2).matchesFolder, ((SystemChoice) obj).matchesFolder);

            case 11:
                String str7 = ((JarnHiddenGame) obj).getTitle();
                Locale locale4 = Locale.ROOT;
                str7.getClass();
                String lowerCase3 = str7.toLowerCase(locale4);
                lowerCase3.getClass();
                String str8 = ((JarnHiddenGame) obj2).getTitle();
                str8.getClass();
                String lowerCase4 = str8.toLowerCase(locale4);
                lowerCase4.getClass();
                // JarnHiddenGame titles compared after lower-casing with Locale.ROOT.
                return HomeUtils.compareNullable(lowerCase3, lowerCase4);

            case 12:
                // Compares bare file names without case folding; kinds 13, 15 and 21 do the same.
                return HomeUtils.compareNullable(((File) obj).getName(), ((File) obj2).getName());

            case 13:
                return HomeUtils.compareNullable(((File) obj).getName(), ((File) obj2).getName());

            case 14:
                // Reads the public name field directly, so a null name throws at getClass.
                String str9 = ((EsdeCollectionSource) obj).name;
                Locale locale5 = Locale.ROOT;
                str9.getClass();
                String lowerCase5 = str9.toLowerCase(locale5);
                lowerCase5.getClass();
                String str10 = ((EsdeCollectionSource) obj2).name;
                str10.getClass();
                String lowerCase6 = str10.toLowerCase(locale5);
                lowerCase6.getClass();
                return HomeUtils.compareNullable(lowerCase5, lowerCase6);

            case 15:
                return HomeUtils.compareNullable(((File) obj).getName(), ((File) obj2).getName());

            case 16:
                String str11 = ((AppInfo) obj).getLabel();
                Locale locale6 = Locale.ROOT;
                str11.getClass();
                String lowerCase7 = str11.toLowerCase(locale6);
                lowerCase7.getClass();
                String str12 = ((AppInfo) obj2).getLabel();
                str12.getClass();
                String lowerCase8 = str12.toLowerCase(locale6);
                lowerCase8.getClass();
                return HomeUtils.compareNullable(lowerCase7, lowerCase8);

            case 17:
                String str13 = ((AppInfo) obj).getLabel();
                Locale locale7 = Locale.ROOT;
                str13.getClass();
                String lowerCase9 = str13.toLowerCase(locale7);
                lowerCase9.getClass();
                String str14 = ((AppInfo) obj2).getLabel();
                str14.getClass();
                String lowerCase10 = str14.toLowerCase(locale7);
                lowerCase10.getClass();
                return HomeUtils.compareNullable(lowerCase9, lowerCase10);

            case 18:
                String str15 = ((AppInfo) obj).getLabel();
                Locale locale8 = Locale.ROOT;
                str15.getClass();
                String upperCase5 = str15.toUpperCase(locale8);
                upperCase5.getClass();
                String str16 = ((AppInfo) obj2).getLabel();
                str16.getClass();
                String upperCase6 = str16.toUpperCase(locale8);
                upperCase6.getClass();
                return HomeUtils.compareNullable(upperCase5, upperCase6);

            case 21:
                return HomeUtils.compareNullable(((File) obj).getName(), ((File) obj2).getName());

            case 22:
                String str17 = ((GameFolder) obj).getName();
                Locale locale9 = Locale.ROOT;
                str17.getClass();
                String lowerCase11 = str17.toLowerCase(locale9);
                lowerCase11.getClass();
                String str18 = ((GameFolder) obj2).getName();
                str18.getClass();
                String lowerCase12 = str18.toLowerCase(locale9);
                lowerCase12.getClass();
                // GameFolder names compared after lower-casing with Locale.ROOT.
                return HomeUtils.compareNullable(lowerCase11, lowerCase12);

            case 23:
                // Orders pairs by their first component, which must be a String.
                String str19 = (String) ((Pair) obj).getFirst();
                Locale locale10 = Locale.ROOT;
                str19.getClass();
                String lowerCase13 = str19.toLowerCase(locale10);
                lowerCase13.getClass();
                String str20 = (String) ((Pair) obj2).getFirst();
                str20.getClass();
                String lowerCase14 = str20.toLowerCase(locale10);
                lowerCase14.getClass();
                return HomeUtils.compareNullable(lowerCase13, lowerCase14);

            case 24:
                String str21 = ((AppInfo) obj).getLabel();
                Locale locale11 = Locale.ROOT;
                str21.getClass();
                String lowerCase15 = str21.toLowerCase(locale11);
                lowerCase15.getClass();
                String str22 = ((AppInfo) obj2).getLabel();
                str22.getClass();
                String lowerCase16 = str22.toLowerCase(locale11);
                lowerCase16.getClass();
                return HomeUtils.compareNullable(lowerCase15, lowerCase16);

            case 25:
                // Arguments are swapped, so the largest file count comes first.
                return HomeUtils.compareNullable(((FileExtensionInfo) obj2).getFileCount(), ((FileExtensionInfo) obj).getFileCount());

            case 26:
                // Ascending by order; kind 27 does the same for WidgetInfo.
                return HomeUtils.compareNullable(((WidgetConfig) obj).getOrder(), ((WidgetConfig) obj2).getOrder());

            case 27:
                return HomeUtils.compareNullable(((WidgetInfo) obj).getOrder(), ((WidgetInfo) obj2).getOrder());

            case 28:
                // Ascending by Integer key, the same as the default branch.
                return HomeUtils.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());

            default:
                return HomeUtils.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
        }
    }
}
