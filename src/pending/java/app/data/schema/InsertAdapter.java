package app.data.schema;

import android.support.v4.media.session.b_2;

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
    public final void h(s3.g_2 statement, Object obj) {
        // The object must be the entity type for this kind, or the cast throws. Placeholders are
        // 1-based and follow the column order in m(), so a reordered column list needs matching
        // indexes here.
        switch (this.kind) {
            case 0:
                CustomIconEntity customIconEntity = (CustomIconEntity) obj;
                statement.a(1, customIconEntity.packageName);
                statement.a(2, customIconEntity.customIconPath);
                break;
            case 1:
                RssFeedEntity rssFeedEntity = (RssFeedEntity) obj;
                statement.a(1, rssFeedEntity.url);
                statement.a(2, rssFeedEntity.title);
                statement.a(3, rssFeedEntity.description);
                statement.m(4, rssFeedEntity.refreshIntervalMinutes);
                statement.m(5, rssFeedEntity.lastRefreshedAt);
                statement.m(6, rssFeedEntity.sortOrder);
                break;
            default:
                RssItemEntity rssItemEntity = (RssItemEntity) obj;
                statement.a(1, rssItemEntity.id);
                statement.a(2, rssItemEntity.feedUrl);
                statement.a(3, rssItemEntity.title);
                statement.a(4, rssItemEntity.link);
                statement.a(5, rssItemEntity.description);
                statement.a(6, rssItemEntity.pubDate);
                statement.m(7, rssItemEntity.pubDateTimestamp);
                statement.a(8, rssItemEntity.imageUrl);
                statement.a(9, rssItemEntity.videoUrl);
                statement.a(10, rssItemEntity.audioUrl);
                break;
        }
    }
}
