/*
 * Content observer that, on each reported change, copies a volume reading into a Compose float
 * state. Depending on mode, the reading comes from an AudioManager stream or from a global
 * setting.
 */
package app.ui.components;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import androidx.compose.runtime.MutableFloatState;

public final class VolumeObserver extends ContentObserver {

	/**
	 * An AudioManager in mode 0 and a Context otherwise, and any other type fails the cast in
	 * onChange.
	 */
	public final Object source;
	public final MutableFloatState volumeState;
	public final int mode;

	/**
	 * The handler goes to ContentObserver, which uses it to deliver onChange.
	 */
	public VolumeObserver(Object source, MutableFloatState state, Handler handler, int mode) {
		super(handler);
		this.mode = mode;
		this.source = source;
		volumeState = state;
	}

	// Mode 0 reads stream 3 from an AudioManager; other modes read the secondary screen volume setting.
	@Override
	public final void onChange(boolean selfChange) {
		switch (mode) {
			case 0:
				AudioManager audioManager = (android.media.AudioManager) source;
				// The raw stream index is stored as a float and is not scaled to a fraction.
				float volume = (float) audioManager.getStreamVolume(3);
				volumeState.setFloatValue(volume);
				return;
			default:
				// If the setting does not exist, the exception is swallowed and the state keeps
				// its last value.
				try {
					volumeState.setFloatValue(Settings.Global.getInt(((Context) source).getContentResolver(), "secondary_screen_volume_level"));
				} catch (Settings.SettingNotFoundException ignored) {
				}
		}
	}
}
