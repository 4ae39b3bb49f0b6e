/*
 * Helpers for GameImageType: one filters its entries down to those with a key, the other returns
 * its lazily created serializer.
 */
package app.launcher2;

import java.util.ArrayList;

import kotlin.Lazy;

import serialization.Serializer;

public final class LaunchCompanion {

  // Entries of GameImageType that carry a key.
  public static ArrayList keyedTypes() {
    Iterable entries = GameImageType.entries;
    ArrayList list = new ArrayList<>();
    // Keeps declaration order; the list comes back empty when no entry has a key.
    for (Object entry : entries) {
      if (((GameImageType) entry).key != null) {
        list.add(entry);
      }
    }
    return list;
  }

  public final serialization.Serializer serializer() {
    return (Serializer) ((Lazy) GameImageType.cachedSerializer).getValue();
  }
}
