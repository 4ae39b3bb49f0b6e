/*
 * Supplies the insert SQL and parameter binding for one entity table, chosen by kind: 0 for
 * custom_icons, 1 for rss_feeds, and any other value for rss_items. Room's EntityInsertAdapter
 * prepares the SQL from createQuery and calls bind for each entity it inserts. The conflict rule
 * differs by table. Icons and items overwrite the row that has the same key. Feeds keep the row
 * that already exists.
 */
package app.data.schema;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.CustomIconEntity;
import app.entity.RssFeedEntity;
import app.entity.RssItemEntity;

public final class InsertAdapter extends EntityInsertAdapter {
    public final int kind;

    public InsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // A second icon for the same package name replaces the first one.
                return "INSERT OR REPLACE INTO `custom_icons` (`packageName`,`customIconPath`) VALUES (?,?)";
            case 1:
                // OR IGNORE leaves an existing feed with the same URL untouched, including its
                // title, interval, last refresh time and sort order; the new values are dropped
                // without an error.
                return "INSERT OR IGNORE INTO `rss_feeds` (`url`,`title`,`description`,`refreshIntervalMinutes`,`lastRefreshedAt`,`sortOrder`) VALUES (?,?,?,?,?,?)";
            default:
                // An item is overwritten only when both id and feedUrl match an existing row, so
                // the same id under two feeds gives two rows.
                return "INSERT OR REPLACE INTO `rss_items` (`id`,`feedUrl`,`title`,`link`,`description`,`pubDate`,`pubDateTimestamp`,`imageUrl`,`videoUrl`,`audioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        // The object must be the entity type for this kind, or the cast throws. Placeholders are
        // 1-based and follow the column order in createQuery(), so a reordered column list needs matching
        // indexes here.
        switch (this.kind) {
            case 0:
                CustomIconEntity customIconEntity = (CustomIconEntity) obj;
                statement.bindText(1, customIconEntity.getPackageName());
                statement.bindText(2, customIconEntity.getCustomIconPath());
                break;
            case 1:
                RssFeedEntity rssFeedEntity = (RssFeedEntity) obj;
                statement.bindText(1, rssFeedEntity.getUrl());
                statement.bindText(2, rssFeedEntity.getTitle());
                statement.bindText(3, rssFeedEntity.getDescription());
                // The three integer fields are bound with bindLong; their order must follow
                // positions 4 to 6 of the column list.
                statement.bindLong(4, rssFeedEntity.getRefreshIntervalMinutes());
                statement.bindLong(5, rssFeedEntity.getLastRefreshedAt());
                statement.bindLong(6, rssFeedEntity.getSortOrder());
                break;
            default:
                RssItemEntity rssItemEntity = (RssItemEntity) obj;
                statement.bindText(1, rssItemEntity.getId());
                statement.bindText(2, rssItemEntity.getFeedUrl());
                statement.bindText(3, rssItemEntity.getTitle());
                statement.bindText(4, rssItemEntity.getLink());
                statement.bindText(5, rssItemEntity.getDescription());
                statement.bindText(6, rssItemEntity.getPubDate());
                // Placeholder 7 is the only numeric value in an item row; the rest are text.
                statement.bindLong(7, rssItemEntity.getPubDateTimestamp());
                statement.bindText(8, rssItemEntity.getImageUrl());
                statement.bindText(9, rssItemEntity.getVideoUrl());
                statement.bindText(10, rssItemEntity.getAudioUrl());
                break;
        }
    }
}
