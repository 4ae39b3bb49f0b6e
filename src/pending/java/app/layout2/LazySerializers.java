package app.layout2;

import lazy.Lazy;

import serialization.Serializer;

public final class LazySerializers {

  public final serialization.Serializer serializer() {
    // Returns LayoutItem's lazily built serializer, created on the first call.
    return (Serializer) ((Lazy) LayoutItem.cachedSerializer).getValue();
  }
}
