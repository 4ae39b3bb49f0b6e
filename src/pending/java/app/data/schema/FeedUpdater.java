package app.data.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedUpdater implements Function1 {
    public final int kind;
    public String url;
    public int value;

    public FeedUpdater(int kind) {
        this.kind = kind;
    }

    /**
     * url and value must be set before invoking. Kind 0 writes refreshIntervalMinutes and any
     * other kind writes sortOrder.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.value;
                String str = this.url;
                s3.a_2 connection = (s3.a_2) obj;
                s3.g_2 statement = connection.a("UPDATE rss_feeds SET refreshIntervalMinutes = ? WHERE url = ?");
                try {
                    statement.m(1, i);
                    statement.a(2, str);
                    // A url that matches no row updates nothing and raises no error. The finally
                    // block closes the statement even after the break.
                    statement.k();
                    break;
                } finally {
                    statement.close();
                }
            default:
                int i2 = this.value;
                String str2 = this.url;
                s3.a_2 connection2 = (s3.a_2) obj;
                s3.g_2 statement2 = connection2.a("UPDATE rss_feeds SET sortOrder = ? WHERE url = ?");
                try {
                    statement2.m(1, i2);
                    statement2.a(2, str2);
                    statement2.k();
                    break;
                } finally {
                    statement2.close();
                }
        }
        return Unit.INSTANCE;
    }
}
