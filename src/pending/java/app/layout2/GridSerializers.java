package app.layout2;

public final class GridSerializers {

  public final serialization.Serializer serializer() {
    // Always returns the LegacyCanvasLayoutV1Serializer singleton, never a new serializer.
    return LegacyCanvasLayoutV1Serializer.INSTANCE;
  }
}
