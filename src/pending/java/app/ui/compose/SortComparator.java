/*
 * Provides many sort orders through one Comparator, with the kind fixed at construction choosing
 * how the two arguments are cast and which key is taken from them. Every kind except 3 extracts a
 * label, name, path, size, date or integer key and passes it to HomeUtils.compareNullable, so null
 * handling comes from that helper. Kinds 9, 22 and 23 pass the second argument's key first and so
 * reverse that helper's order. Objects of a different type than the kind expects fail with a
 * ClassCastException.
 */
package app.ui.compose;

import kotlin.ranges.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import brirevan.helpers.HomeUtils;

import app.display.TimeFormatter;

import app.launcher.NotificationItem;

import app.model.FileExtensionInfo;
import app.model.IconPack;

import app.model2.AppInfo;

import app.widgets.RecordList;
import app.widgets.WidgetGroup;
import app.widgets.WidgetInfo;

import rss.model.RssItem;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import androidx.documentfile.provider.DocumentFile;
import androidx.room.util.TableInfo;

public final class SortComparator implements Comparator {
    /**
     * Kinds 0 to 23 have their own cases, and any other value falls to the default IntRange
     * comparison.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                // Labels are lowercased with Locale.ROOT so the order ignores letter case and does
                // not change with the device language. Kinds 1, 8 and 11 repeat this.
                String lowerA = ((AppInfo) a).getLabel().toLowerCase(Locale.ROOT);
                String lowerB = ((AppInfo) b).getLabel().toLowerCase(Locale.ROOT);
                return HomeUtils.compareNullable(lowerA, lowerB);
            }
            case 1: {
                String lowerA2 = ((AppInfo) a).getLabel().toLowerCase(Locale.ROOT);
                String lowerB2 = ((AppInfo) b).getLabel().toLowerCase(Locale.ROOT);
                return HomeUtils.compareNullable(lowerA2, lowerB2);
            }
            case 2: {
                // Kinds 2, 20 and 21 fold labels to upper case with Locale.ROOT instead.
                String upperA = ((AppInfo) a).getLabel().toUpperCase(Locale.ROOT);
                String upperB = ((AppInfo) b).getLabel().toUpperCase(Locale.ROOT);
                return HomeUtils.compareNullable(upperA, upperB);
            }
            case 3: {
                androidx.recyclerview.widget.p_2 first = (androidx.recyclerview.widget.p_2) a;
                androidx.recyclerview.widget.p_2 second = (androidx.recyclerview.widget.p_2) b;
                RecyclerView view = first.d;
                // The order has three tiers. An element whose d is null goes after one whose d is
                // set; next, one whose a is false goes after one whose a is true; otherwise the
                // larger b sorts first and ties fall back to ascending c.
                if ((view == null) != (second.d == null)) {
                    if (view == null) {
                        return 1;
                    }
                } else if (first.a != second.a) {
                    if (!first.a) {
                        return 1;
                    }
                } else {
                    // Worked example: b values of 5 and 3 give 3 - 5 = -2, so the entry with 5
                    // comes first. With equal b, c values of 2 and 4 give -2, so the entry with c
                    // 2 comes first.
                    int dist = second.b - first.b;
                    if (dist != 0) {
                        return dist;
                    }
                    int recenterOffset = first.c - second.c;
                    return recenterOffset;
                }
                // This is reached only when the first argument won the null tier or the flag tier,
                // so it sorts earlier.
                return -1;
            }
            case 4: {
                String nameA = ((DocumentFile) a).getName();
                // DocumentFile names may be null, and a null name is passed to compareNullable as
                // null instead of being lowercased.
                String lowerNameAFinal = nameA != null ? nameA.toLowerCase(Locale.ROOT) : null;
                String nameB = ((DocumentFile) b).getName();
                String lowerNameB = nameB != null ? nameB.toLowerCase(Locale.ROOT) : null;
                return HomeUtils.compareNullable(lowerNameAFinal, lowerNameB);
            }
            case 5:
                return HomeUtils.compareNullable(((IconPack) a).getName(), ((IconPack) b).getName());
            case 6:
                return HomeUtils.compareNullable(((WidgetGroup) a).name, ((WidgetGroup) b).name);
            case 7:
                return HomeUtils.compareNullable(((WidgetInfo) a).name, ((WidgetInfo) b).name);
            case 8: {
                String lowerA3 = ((AppInfo) a).getLabel().toLowerCase(Locale.ROOT);
                String lowerB3 = ((AppInfo) b).getLabel().toLowerCase(Locale.ROOT);
                return HomeUtils.compareNullable(lowerA3, lowerB3);
            }
            case 9:
                // The arguments are swapped, so larger file counts sort first.
                return HomeUtils.compareNullable(((FileExtensionInfo) b).getFileCount(), ((FileExtensionInfo) a).getFileCount());
            case 10:
                return HomeUtils.compareNullable(((RecordList) a).size, ((RecordList) b).size);
            case 11: {
                String lowerA4 = ((AppInfo) a).getLabel().toLowerCase(Locale.ROOT);
                String lowerB4 = ((AppInfo) b).getLabel().toLowerCase(Locale.ROOT);
                return HomeUtils.compareNullable(lowerA4, lowerB4);
            }
            case 12:
                return HomeUtils.compareNullable(((File) a).getAbsolutePath(), ((File) b).getAbsolutePath());
            case 13:
                return HomeUtils.compareNullable(((File) a).getAbsolutePath(), ((File) b).getAbsolutePath());
            case 14: {
                // Kind 14 orders pairs by the String in their first slot, lowercased.
                String lowerA5 = ((String) ((Pair) a).getFirst()).toLowerCase(Locale.ROOT);
                String lowerB5 = ((String) ((Pair) b).getFirst()).toLowerCase(Locale.ROOT);
                return HomeUtils.compareNullable(lowerA5, lowerB5);
            }
            case 15: {
                // Kinds 15 and 16 order map entries by their Integer keys, ascending.
                Integer keyA = (Integer) ((Map.Entry) a).getKey();
                Integer keyB = (Integer) ((Map.Entry) b).getKey();
                return HomeUtils.compareNullable(keyA, keyB);
            }
            case 16: {
                Integer keyA2 = (Integer) ((Map.Entry) a).getKey();
                Integer keyB2 = (Integer) ((Map.Entry) b).getKey();
                return HomeUtils.compareNullable(keyA2, keyB2);
            }
            case 17:
                return HomeUtils.compareNullable(((TableInfo.Column) a).name, ((TableInfo.Column) b).name);
            case 18:
                return HomeUtils.compareNullable(((TableInfo.Index) a).name, ((TableInfo.Index) b).name);
            case 19:
                return HomeUtils.compareNullable(((qa.i_2) a).a, ((qa.i_2) b).a);
            case 20: {
                String upperA2 = ((AppInfo) a).getLabel().toUpperCase(Locale.ROOT);
                String upperB2 = ((AppInfo) b).getLabel().toUpperCase(Locale.ROOT);
                return HomeUtils.compareNullable(upperA2, upperB2);
            }
            case 21: {
                String upperA3 = ((AppInfo) a).getLabel().toUpperCase(Locale.ROOT);
                String upperB3 = ((AppInfo) b).getLabel().toUpperCase(Locale.ROOT);
                return HomeUtils.compareNullable(upperA3, upperB3);
            }
            case 22: {
                // Both publication dates go through TimeFormatter.format, and b's value is passed
                // first, which reverses compareNullable's order on the formatted values.
                Comparable fmtB = TimeFormatter.format(((RssItem) b).getPubDate());
                Comparable fmtA = TimeFormatter.format(((RssItem) a).getPubDate());
                return HomeUtils.compareNullable(fmtB, fmtA);
            }
            case 23: {
                // postA is read from b and postB from a, so the order runs descending by post
                // time.
                Long postA = ((NotificationItem) b).getPostTime();
                Long postB = ((NotificationItem) a).getPostTime();
                return HomeUtils.compareNullable(postA, postB);
            }
            default:
                // The default case reads the b field of each IntRange and orders ascending.
                return HomeUtils.compareNullable(((IntRange) a).b, ((IntRange) b).b);
        }
    }
}
