package app.data.schema;

import android.support.v4.media.session.b_2;
import androidx.sqlite.SQLiteStatement;

public final class InsertAdapter extends b_2 {
    public final int kind;

    public InsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * custom_icons and rss_items rows with an existing key get overwritten, while rss_feeds uses
     * IGNORE, so inserting a known url keeps its stored row unchanged.
     */
    @Override // android.support.v4.media.session.b_2
    public final String m() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `custom_icons` (`packageName`,`customIconPath`) VALUES (?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `rss_feeds` (`url`,`title`,`description`,`refreshIntervalMinutes`,`lastRefreshedAt`,`sortOrder`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `rss_items` (`id`,`feedUrl`,`title`,`link`,`description`,`pubDate`,`pubDateTimestamp`,`imageUrl`,`videoUrl`,`audioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // android.support.v4.media.session.b_2
    public final void h(SQLiteStatement statement, Object obj) {
        // The object must be the entity type for this kind, or the cast throws. Placeholders are
        // 1-based and follow the column order in m(), so a reordered column list needs matching
        // indexes here.
        switch (this.kind) {
            case 0:
                CustomIconEntity customIconEntity = (CustomIconEntity) obj;
                statement.bindText(1, customIconEntity.packageName);
                statement.bindText(2, customIconEntity.customIconPath);
                break;
            case 1:
                RssFeedEntity rssFeedEntity = (RssFeedEntity) obj;
                statement.bindText(1, rssFeedEntity.url);
                statement.bindText(2, rssFeedEntity.title);
                statement.bindText(3, rssFeedEntity.description);
                statement.bindLong(4, rssFeedEntity.refreshIntervalMinutes);
                statement.bindLong(5, rssFeedEntity.lastRefreshedAt);
                statement.bindLong(6, rssFeedEntity.sortOrder);
                break;
            default:
                RssItemEntity rssItemEntity = (RssItemEntity) obj;
                statement.bindText(1, rssItemEntity.id);
                statement.bindText(2, rssItemEntity.feedUrl);
                statement.bindText(3, rssItemEntity.title);
                statement.bindText(4, rssItemEntity.link);
                statement.bindText(5, rssItemEntity.description);
                statement.bindText(6, rssItemEntity.pubDate);
                statement.bindLong(7, rssItemEntity.pubDateTimestamp);
                statement.bindText(8, rssItemEntity.imageUrl);
                statement.bindText(9, rssItemEntity.videoUrl);
                statement.bindText(10, rssItemEntity.audioUrl);
                break;
        }
    }
}
