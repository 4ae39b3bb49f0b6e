/*
 * Reacts to content change notifications by re-reading a system value and publishing it. kind
 * decides both which value is read and how source and target are cast, so a mismatched pair fails
 * with ClassCastException on the first change.
 */
package app.keyboard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import androidx.compose.runtime.MutableFloatState;

import app.actions.DeviceStats;
import app.faq.JarnVolume;
import kotlinx.coroutines.channels.ProducerScope;

public final class VolumeObserver extends ContentObserver {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * The handler goes to ContentObserver and decides which thread onChange runs on.
     */
    public VolumeObserver(Object source, Object target, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                ((MutableFloatState) this.target).setFloatValue((float) ((AudioManager) this.source).getStreamVolume(3));
                break;
            case 1:
                try {
                    ((MutableFloatState) this.target).setFloatValue((float) Settings.Global.getInt(((Context) this.source).getContentResolver(), "secondary_screen_volume_level"));
                    break;
                } catch (final Settings.SettingNotFoundException unused) {
                    break;
                }
            case 2:
                ((ProducerScope) this.source).trySend_JP2dKIU(new JarnVolume(((DeviceStats) this.target).getAudioManager().getStreamVolume(3), ((DeviceStats) this.target).getAudioManager().getStreamMaxVolume(3)));
                break;
            default:
                MutableFloatState mutableFloatState = (MutableFloatState) this.target;
                ContentResolver contentResolver = (ContentResolver) this.source;
                contentResolver.getClass();
                // Falls back to 1.0, the normal animation speed, when the setting is absent.
                mutableFloatState.setFloatValue(Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f));
                break;
        }
    }
}
