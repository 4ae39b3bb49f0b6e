/*
 * Keeps the current confetti settings in Compose state, saves them as JSON in SharedPreferences,
 * and turns them into a list of Konfetti parties. saveConfig publishes the new value to
 * configState before writing, so getConfig reflects it at once while the write finishes
 * asynchronously. createParticles reads the config through getConfig on each call and either hands
 * off to KonfettiPresets or builds three parties by hand.
 */
package app.launcher4;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.glyph.GameKonfettiConfig;
import app.glyph.KonfettiPresets;
import app.glyph.KonfettiType;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlinx.serialization.KSerializer;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.Json;
import kotlin.collections.CollectionsKt;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Holds the confetti configuration in memory, persists it to SharedPreferences and builds the
 * confetti parties from it.
 */
public final class ConfettiConfigStore implements app.launcher.ConfettiListener {

    public SharedPreferences prefs;
    public Json json;
    public MutableState configState;

    public final GameKonfettiConfig getConfig() {
        return (GameKonfettiConfig) this.configState.getValue();
    }

    /**
     * A null config fails on getClass with a NullPointerException before any state or preference
     * changes. The whole config is stored as one JSON string under "game_konfetti_config".
     */
    public final void saveConfig(GameKonfettiConfig config) {
        config.getClass();
        this.configState.setValue(config);

        SharedPreferences.Editor editor = this.prefs.edit();
        String encodeToString = this.json.encodeToString((KSerializer) GameKonfettiConfig.Companion.serializer(), config);
        editor.putString("game_konfetti_config", encodeToString);
        editor.apply();
    }

    /**
     * colors must not be null. A null onlyShape means both squares and circles are used.
     */
    public final List createParticles(List colors, Shape onlyShape) {
        colors.getClass();
        GameKonfettiConfig config = getConfig();
        
        // When a preset type is enabled, every manual field below is ignored. LETTER_BURST returns
        // the fixed EmptyList.INSTANCE list instead of built particles.
        if (config.getUsePreset()) {
            KonfettiPresets companion = KonfettiPresets.INSTANCE;
            String typeName = config.getSelectedPreset();
            companion.getClass();
            KonfettiType type = KonfettiPresets.fromName(typeName);
            return type == KonfettiType.LETTER_BURST ? EmptyList.INSTANCE : KonfettiPresets.fromStyle(type, colors, onlyShape);
        }

        List shapes = onlyShape != null 
        ? CollectionsKt.listOf(onlyShape) 
        : CollectionsKt.listOf(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE});
        
        EmitterConfig emitter = new EmitterConfig(new Emitter(config.getEmitterDurationMs(), TimeUnit.MILLISECONDS));
        // The rate is the reciprocal of the configured value: 50 gives 0.02 and 4 gives 0.25.
        emitter.setAmountPerMs(1f / config.getEmitterAmountPerSecond());

        // The emitting region runs along relative y 0 from x 0 to x 1.
        Position.Relative start = new Position.Relative(0.0d, 0.0d);
        Position.Relative end = new Position.Relative(1.0d, 0.0d);
        Position.between region = new Position.between(start, end);
        // Publish the region's fields before it is shared.
        VarHandle.storeStoreFence();

        // The first party uses the configured angle, spread, speeds, damping and time to live,
        // with the given colors and the chosen shapes, and emits from that region.
        Party base = new Party(
            config.getAngle(),
            config.getSpread(),
            config.getSpeed(),
            config.getMaxSpeed(),
            config.getDamping(),
            null,
            colors,
            shapes,
            config.getTimeToLive(),
            false,
            region,
            0,
            null,
            emitter,
            6688,
            null
        );

        // A copy of base placed at the relative point x 0.5, y 1.0.
        Party rising = Party.copy$default(base, 0, 0, 0.0f, 0.0f, 0.0f, null,
            null, null, 0L, false,
            new Position.Relative(0.5d, 1.0d), 0, null, null, 15359, null);

        // Another copy at x 1.0, y 0.5, with the angle turned half a circle and wrapped by % 360:
        // 90 becomes 270, and 270 becomes 450 % 360 = 90.
        Party reverse = Party.copy$default(base, (config.getAngle() + 180) % 360, 0, 0.0f, 0.0f, 0.0f, null,
            null, null, 0L, false,
            new Position.Relative(1.0d, 0.5d), 0, null, null, 15358, null);

        // The list order is base, rising, reverse.
        return CollectionsKt.listOf(new Party[]{base, rising, reverse});
    }
}
