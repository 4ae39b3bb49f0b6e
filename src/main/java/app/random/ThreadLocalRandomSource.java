/*
 * Random source backed by ThreadLocalRandom. Each call fetches the calling thread's generator, so
 * one instance can be shared across threads without locking.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final int nextInt(int i, int i10) {
        return ThreadLocalRandom.current().nextInt(i, i10);
    }

    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
