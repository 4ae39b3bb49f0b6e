package app.theme5;

public final class ThemeRootSerializers2 {
	public final ed.a_2 serializer() {
		// Returns DataSheetData.INSTANCE as the serializer this accessor hands out.
		return DataSheetData.INSTANCE;
	}
}
