package app.launcher2;

import kotlin.Lazy;

import serialization.Serializer;

public final class DelegatingSerializer {

  public final serialization.Serializer serializer() {
    // Returns the lazily created ArtKind serializer, built on first use.
    return (Serializer) ((Lazy) ArtKind.cachedSerializer).getValue();
  }
}
