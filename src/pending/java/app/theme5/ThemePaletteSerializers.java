package app.theme5;

public final class ThemePaletteSerializers {
	public final ed.a_2 serializer() {
		// Returns ContentSource.INSTANCE as the serializer this accessor hands out.
		return ContentSource.INSTANCE;
	}
}
