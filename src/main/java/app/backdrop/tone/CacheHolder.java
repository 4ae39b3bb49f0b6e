/*
 * Pairs a Compose mutable state with a hash map in public fields.
 */
package app.backdrop.tone;

import androidx.compose.runtime.MutableState;

import java.util.HashMap;

public final class CacheHolder {
    public MutableState state;
    public HashMap entries;
}
