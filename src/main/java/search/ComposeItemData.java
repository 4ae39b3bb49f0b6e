package search;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The tabs of the search results: games, systems and apps, in the order the tab row lists them.
 */
public enum ComposeItemData {
    GAMES,
    SYSTEMS,
    APPS;

    /** Every tab in declaration order; the tab row and the tab stepping index into it. */
    public static final List<ComposeItemData> entries = ArraysKt.asList(values());
}
