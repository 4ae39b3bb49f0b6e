package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * List helpers for the Java classes; each does what Kotlin's function of the same name does.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** Consecutive pieces of at most size elements; the last one may be shorter. */
    public static <T> List<List<T>> chunked(Iterable<? extends T> items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    /** Every element but the first n. */
    public static <T> List<T> drop(Iterable<? extends T> items, int n) {
        return CollectionsKt.drop(items, n);
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * The elements joined by separator between prefix and postfix, each written through transform
     * when there is one. Bits 1, 2 and 5 of mask stand for an absent prefix, postfix and transform.
     */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** A list of the elements without the first occurrence of element. */
    public static <T> List<T> minus(Iterable<? extends T> items, T element) {
        return CollectionsKt.minus(items, element);
    }

    /** A list of the elements followed by element. */
    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    /** A list of the elements followed by all of more. */
    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> more) {
        return CollectionsKt.plus(items, more);
    }

    /** A list of the elements in the order comparator gives. */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** The numbers as an int array, in their order. */
    public static int[] toIntArray(Collection<Integer> numbers) {
        return CollectionsKt.toIntArray(numbers);
    }

    /** A new list of the elements, in their order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** A set of the elements, in their first-seen order. */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** A list of the elements without repeats, keeping first occurrences. */
    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** A list of the elements that are not null. */
    public static <T> List<T> filterNotNull(Iterable<? extends T> items) {
        return CollectionsKt.filterNotNull(items);
    }

    /** The first n elements. */
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** The elements as a lazy sequence. */
    public static <T> Sequence<T> asSequence(Iterable<T> items) {
        return CollectionsKt.asSequence(items);
    }

    /** The first element; throws NoSuchElementException when there is none. */
    public static <T> T firstElement(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }
}
