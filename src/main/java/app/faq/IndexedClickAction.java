/*
 * Binds a row index to a callback; invoking it passes the boxed index to onClick, which must be
 * set first.
 */
package app.faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedClickAction implements Function0 {
    public Function1 onClick;
    public int index = 0;

    @Override
    public final Object invoke() {
        this.onClick.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
