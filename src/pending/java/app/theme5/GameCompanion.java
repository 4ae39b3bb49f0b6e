package app.theme5;

public final class GameCompanion {
    public final ed.a_2 serializer() {
        // Returns the single GameSerializer instance; every call yields the same object.
        return GameSerializer.INSTANCE;
    }
}
