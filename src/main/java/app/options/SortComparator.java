/*
 * One Comparator class serving many orderings, picked by kind. Before compare is called, captured
 * must hold the object that kind casts it to: another comparator, a ThemeStore, a list, a map or a
 * VariantType. A mismatch throws ClassCastException. Most kinds first delegate to the captured
 * comparator and only break ties with a secondary key. Several kinds pass the second element
 * before the first, which reverses that key's order relative to the others.
 */
package app.options;

import app.filecache.ThemeStore;
import app.editor.DrawerState;
import app.launcher.JarnHelpers;
import app.library2.GameEntity;
import app.library2.SourceEntity;
import app.library5.DistanceComparator;
import app.library5.JarnLibraryGame;
import app.library5.TitleSortUtils;
import app.theme4.EsdeThemeFolder;
import app.update.ApkVariant;
import app.update.VariantType;
import app.work.KeyComparator;
import brirevan.helpers.HomeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class SortComparator implements Comparator {
    /**
     * Set by the creator; its expected type depends on kind, and compare reads it on every call.
     */
    public Object captured;
    public final int kind;
    public SortComparator(int i) {
        this.kind = i;
    }
    @Override
    public final int compare(Object obj, Object obj2) {
        int iCompare;
        int i = this.kind;
        iCompare = 0;
        Object obj3 = this.captured;
        // kind selects the comparison; most cases fall back to a tie-breaker on equality
        switch (i) {
            case 1:
                int iCompare2 = ((KeyComparator) obj3).compare(obj, obj2);
                if (iCompare2 == 0) {
                    String str = ((EsdeThemeFolder) obj).name;
                    Locale locale = Locale.ROOT;
                    // Lowercasing with Locale.ROOT makes names that differ only in case tie, and
                    // keeps the result independent of the device locale.
                    String strLowerCase = str.toLowerCase(locale);
                    strLowerCase.getClass();
                    String strLowerCase2 = ((EsdeThemeFolder) obj2).name.toLowerCase(locale);
                    strLowerCase2.getClass();
                    iCompare2 = HomeUtils.compareNullable(strLowerCase, strLowerCase2);
                }
                iCompare = iCompare2;
                break;
            case 2:
                File file = (File) obj2;
                ThemeStore themeStore = (ThemeStore) obj3;
                file.getClass();
                themeStore.getClass();
                // The second file's saved time is passed first, so this order runs opposite to the
                // argument order.
                Long savedAt = ThemeStore.readSavedAt(file);
                File file2 = (File) obj;
                file2.getClass();
                iCompare = HomeUtils.compareNullable(savedAt, ThemeStore.readSavedAt(file2));
                break;
            case 3:
                ArrayList arrayList = (ArrayList) obj3;
                // Elements are indices into the captured DrawerState list. Each state's ordinal
                // maps to a rank: 3 gives 1, 4 through 9 give 3, 13 gives 2, and any other ordinal
                // gives 0. For example, ordinals 13 and 5 rank 2 and 3, and obj2's rank is passed
                // first.
                int iOrdinal = ((DrawerState) arrayList.get(((Number) obj2).intValue())).ordinal();
                Integer numValueOf = iOrdinal != 3 ? iOrdinal != 4 ? iOrdinal != 5 ? iOrdinal != 6 ? iOrdinal != 7 ? iOrdinal != 8 ? iOrdinal != 9 ? iOrdinal != 13 ? 0 : 2 : 3 : 3 : 3 : 3 : 3 : 3 : 1;
                int iOrdinal2 = ((DrawerState) arrayList.get(((Number) obj).intValue())).ordinal();
                int i2 = iOrdinal2 != 3 ? iOrdinal2 != 4 ? iOrdinal2 != 5 ? iOrdinal2 != 6 ? iOrdinal2 != 7 ? iOrdinal2 != 8 ? iOrdinal2 != 9 ? iOrdinal2 != 13 ? 0 : 2 : 3 : 3 : 3 : 3 : 3 : 3 : 1;
                iCompare = HomeUtils.compareNullable(numValueOf, Integer.valueOf(i2));
                break;
            case 4:
                iCompare = ((SortComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    // On a tie, the integer values break it with obj2 passed first.
                    iCompare = HomeUtils.compareNullable(Integer.valueOf(((Number) obj2).intValue()), Integer.valueOf(((Number) obj).intValue()));
                }
                break;
            case 5:
                // Returns directly, comparing whether each variant's type equals the captured
                // type; the second element's flag goes first.
                return HomeUtils.compareNullable(((ApkVariant) obj2).variantType == ((VariantType) obj3), ((ApkVariant) obj).variantType == ((VariantType) obj3));
            case 6:
                int iCompare3 = ((KeyComparator) obj3).compare(obj, obj2);
                if (iCompare3 == 0) {
                    // Ties fall back to SourceEntity id, in argument order.
                    iCompare3 = HomeUtils.compareNullable(Long.valueOf(((SourceEntity) obj).getId()), Long.valueOf(((SourceEntity) obj2).getId()));
                }
                iCompare = iCompare3;
                break;
            case 7:
                GameEntity gameEntity = (GameEntity) obj2;
                // Looks up each game's source id in the captured map and compares countSlashes of
                // those strings, with the second game first.
                iCompare = HomeUtils.compareNullable(JarnHelpers.countSlashes((String) ((LinkedHashMap) obj3).get(gameEntity.getSourceId())), JarnHelpers.countSlashes((String) ((LinkedHashMap) obj3).get(((GameEntity) obj).getSourceId())));
                break;
            case 8:
                iCompare = ((SortComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    // Ties fall back to GameEntity id, in argument order.
                    iCompare = HomeUtils.compareNullable(Long.valueOf(((GameEntity) obj).getId()), Long.valueOf(((GameEntity) obj2).getId()));
                }
                break;
            case 9:
                iCompare = ((app.library5.SortComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    // A missing track number counts as 0, so two items without one tie, and an
                    // item without one compares as 0 against a numbered one.
                    Integer numParseTrackNumber = TitleSortUtils.parseTrackNumber((JarnLibraryGame) obj);
                    if (numParseTrackNumber == null) {
                        numParseTrackNumber = 0;
                    }
                    Integer numParseTrackNumber2 = TitleSortUtils.parseTrackNumber((JarnLibraryGame) obj2);
                    iCompare = HomeUtils.compareNullable(numParseTrackNumber, numParseTrackNumber2 != null ? numParseTrackNumber2 : 0);
                }
                break;
            case 10:
                iCompare = ((app.library5.SortComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    // A missing last-played time counts as 0. The second game's value goes first,
                    // reversing the order of this tie-break.
                    Long l = ((JarnLibraryGame) obj2).getMetadata().getLastPlayedAtMs();
                    if (l == null) {
                        l = 0L;
                    }
                    Long l2 = ((JarnLibraryGame) obj).getMetadata().getLastPlayedAtMs();
                    iCompare = HomeUtils.compareNullable(l, l2 != null ? l2 : 0L);
                }
                break;
            case 11:
                iCompare = ((app.library5.SortComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    // Ties fall back to title, in argument order.
                    iCompare = HomeUtils.compareNullable(((JarnLibraryGame) obj).getTitle(), ((JarnLibraryGame) obj2).getTitle());
                }
                break;
            case 12:
                iCompare = ((SortComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    // Ties fall back to the library game's id.
                    iCompare = HomeUtils.compareNullable(((JarnLibraryGame) obj).getId(), ((JarnLibraryGame) obj2).getId());
                }
                break;
            case 13:
                // Kind 13 and the default share the same logic: the captured DistanceComparator
                // decides, then the integer values in argument order.
                iCompare = ((DistanceComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    iCompare = HomeUtils.compareNullable(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue()));
                }
                break;
            default:
                iCompare = ((DistanceComparator) obj3).compare(obj, obj2);
                if (iCompare == 0) {
                    iCompare = HomeUtils.compareNullable(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue()));
                }
                break;
        }
        return iCompare;
    }
}
