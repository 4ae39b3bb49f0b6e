/*
 * Shared static list of four float pairs, built once when the class loads, through
 * CommonUtils.listOfArray.
 */
package app.dranenor;

import java.util.List;

import app.util2.CommonUtils;
import kotlin.Pair;

abstract public class SliderStops {

    public static final List stops = CommonUtils.listOfArray(new Pair[] {
        new Pair<>(0.0f, 0.5f),
        new Pair<>(0.3f, 1.0f),
        new Pair<>(1.2f, 2.8f),
        new Pair<>(3.0f, 5.5f)
    });
}
