package config;

public final class LibraryFolderConfigCompanion {

    /**
     * Always returns the same static INSTANCE; no serializer is created per call.
     */
    public final ed.a_2 serializer() {
        return LibraryFolderConfigSerializer.INSTANCE;
    }
}
