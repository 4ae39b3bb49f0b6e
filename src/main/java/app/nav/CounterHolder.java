/*
 * Mutable holder for one shared AtomicInteger; it stays null until assigned.
 */
package app.nav;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterHolder {
    public AtomicInteger counter;
}
