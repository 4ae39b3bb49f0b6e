package app.pinned;

public final class SettingsSerializerHolder {
	/**
	 * Returns the one shared SettingsSerializer instance on every call.
	 */
	public final ed.a_2 serializer() {
		return SettingsSerializer.INSTANCE;
	}
}
