/*
 * Converts LegacyGame objects to and from any kotlinx.serialization format, using one shared
 * serializer instance and a static descriptor of 24 indexed elements. serialize and deserialize
 * both address elements by their descriptor index. The order of the addElement calls, the encode
 * and decode calls, the bit positions in the decode mask and the childSerializers array must
 * therefore all agree. Reading fills every optional element missing from the input with the same
 * default that writing skips, so a round trip keeps each value. Only path, name and systemName
 * must be present when reading.
 */
package app.esde;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;

/**
 * Serializer for {@link LegacyGame}.
 */
public final class LegacyGameSerializer implements GeneratedSerializer {
	/**
	 * The single instance every caller uses. It must stay declared above the static block, because
	 * that block passes it to the descriptor and Java runs static initializers in textual order;
	 * moved below the block, the descriptor would get null.
	 */
	public static final LegacyGameSerializer INSTANCE = new LegacyGameSerializer();
	/**
	 * Built once in the static block and shared by every encode and decode call. Its element
	 * indices are the ones that serialize, deserialize and childSerializers hard-code.
	 */
	private static final SerialDescriptor descriptor;

	static {
		// The serial name identifies the type to the format. 24 is the element count; it must
		// match the number of addElement calls below and the length of the childSerializers array.
		PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.example.frontend.library.migrate.RomIndexImporter.LegacyGame", INSTANCE, 24);
		// The second argument marks an element as optional. Only path, name and systemName
		// (indices 0, 1 and 13) pass false, which is exactly the set deserialize requires.
		elements.addElement("path", false);
		elements.addElement("name", false);
		elements.addElement("description", true);
		elements.addElement("rating", true);
		elements.addElement("releaseDate", true);
		elements.addElement("developer", true);
		elements.addElement("publisher", true);
		elements.addElement("genre", true);
		elements.addElement("players", true);
		elements.addElement("isFavorite", true);
		elements.addElement("playCount", true);
		elements.addElement("playTimeMinutes", true);
		elements.addElement("lastPlayed", true);
		// A required element placed among optional ones, so its bit in the decode mask is 1 << 13,
		// which is 0x2000.
		elements.addElement("systemName", false);
		elements.addElement("artworkPath", true);
		elements.addElement("physicalMediaPath", true);
		elements.addElement("marqueeImagePath", true);
		elements.addElement("screenshotPath", true);
		elements.addElement("fanartPath", true);
		elements.addElement("titlescreenPath", true);
		elements.addElement("miximagePath", true);
		elements.addElement("emulatorPackage", true);
		elements.addElement("romAbsolutePath", true);
		elements.addElement("launchCommand", true);
		descriptor = elements;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		// The cast throws ClassCastException for anything but a LegacyGame. Each field is read
		// once into a local, and that local is then both tested against its default and written.
		LegacyGame game = (LegacyGame) value;
		String launchCommand = game.launchCommand;
		String romAbsolutePath = game.romAbsolutePath;
		String emulatorPackage = game.emulatorPackage;
		String miximagePath = game.miximagePath;
		String titlescreenPath = game.titlescreenPath;
		String fanartPath = game.fanartPath;
		String screenshotPath = game.screenshotPath;
		String marqueeImagePath = game.marqueeImagePath;
		String physicalMediaPath = game.physicalMediaPath;
		String artworkPath = game.artworkPath;
		SerialDescriptor descriptor = LegacyGameSerializer.descriptor;
		// Every element write must happen through this composite encoder, between this call and
		// endStructure.
		CompositeEncoder output = encoder.beginStructure(descriptor);
		String path = game.path;
		String lastPlayed = game.lastPlayed;
		int playTimeMinutes = game.playTimeMinutes;
		int playCount = game.playCount;
		boolean isFavorite = game.isFavorite;
		String players = game.players;
		String genre = game.genre;
		String publisher = game.publisher;
		String developer = game.developer;
		String releaseDate = game.releaseDate;
		float rating = game.rating;
		String description = game.description;
		// path and name are required, so they are written with no default test and are never
		// skipped.
		output.encodeStringElement(descriptor, 0, path);
		output.encodeStringElement(descriptor, 1, game.name);
		// Optional elements are only written when they differ from their defaults, unless the format asks for defaults.
		if (output.shouldEncodeElementDefault(descriptor, 2) || description != null) {
			output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
		}
		// Float.compare is used rather than !=, so -0.0F and NaN both count as different from the
		// 0.0F default and get written. For example, a rating of -0.0F compares as -1 and is
		// encoded.
		if (output.shouldEncodeElementDefault(descriptor, 3) || Float.compare(rating, 0.0F) != 0) {
			output.encodeFloatElement(descriptor, 3, rating);
		}
		if (output.shouldEncodeElementDefault(descriptor, 4) || releaseDate != null) {
			output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, releaseDate);
		}
		if (output.shouldEncodeElementDefault(descriptor, 5) || developer != null) {
			output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, developer);
		}
		if (output.shouldEncodeElementDefault(descriptor, 6) || publisher != null) {
			output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, publisher);
		}
		if (output.shouldEncodeElementDefault(descriptor, 7) || genre != null) {
			output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, genre);
		}
		if (output.shouldEncodeElementDefault(descriptor, 8) || players != null) {
			output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, players);
		}
		// For a boolean the default is false, so the value itself is the whole test: true is
		// always written, false only when defaults are requested.
		if (output.shouldEncodeElementDefault(descriptor, 9) || isFavorite) {
			output.encodeBooleanElement(descriptor, 9, isFavorite);
		}
		// playCount and playTimeMinutes both default to 0, so a game that was never played writes
		// neither unless defaults are requested.
		if (output.shouldEncodeElementDefault(descriptor, 10) || playCount != 0) {
			output.encodeIntElement(descriptor, 10, playCount);
		}
		if (output.shouldEncodeElementDefault(descriptor, 11) || playTimeMinutes != 0) {
			output.encodeIntElement(descriptor, 11, playTimeMinutes);
		}
		if (output.shouldEncodeElementDefault(descriptor, 12) || lastPlayed != null) {
			output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, lastPlayed);
		}
		// systemName is required and written unconditionally, even though it sits among optional
		// elements.
		output.encodeStringElement(descriptor, 13, game.systemName);
		if (output.shouldEncodeElementDefault(descriptor, 14) || artworkPath != null) {
			output.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, artworkPath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 15) || physicalMediaPath != null) {
			output.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, physicalMediaPath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 16) || marqueeImagePath != null) {
			output.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, marqueeImagePath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 17) || screenshotPath != null) {
			output.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, screenshotPath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 18) || fanartPath != null) {
			output.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, fanartPath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 19) || titlescreenPath != null) {
			output.encodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, titlescreenPath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 20) || miximagePath != null) {
			output.encodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, miximagePath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 21) || emulatorPackage != null) {
			output.encodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, emulatorPackage);
		}
		if (output.shouldEncodeElementDefault(descriptor, 22) || romAbsolutePath != null) {
			output.encodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, romAbsolutePath);
		}
		if (output.shouldEncodeElementDefault(descriptor, 23) || launchCommand != null) {
			output.encodeNullableSerializableElement(descriptor, 23, StringSerializer.INSTANCE, launchCommand);
		}
		// Closes the structure opened at the start of the method; no element may be written after
		// this.
		output.endStructure(descriptor);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = LegacyGameSerializer.descriptor;
		// Every element read must go through this composite decoder until endStructure below.
		CompositeDecoder input = decoder.beginStructure(descriptor);
		// A decoder in sequential mode promises every element in declared order, so the first
		// branch reads indices 0 to 23 directly. Otherwise elements arrive by index, in whatever
		// order and subset the input holds.
		boolean sequential = input.decodeSequentially();
		String artworkPath = null;
		float rating;
		String developer;
		int playTimeMinutes;
		String players;
		boolean isFavorite;
		String description;
		String genre;
		String releaseDate;
		int playCount;
		String romAbsolutePath;
		String launchCommand;
		int seenMask;
		String publisher;
		String name;
		String emulatorPackage;
		String miximagePath;
		String titlescreenPath;
		String fanartPath;
		String screenshotPath;
		String marqueeImagePath;
		String physicalMediaPath;
		String systemName;
		String path;
		String lastPlayed;
		if (sequential) {
			path = input.decodeStringElement(descriptor, 0);
			name = input.decodeStringElement(descriptor, 1);
			StringSerializer strings = StringSerializer.INSTANCE;
			description = (String) input.decodeNullableSerializableElement(descriptor, 2, strings, null);
			rating = input.decodeFloatElement(descriptor, 3);
			releaseDate = (String) input.decodeNullableSerializableElement(descriptor, 4, strings, null);
			developer = (String) input.decodeNullableSerializableElement(descriptor, 5, strings, null);
			publisher = (String) input.decodeNullableSerializableElement(descriptor, 6, strings, null);
			genre = (String) input.decodeNullableSerializableElement(descriptor, 7, strings, null);
			players = (String) input.decodeNullableSerializableElement(descriptor, 8, strings, null);
			isFavorite = input.decodeBooleanElement(descriptor, 9);
			playCount = input.decodeIntElement(descriptor, 10);
			playTimeMinutes = input.decodeIntElement(descriptor, 11);
			lastPlayed = (String) input.decodeNullableSerializableElement(descriptor, 12, strings, null);
			systemName = input.decodeStringElement(descriptor, 13);
			artworkPath = (String) input.decodeNullableSerializableElement(descriptor, 14, strings, null);
			physicalMediaPath = (String) input.decodeNullableSerializableElement(descriptor, 15, strings, null);
			marqueeImagePath = (String) input.decodeNullableSerializableElement(descriptor, 16, strings, null);
			screenshotPath = (String) input.decodeNullableSerializableElement(descriptor, 17, strings, null);
			fanartPath = (String) input.decodeNullableSerializableElement(descriptor, 18, strings, null);
			titlescreenPath = (String) input.decodeNullableSerializableElement(descriptor, 19, strings, null);
			miximagePath = (String) input.decodeNullableSerializableElement(descriptor, 20, strings, null);
			emulatorPackage = (String) input.decodeNullableSerializableElement(descriptor, 21, strings, null);
			romAbsolutePath = (String) input.decodeNullableSerializableElement(descriptor, 22, strings, null);
			launchCommand = (String) input.decodeNullableSerializableElement(descriptor, 23, strings, null);
			// All 24 elements were read, so all 24 low bits are set: 16777215 is 0xFFFFFF, which
			// is (1 << 24) - 1. Every default check below then takes the decoded value.
			seenMask = 16777215;
		} else {
			// Locals start at the same defaults the construction step applies to absent elements.
			// seenMask starts at 0, and each element that appears sets bit n for its index n.
			boolean reading = true;
			physicalMediaPath = null;
			screenshotPath = null;
			marqueeImagePath = null;
			romAbsolutePath = null;
			fanartPath = null;
			path = null;
			lastPlayed = null;
			launchCommand = null;
			emulatorPackage = null;
			miximagePath = null;
			titlescreenPath = null;
			systemName = null;
			description = null;
			players = null;
			releaseDate = null;
			name = null;
			genre = null;
			publisher = null;
			developer = null;
			seenMask = 0;
			rating = 0.0F;
			playTimeMinutes = 0;
			playCount = 0;
			isFavorite = false;
			while (reading) {
				// The decoder reports the next element's descriptor index. If an index arrives
				// twice, the later read overwrites the earlier value and its bit is simply set
				// again.
				int index = input.decodeElementIndex(descriptor);
				switch (index) {
					// -1 is the decoder's end-of-structure signal, which ends the loop.
					case -1:
						reading = false;
						break;
					case 0:
						path = input.decodeStringElement(descriptor, 0);
						seenMask |= 1;
						break;
					case 1:
						name = input.decodeStringElement(descriptor, 1);
						seenMask |= 2;
						break;
					case 2:
						// The current value is passed as the previous value of the nullable read.
						// On the first occurrence it is still null.
						description = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
						seenMask |= 4;
						break;
					case 3:
						rating = input.decodeFloatElement(descriptor, 3);
						seenMask |= 8;
						break;
					case 4:
						releaseDate = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, releaseDate);
						seenMask |= 0x10;
						break;
					case 5:
						developer = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, developer);
						seenMask |= 0x20;
						break;
					case 6:
						publisher = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, publisher);
						seenMask |= 0x40;
						break;
					case 7:
						genre = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, genre);
						seenMask |= 0x80;
						break;
					case 8:
						players = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, players);
						seenMask |= 0x100;
						break;
					case 9:
						isFavorite = input.decodeBooleanElement(descriptor, 9);
						seenMask |= 0x200;
						break;
					case 10:
						playCount = input.decodeIntElement(descriptor, 10);
						seenMask |= 0x400;
						break;
					case 11:
						playTimeMinutes = input.decodeIntElement(descriptor, 11);
						seenMask |= 0x800;
						break;
					case 12:
						lastPlayed = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, lastPlayed);
						seenMask |= 0x1000;
						break;
					case 13:
						systemName = input.decodeStringElement(descriptor, 13);
						seenMask |= 0x2000;
						break;
					case 14:
						artworkPath = (String) input.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, artworkPath);
						seenMask |= 0x4000;
						break;
					case 15:
						physicalMediaPath = (String) input.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, physicalMediaPath);
						seenMask |= 0x8000;
						break;
					case 16:
						marqueeImagePath = (String) input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, marqueeImagePath);
						seenMask |= 0x10000;
						break;
					case 17:
						screenshotPath = (String) input.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, screenshotPath);
						seenMask |= 0x20000;
						break;
					case 18:
						fanartPath = (String) input.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, fanartPath);
						seenMask |= 0x40000;
						break;
					case 19:
						titlescreenPath = (String) input.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, titlescreenPath);
						seenMask |= 0x80000;
						break;
					case 20:
						miximagePath = (String) input.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, miximagePath);
						seenMask |= 0x100000;
						break;
					case 21:
						emulatorPackage = (String) input.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, emulatorPackage);
						seenMask |= 0x200000;
						break;
					case 22:
						romAbsolutePath = (String) input.decodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, romAbsolutePath);
						seenMask |= 0x400000;
						break;
					case 23:
						launchCommand = (String) input.decodeNullableSerializableElement(descriptor, 23, StringSerializer.INSTANCE, launchCommand);
						seenMask |= 0x800000;
						break;
					// Any other index, including one outside 0 to 23, throws UnknownFieldException
					// instead of being skipped.
					default:
						throw new UnknownFieldException(index);
				}
			}
		}
		// endStructure runs before the required-element check, so a missing element is reported
		// only after the decoder has closed the structure.
		input.endStructure(descriptor);
		// path, name and systemName are required
		if (8195 != (seenMask & 0x2003)) {
			// 8195 is 0x2003: bits 0, 1 and 13, the indices of path, name and systemName. For
			// example, input with path and name but no systemName gives seenMask & 0x2003 = 3, not
			// 8195. The library then reports the missing field from the mask and the descriptor.
			PluginExceptionsKt.throwMissingFieldException(seenMask, 8195, LegacyGameSerializer.descriptor);
			// The library call throws. This statement only ends the branch, so control can never
			// reach the construction below with a required value unset.
			throw null;
		}
		// The game starts empty and is filled field by field. Required fields are copied directly,
		// and each optional field takes its decoded value only when its bit is set in seenMask.
		LegacyGame game = new LegacyGame();
		game.path = path;
		game.name = name;
		// Bit 4 is index 2, description. When it is clear, the field gets null, the same default
		// serialize declines to write.
		if ((seenMask & 4) == 0) {
			game.description = null;
		} else {
			game.description = description;
		}
		if ((seenMask & 8) == 0) {
			game.rating = 0.0F;
		} else {
			game.rating = rating;
		}
		if ((seenMask & 0x10) == 0) {
			game.releaseDate = null;
		} else {
			game.releaseDate = releaseDate;
		}
		if ((seenMask & 0x20) == 0) {
			game.developer = null;
		} else {
			game.developer = developer;
		}
		if ((seenMask & 0x40) == 0) {
			game.publisher = null;
		} else {
			game.publisher = publisher;
		}
		if ((seenMask & 0x80) == 0) {
			game.genre = null;
		} else {
			game.genre = genre;
		}
		if ((seenMask & 0x100) == 0) {
			game.players = null;
		} else {
			game.players = players;
		}
		// isFavorite is index 9, bit 0x200, and falls back to false, matching the test serialize
		// uses to skip it.
		if ((seenMask & 0x200) == 0) {
			game.isFavorite = false;
		} else {
			game.isFavorite = isFavorite;
		}
		if ((seenMask & 0x400) == 0) {
			game.playCount = 0;
		} else {
			game.playCount = playCount;
		}
		if ((seenMask & 0x800) == 0) {
			game.playTimeMinutes = 0;
		} else {
			game.playTimeMinutes = playTimeMinutes;
		}
		if ((seenMask & 0x1000) == 0) {
			game.lastPlayed = null;
		} else {
			game.lastPlayed = lastPlayed;
		}
		// systemName's presence was already enforced through bit 0x2000, so it is copied with no
		// default branch.
		game.systemName = systemName;
		if ((seenMask & 0x4000) == 0) {
			game.artworkPath = null;
		} else {
			game.artworkPath = artworkPath;
		}
		if ((seenMask & 0x8000) == 0) {
			game.physicalMediaPath = null;
		} else {
			game.physicalMediaPath = physicalMediaPath;
		}
		if ((seenMask & 0x10000) == 0) {
			game.marqueeImagePath = null;
		} else {
			game.marqueeImagePath = marqueeImagePath;
		}
		if ((seenMask & 0x20000) == 0) {
			game.screenshotPath = null;
		} else {
			game.screenshotPath = screenshotPath;
		}
		if ((seenMask & 0x40000) == 0) {
			game.fanartPath = null;
		} else {
			game.fanartPath = fanartPath;
		}
		if ((seenMask & 0x80000) == 0) {
			game.titlescreenPath = null;
		} else {
			game.titlescreenPath = titlescreenPath;
		}
		if ((seenMask & 0x100000) == 0) {
			game.miximagePath = null;
		} else {
			game.miximagePath = miximagePath;
		}
		if ((seenMask & 0x200000) == 0) {
			game.emulatorPackage = null;
		} else {
			game.emulatorPackage = emulatorPackage;
		}
		if ((seenMask & 0x400000) == 0) {
			game.romAbsolutePath = null;
		} else {
			game.romAbsolutePath = romAbsolutePath;
		}
		if ((seenMask & 0x800000) == 0) {
			game.launchCommand = null;
		} else {
			game.launchCommand = launchCommand;
		}
		// Keeps every field store above from being reordered after any later store, such as one
		// that hands the returned game to another thread.
		VarHandle.storeStoreFence();
		return game;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// Returns one serializer per element, in descriptor index order; the position in the array
		// is what ties each serializer to its element.
		StringSerializer strings = StringSerializer.INSTANCE;
		// Each optional string element gets a nullable wrapper because it may hold null. The
		// required strings at 0, 1 and 13 use the plain string serializer.
		KSerializer descriptionSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer releaseDateSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer developerSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer publisherSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer genreSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer playersSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer lastPlayedSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer artworkPathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer physicalMediaPathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer marqueeImagePathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer screenshotPathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer fanartPathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer titlescreenPathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer miximagePathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer emulatorPackageSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer romAbsolutePathSerializer = BuiltinSerializersKt.getNullable(strings);
		KSerializer launchCommandSerializer = BuiltinSerializersKt.getNullable(strings);
		// The length 24 matches the descriptor's element count, and every slot from 0 to 23 is
		// filled below.
		KSerializer[] serializers = new KSerializer[24];
		serializers[0] = strings;
		serializers[1] = strings;
		serializers[2] = descriptionSerializer;
		serializers[3] = FloatSerializer.INSTANCE;
		serializers[4] = releaseDateSerializer;
		serializers[5] = developerSerializer;
		serializers[6] = publisherSerializer;
		serializers[7] = genreSerializer;
		serializers[8] = playersSerializer;
		serializers[9] = BooleanSerializer.INSTANCE;
		// The chained assignment puts the same int serializer at index 10 (playCount) and index 11
		// (playTimeMinutes).
		serializers[11] = serializers[10] = IntSerializer.INSTANCE;
		serializers[12] = lastPlayedSerializer;
		serializers[13] = strings;
		serializers[14] = artworkPathSerializer;
		serializers[15] = physicalMediaPathSerializer;
		serializers[16] = marqueeImagePathSerializer;
		serializers[17] = screenshotPathSerializer;
		serializers[18] = fanartPathSerializer;
		serializers[19] = titlescreenPathSerializer;
		serializers[20] = miximagePathSerializer;
		serializers[21] = emulatorPackageSerializer;
		serializers[22] = romAbsolutePathSerializer;
		serializers[23] = launchCommandSerializer;
		return serializers;
	}

	/**
	 * Returns the static descriptor, the same one serialize and deserialize use for their indices.
	 */
	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
