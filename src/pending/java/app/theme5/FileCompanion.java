package app.theme5;

public final class FileCompanion {
    public final ed.a_2 serializer() {
        // Returns the single FileSerializer instance; every call yields the same object.
        return FileSerializer.INSTANCE;
    }
}
