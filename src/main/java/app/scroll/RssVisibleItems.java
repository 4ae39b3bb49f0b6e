/*
 * Value holder for RSS items seen five ways: a flat ordered list, a map from feed to its items, a
 * mixed list, a history list and a list of feeds. equals, hashCode and toString all use these five
 * fields in the same order. Every field must be non-null, or those methods throw
 * NullPointerException.
 */
package app.scroll;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import app.rss.RssFeed;
import app.rss.RssItem;

public final class RssVisibleItems {
    public List<RssItem> flatOrdered;
    public LinkedHashMap<RssFeed, List<RssItem>> itemsByFeed;
    public List<RssItem> mixedItems;
    public List<RssItem> historyItems;
    public ArrayList<RssFeed> orderedFeeds;

    public final List getHistoryItems() {
        return (List) this.historyItems;
    }

    @Override
    public String toString() {
        // For empty collections this gives RssVisibleItems(flatOrdered=[], itemsByFeed={},
        // mixedItems=[], historyItems=[], orderedFeeds=[]).
        List flatOrdered = this.flatOrdered;
        LinkedHashMap itemsByFeed = this.itemsByFeed;
        List mixedItems = this.mixedItems;
        Object historyItems = this.historyItems;
        ArrayList orderedFeeds = this.orderedFeeds;
        return "RssVisibleItems(flatOrdered=" + flatOrdered + ", itemsByFeed=" + itemsByFeed + ", mixedItems=" + mixedItems + ", historyItems=" + historyItems + ", orderedFeeds=" + orderedFeeds + ")";
    }

    @Override
    public int hashCode() {
        // This computes ((((flat*31+map)*31+mixed)*31+history)*31+feeds) in int arithmetic, which
        // wraps on overflow; for hashes 1 to 5 the result is 986115.
        int hash = this.flatOrdered.hashCode();
        hash = (hash * 31 + this.itemsByFeed.hashCode()) * 31;
        hash = (hash + this.mixedItems.hashCode()) * 31;
        hash = (hash + this.historyItems.hashCode()) * 31;
        hash += this.orderedFeeds.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RssVisibleItems)) {
                return false;
            }

            RssVisibleItems that = (RssVisibleItems)other;
            // itemsByFeed is compared as a Map, so two maps with the same entries in a different
            // insertion order count as equal.
            if (!this.flatOrdered.equals(that.flatOrdered) || !this.itemsByFeed.equals(that.itemsByFeed) || !this.mixedItems.equals(that.mixedItems) || !this.historyItems.equals(that.historyItems) || !this.orderedFeeds.equals(that.orderedFeeds)) {
                return false;
            }
        }

        return true;
    }
}
