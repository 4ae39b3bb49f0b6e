package app.theme5;

public final class ThemeTextRoleSerializers2 {
	public final ed.a_2 serializer() {
		// Returns GameFoldersSectionUpdate.INSTANCE as the serializer this accessor hands out.
		return GameFoldersSectionUpdate.INSTANCE;
	}
}
