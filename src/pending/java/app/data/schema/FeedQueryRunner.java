package app.data.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedQueryRunner implements Function1 {
    public String sql;
    public long timestamp;
    public String arg1;
    public String arg2;
    public String arg3;

    /**
     * sql must have exactly four placeholders: the timestamp is bound as an integer to the first
     * and the three strings fill the rest in order.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        String str = this.sql;
        long j = this.timestamp;
        String str2 = this.arg1;
        String str3 = this.arg2;
        String str4 = this.arg3;
        s3.a_2 connection = (s3.a_2) obj;
        s3.g_2 statement = connection.a(str);
        try {
            statement.m(1, j);
            statement.a(2, str2);
            statement.a(3, str3);
            statement.a(4, str4);
            statement.k();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
