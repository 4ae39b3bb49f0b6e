/*
 * Converts JarnDisplayConfig objects to and from any kotlinx.serialization format as one structure
 * of 40 optional, nullable elements: two Floats, Booleans, Strings and four lists of strings. The
 * static block builds a single shared descriptor whose element order fixes the index 0-39 that
 * serialize, deserialize and childSerializers all rely on, so the four places must change
 * together. serialize reads every getter, then writes each element that is non-null, or every
 * element when the encoder asks for defaults. deserialize reads elements either in sequential or
 * in indexed mode, records which ones arrived in two bit sets, then fills a new JarnDisplayConfig
 * through its setters. The list serializer is shared through a static table of Lazy slots indexed
 * like the descriptor.
 */
package config;

import errors.ErrorReporter;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.util2.CommonUtils;

/**
 * Holds no instance state; the shared INSTANCE, the descriptor and the child serializer table are
 * all built once when the class initializes, and every method works from those statics.
 */
public final class JarnDisplayConfigSerializer implements GeneratedSerializer {
   /**
    * Created in the static block before the descriptor, because the descriptor's constructor takes
    * this serializer as an argument.
    */
   public static final JarnDisplayConfigSerializer INSTANCE;
   /**
    * Names the 40 elements in index order; every index used in serialize, deserialize and
    * childSerializers refers to a position in this list, so reordering the addElement calls
    * changes the wire order and the meaning of every presence bit in deserialize.
    */
   private static final SerialDescriptor descriptor;
   // The element serializers of the four string lists (27, 28, 32, 33) by index; the other slots need none.
   private static final Lazy[] childSerializers = new Lazy[40];

   static {
      // Static field initializers and this block run in textual order, so the childSerializers
      // array declared above already exists when its slots are filled below; moving that
      // declaration under this block would leave the array null at that point and class
      // initialization would fail.
      JarnDisplayConfigSerializer serializer = new JarnDisplayConfigSerializer();
      INSTANCE = serializer;
      // lazyOf wraps a value that is already built, so the list serializer is created right here
      // rather than on first use; this one ListSerializer over StringSerializer serves all four
      // list elements.
      Lazy stringList = LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));
      // The other 36 slots stay null, so only indices 27, 28, 32 and 33 may be read with
      // getValue(); a new list element needs its own slot filled on this line.
      childSerializers[27] = childSerializers[28] = childSerializers[32] = childSerializers[33] = stringList;
      // The count 40 must equal the number of addElement calls that follow, since the descriptor
      // reserves that many element positions and each call takes the next one.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.JarnDisplayConfig", serializer, 40);
      // The second argument marks the element optional, so a format may leave it out and decoding
      // still succeeds; all 40 elements are added this way, and deserialize then stores null for
      // any element it did not see. This is index 0.
      generatedDescriptor.addElement("systemTileScale", true);
      generatedDescriptor.addElement("gameTileScale", true);
      generatedDescriptor.addElement("hintsVisible", true);
      generatedDescriptor.addElement("buttonHaptics", true);
      generatedDescriptor.addElement("tapControl", true);
      generatedDescriptor.addElement("appNamesVisible", true);
      generatedDescriptor.addElement("undoCountdownVisible", true);
      generatedDescriptor.addElement("switchCue", true);
      generatedDescriptor.addElement("systemView", true);
      generatedDescriptor.addElement("gameView", true);
      generatedDescriptor.addElement("pageTransition", true);
      generatedDescriptor.addElement("systemNamesVisible", true);
      generatedDescriptor.addElement("randomVisible", true);
      generatedDescriptor.addElement("lastPlayedVisible", true);
      generatedDescriptor.addElement("systemLogoVisible", true);
      generatedDescriptor.addElement("gameCountVisible", true);
      generatedDescriptor.addElement("lastPlayedTextVisible", true);
      generatedDescriptor.addElement("gameRowVisible", true);
      generatedDescriptor.addElement("systemBackgroundVisible", true);
      generatedDescriptor.addElement("playingScreenVisible", true);
      generatedDescriptor.addElement("playingDim", true);
      generatedDescriptor.addElement("playingScreenOff", true);
      generatedDescriptor.addElement("videoPreviews", true);
      generatedDescriptor.addElement("videoPreviewSound", true);
      generatedDescriptor.addElement("videoFit", true);
      generatedDescriptor.addElement("tabFocus", true);
      generatedDescriptor.addElement("pauseOnBatterySaver", true);
      // Index 27, the first of the four list elements; deckTabOrder at 28 is the second, and the
      // other two sit at 32 and 33.
      generatedDescriptor.addElement("librarySectionOrder", true);
      generatedDescriptor.addElement("deckTabOrder", true);
      generatedDescriptor.addElement("stickMute", true);
      generatedDescriptor.addElement("coverGlow", true);
      // Index 31, the last element tracked in the low bit set of deserialize, where it owns the
      // sign bit.
      generatedDescriptor.addElement("continuePlaying", true);
      // Index 32, the first element tracked in the high bit set of deserialize, where it owns bit
      // 1.
      generatedDescriptor.addElement("systemFocusBorderOff", true);
      generatedDescriptor.addElement("gameFocusBorderOff", true);
      generatedDescriptor.addElement("spotlightVisible", true);
      generatedDescriptor.addElement("spotlightPreview", true);
      generatedDescriptor.addElement("spotlightArtView", true);
      generatedDescriptor.addElement("idleMotion", true);
      generatedDescriptor.addElement("layoutCompanion", true);
      // Index 39, the last element; it owns bit 128 of the high bit set, which is why sequential
      // decoding marks the high set with 255.
      generatedDescriptor.addElement("collectionsInSystems", true);
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   /**
    * Writes one structure: beginStructure, then up to 40 elements in index order, then
    * endStructure. value must be a JarnDisplayConfig; any other type fails the cast below with
    * ClassCastException before anything is written.
    */
   @Override
   public final void serialize(Encoder encoder, Object value) {
      JarnDisplayConfig config = (JarnDisplayConfig)value;
      // getClass() on a null reference throws NullPointerException, so a null config fails here,
      // before beginStructure starts any output.
      config.getClass();
      // Every getter is read before beginStructure, in reverse index order; the writes below still
      // go out in index order 0 to 39, which is what the descriptor requires.
      Boolean collectionsInSystems = config.getCollectionsInSystems();
      Boolean layoutCompanion = config.getLayoutCompanion();
      Boolean idleMotion = config.getIdleMotion();
      Boolean spotlightArtView = config.getSpotlightArtView();
      String spotlightPreview = config.getSpotlightPreview();
      Boolean spotlightVisible = config.getSpotlightVisible();
      List gameFocusBorderOff = config.getGameFocusBorderOff();
      List systemFocusBorderOff = config.getSystemFocusBorderOff();
      String continuePlaying = config.getContinuePlaying();
      String coverGlow = config.getCoverGlow();
      Boolean stickMute = config.getStickMute();
      List deckTabOrder = config.getDeckTabOrder();
      List librarySectionOrder = config.getLibrarySectionOrder();
      Boolean pauseOnBatterySaver = config.getPauseOnBatterySaver();
      String tabFocus = config.getTabFocus();
      String videoFit = config.getVideoFit();
      Boolean videoPreviewSound = config.getVideoPreviewSound();
      Boolean videoPreviews = config.getVideoPreviews();
      Boolean playingScreenOff = config.getPlayingScreenOff();
      String playingDim = config.getPlayingDim();
      Boolean playingScreenVisible = config.getPlayingScreenVisible();
      Boolean systemBackgroundVisible = config.getSystemBackgroundVisible();
      Boolean gameRowVisible = config.getGameRowVisible();
      Boolean lastPlayedTextVisible = config.getLastPlayedTextVisible();
      Boolean gameCountVisible = config.getGameCountVisible();
      Boolean systemLogoVisible = config.getSystemLogoVisible();
      Boolean lastPlayedVisible = config.getLastPlayedVisible();
      Boolean randomVisible = config.getRandomVisible();
      Boolean systemNamesVisible = config.getSystemNamesVisible();
      String pageTransition = config.getPageTransition();
      String gameView = config.getGameView();
      String systemView = config.getSystemView();
      String switchCue = config.getSwitchCue();
      Boolean undoCountdownVisible = config.getUndoCountdownVisible();
      Boolean appNamesVisible = config.getAppNamesVisible();
      String tapControl = config.getTapControl();
      Boolean buttonHaptics = config.getButtonHaptics();
      Boolean hintsVisible = config.getHintsVisible();
      Float gameTileScale = config.getGameTileScale();
      Float systemTileScale = config.getSystemTileScale();
      // desc and serializers are local copies of the static fields, used by every element write
      // below.
      SerialDescriptor desc = descriptor;
      // Every element write must go through this CompositeEncoder between this call and the
      // endStructure call at the end.
      CompositeEncoder output = encoder.beginStructure(desc);
      // Only slots 27, 28, 32 and 33 of this table are read below, matching the four slots filled
      // in the static block.
      Lazy[] serializers = childSerializers;
      // Each element is written when it is non-null or when the encoder asks for defaults too.
      if (output.shouldEncodeElementDefault(desc, 0) || systemTileScale != null) {
         // Example: with systemTileScale null and an encoder that answers false for element 0,
         // nothing is written for it; on decode bit 0 stays clear and the setter receives null, so
         // null survives the round trip. With a value such as 1.5f the element is written whatever
         // the encoder answers.
         output.encodeNullableSerializableElement(desc, 0, FloatSerializer.INSTANCE, systemTileScale);
      }

      if (output.shouldEncodeElementDefault(desc, 1) || gameTileScale != null) {
         // Both tile scales, indices 0 and 1, use FloatSerializer; deserialize reads them back
         // with the same serializer at the same indices.
         output.encodeNullableSerializableElement(desc, 1, FloatSerializer.INSTANCE, gameTileScale);
      }

      if (output.shouldEncodeElementDefault(desc, 2) || hintsVisible != null) {
         // Boolean elements use BooleanSerializer; a null Boolean is written as an explicit null
         // element only when the encoder asks for defaults, otherwise it is left out.
         output.encodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, hintsVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || buttonHaptics != null) {
         output.encodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, buttonHaptics);
      }

      if (output.shouldEncodeElementDefault(desc, 4) || tapControl != null) {
         // String elements use StringSerializer; an empty string is not null, so it is always
         // written, while a null one follows the default rule above.
         output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, tapControl);
      }

      if (output.shouldEncodeElementDefault(desc, 5) || appNamesVisible != null) {
         output.encodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, appNamesVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 6) || undoCountdownVisible != null) {
         output.encodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, undoCountdownVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 7) || switchCue != null) {
         output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, switchCue);
      }

      if (output.shouldEncodeElementDefault(desc, 8) || systemView != null) {
         output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, systemView);
      }

      if (output.shouldEncodeElementDefault(desc, 9) || gameView != null) {
         output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, gameView);
      }

      if (output.shouldEncodeElementDefault(desc, 10) || pageTransition != null) {
         output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, pageTransition);
      }

      if (output.shouldEncodeElementDefault(desc, 11) || systemNamesVisible != null) {
         output.encodeNullableSerializableElement(desc, 11, BooleanSerializer.INSTANCE, systemNamesVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 12) || randomVisible != null) {
         output.encodeNullableSerializableElement(desc, 12, BooleanSerializer.INSTANCE, randomVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 13) || lastPlayedVisible != null) {
         output.encodeNullableSerializableElement(desc, 13, BooleanSerializer.INSTANCE, lastPlayedVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 14) || systemLogoVisible != null) {
         output.encodeNullableSerializableElement(desc, 14, BooleanSerializer.INSTANCE, systemLogoVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 15) || gameCountVisible != null) {
         output.encodeNullableSerializableElement(desc, 15, BooleanSerializer.INSTANCE, gameCountVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 16) || lastPlayedTextVisible != null) {
         output.encodeNullableSerializableElement(desc, 16, BooleanSerializer.INSTANCE, lastPlayedTextVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 17) || gameRowVisible != null) {
         output.encodeNullableSerializableElement(desc, 17, BooleanSerializer.INSTANCE, gameRowVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 18) || systemBackgroundVisible != null) {
         output.encodeNullableSerializableElement(desc, 18, BooleanSerializer.INSTANCE, systemBackgroundVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 19) || playingScreenVisible != null) {
         output.encodeNullableSerializableElement(desc, 19, BooleanSerializer.INSTANCE, playingScreenVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 20) || playingDim != null) {
         output.encodeNullableSerializableElement(desc, 20, StringSerializer.INSTANCE, playingDim);
      }

      if (output.shouldEncodeElementDefault(desc, 21) || playingScreenOff != null) {
         output.encodeNullableSerializableElement(desc, 21, BooleanSerializer.INSTANCE, playingScreenOff);
      }

      if (output.shouldEncodeElementDefault(desc, 22) || videoPreviews != null) {
         output.encodeNullableSerializableElement(desc, 22, BooleanSerializer.INSTANCE, videoPreviews);
      }

      if (output.shouldEncodeElementDefault(desc, 23) || videoPreviewSound != null) {
         output.encodeNullableSerializableElement(desc, 23, BooleanSerializer.INSTANCE, videoPreviewSound);
      }

      if (output.shouldEncodeElementDefault(desc, 24) || videoFit != null) {
         output.encodeNullableSerializableElement(desc, 24, StringSerializer.INSTANCE, videoFit);
      }

      if (output.shouldEncodeElementDefault(desc, 25) || tabFocus != null) {
         output.encodeNullableSerializableElement(desc, 25, StringSerializer.INSTANCE, tabFocus);
      }

      if (output.shouldEncodeElementDefault(desc, 26) || pauseOnBatterySaver != null) {
         output.encodeNullableSerializableElement(desc, 26, BooleanSerializer.INSTANCE, pauseOnBatterySaver);
      }

      if (output.shouldEncodeElementDefault(desc, 27) || librarySectionOrder != null) {
         // List elements take their serializer from the Lazy slot for their index; the unchecked
         // cast to KSerializer<Object> lets the raw List be passed as the value.
         output.encodeNullableSerializableElement(desc, 27, (KSerializer<Object>)serializers[27].getValue(), librarySectionOrder);
      }

      if (output.shouldEncodeElementDefault(desc, 28) || deckTabOrder != null) {
         // Example: an empty deckTabOrder list is non-null and is written as an empty list, while
         // a null deckTabOrder is skipped unless the encoder asks for defaults.
         output.encodeNullableSerializableElement(desc, 28, (KSerializer<Object>)serializers[28].getValue(), deckTabOrder);
      }

      if (output.shouldEncodeElementDefault(desc, 29) || stickMute != null) {
         output.encodeNullableSerializableElement(desc, 29, BooleanSerializer.INSTANCE, stickMute);
      }

      if (output.shouldEncodeElementDefault(desc, 30) || coverGlow != null) {
         output.encodeNullableSerializableElement(desc, 30, StringSerializer.INSTANCE, coverGlow);
      }

      if (output.shouldEncodeElementDefault(desc, 31) || continuePlaying != null) {
         output.encodeNullableSerializableElement(desc, 31, StringSerializer.INSTANCE, continuePlaying);
      }

      if (output.shouldEncodeElementDefault(desc, 32) || systemFocusBorderOff != null) {
         // Index 32 is the third list element and the first one whose presence deserialize tracks
         // in the high bit set.
         output.encodeNullableSerializableElement(desc, 32, (KSerializer<Object>)serializers[32].getValue(), systemFocusBorderOff);
      }

      if (output.shouldEncodeElementDefault(desc, 33) || gameFocusBorderOff != null) {
         // Index 33 is the last list element; the six after it are five Booleans and one String.
         output.encodeNullableSerializableElement(desc, 33, (KSerializer<Object>)serializers[33].getValue(), gameFocusBorderOff);
      }

      if (output.shouldEncodeElementDefault(desc, 34) || spotlightVisible != null) {
         output.encodeNullableSerializableElement(desc, 34, BooleanSerializer.INSTANCE, spotlightVisible);
      }

      if (output.shouldEncodeElementDefault(desc, 35) || spotlightPreview != null) {
         output.encodeNullableSerializableElement(desc, 35, StringSerializer.INSTANCE, spotlightPreview);
      }

      if (output.shouldEncodeElementDefault(desc, 36) || spotlightArtView != null) {
         output.encodeNullableSerializableElement(desc, 36, BooleanSerializer.INSTANCE, spotlightArtView);
      }

      if (output.shouldEncodeElementDefault(desc, 37) || idleMotion != null) {
         output.encodeNullableSerializableElement(desc, 37, BooleanSerializer.INSTANCE, idleMotion);
      }

      if (output.shouldEncodeElementDefault(desc, 38) || layoutCompanion != null) {
         output.encodeNullableSerializableElement(desc, 38, BooleanSerializer.INSTANCE, layoutCompanion);
      }

      if (output.shouldEncodeElementDefault(desc, 39) || collectionsInSystems != null) {
         // Index 39 is the last element; no write may follow it except endStructure.
         output.encodeNullableSerializableElement(desc, 39, BooleanSerializer.INSTANCE, collectionsInSystems);
      }

      // Called once after the last element write so the format can close the structure opened by
      // beginStructure.
      output.endStructure(desc);
   }

   /**
    * Reads a structure laid out by the shared descriptor and returns a new JarnDisplayConfig, or
    * null when an element index outside 0-39 arrives.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      // Every element read goes through this CompositeDecoder; on the normal path endStructure is
      // called on it after the last read.
      CompositeDecoder input = decoder.beginStructure(desc);
      Lazy[] serializers = childSerializers;
      // The 40 locals are declared without values; each branch below assigns all of them before
      // the setters read them.
      Float systemTileScale;
      Float gameTileScale;
      Boolean hintsVisible;
      Boolean buttonHaptics;
      String tapControl;
      Boolean appNamesVisible;
      Boolean undoCountdownVisible;
      String switchCue;
      String systemView;
      String gameView;
      String pageTransition;
      Boolean systemNamesVisible;
      Boolean randomVisible;
      Boolean lastPlayedVisible;
      Boolean systemLogoVisible;
      Boolean gameCountVisible;
      Boolean lastPlayedTextVisible;
      Boolean gameRowVisible;
      Boolean systemBackgroundVisible;
      Boolean playingScreenVisible;
      String playingDim;
      Boolean playingScreenOff;
      Boolean videoPreviews;
      Boolean videoPreviewSound;
      String videoFit;
      String tabFocus;
      Boolean pauseOnBatterySaver;
      List librarySectionOrder;
      List deckTabOrder;
      Boolean stickMute;
      String coverGlow;
      String continuePlaying;
      List systemFocusBorderOff;
      List gameFocusBorderOff;
      Boolean spotlightVisible;
      String spotlightPreview;
      Boolean spotlightArtView;
      Boolean idleMotion;
      Boolean layoutCompanion;
      Boolean collectionsInSystems;
      // Bit sets of the elements read: elements 0-31 and elements 32-39.
      int presentLow;
      // Element k sets bit k of presentLow for k below 32 and bit k-32 of presentHigh otherwise;
      // for example element 10 sets 1024 (1<<10) and element 35 sets 8 (1<<3), so presentHigh uses
      // only its low 8 bits.
      int presentHigh;
      // decodeSequentially is the decoder's promise that every element comes in descriptor order
      // without index markers, so each one is read once, 0 through 39, with no loop and no index
      // checks.
      if (input.decodeSequentially()) {
         FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
         // The last argument is the previous value; it is null here because nothing has been read
         // yet.
         systemTileScale = input.decodeNullableSerializableElement(desc, 0, floatSerializer, null);
         gameTileScale = input.decodeNullableSerializableElement(desc, 1, floatSerializer, null);
         BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
         hintsVisible = input.decodeNullableSerializableElement(desc, 2, booleanSerializer, null);
         buttonHaptics = input.decodeNullableSerializableElement(desc, 3, booleanSerializer, null);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         tapControl = input.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
         appNamesVisible = input.decodeNullableSerializableElement(desc, 5, booleanSerializer, null);
         undoCountdownVisible = input.decodeNullableSerializableElement(desc, 6, booleanSerializer, null);
         switchCue = input.decodeNullableSerializableElement(desc, 7, stringSerializer, null);
         systemView = input.decodeNullableSerializableElement(desc, 8, stringSerializer, null);
         gameView = input.decodeNullableSerializableElement(desc, 9, stringSerializer, null);
         pageTransition = input.decodeNullableSerializableElement(desc, 10, stringSerializer, null);
         systemNamesVisible = input.decodeNullableSerializableElement(desc, 11, booleanSerializer, null);
         randomVisible = input.decodeNullableSerializableElement(desc, 12, booleanSerializer, null);
         lastPlayedVisible = input.decodeNullableSerializableElement(desc, 13, booleanSerializer, null);
         systemLogoVisible = input.decodeNullableSerializableElement(desc, 14, booleanSerializer, null);
         gameCountVisible = input.decodeNullableSerializableElement(desc, 15, booleanSerializer, null);
         lastPlayedTextVisible = input.decodeNullableSerializableElement(desc, 16, booleanSerializer, null);
         gameRowVisible = input.decodeNullableSerializableElement(desc, 17, booleanSerializer, null);
         systemBackgroundVisible = input.decodeNullableSerializableElement(desc, 18, booleanSerializer, null);
         playingScreenVisible = input.decodeNullableSerializableElement(desc, 19, booleanSerializer, null);
         playingDim = input.decodeNullableSerializableElement(desc, 20, stringSerializer, null);
         playingScreenOff = input.decodeNullableSerializableElement(desc, 21, booleanSerializer, null);
         videoPreviews = input.decodeNullableSerializableElement(desc, 22, booleanSerializer, null);
         videoPreviewSound = input.decodeNullableSerializableElement(desc, 23, booleanSerializer, null);
         videoFit = input.decodeNullableSerializableElement(desc, 24, stringSerializer, null);
         tabFocus = input.decodeNullableSerializableElement(desc, 25, stringSerializer, null);
         pauseOnBatterySaver = input.decodeNullableSerializableElement(desc, 26, booleanSerializer, null);
         // List elements take their serializer from the Lazy slot for their index, and the result
         // is cast to a raw List for the local.
         librarySectionOrder = (List)input.decodeNullableSerializableElement(desc, 27, (KSerializer)serializers[27].getValue(), null);
         deckTabOrder = (List)input.decodeNullableSerializableElement(desc, 28, (KSerializer)serializers[28].getValue(), null);
         stickMute = input.decodeNullableSerializableElement(desc, 29, booleanSerializer, null);
         coverGlow = input.decodeNullableSerializableElement(desc, 30, stringSerializer, null);
         continuePlaying = input.decodeNullableSerializableElement(desc, 31, stringSerializer, null);
         systemFocusBorderOff = (List)input.decodeNullableSerializableElement(desc, 32, (KSerializer)serializers[32].getValue(), null);
         gameFocusBorderOff = (List)input.decodeNullableSerializableElement(desc, 33, (KSerializer)serializers[33].getValue(), null);
         spotlightVisible = input.decodeNullableSerializableElement(desc, 34, booleanSerializer, null);
         spotlightPreview = input.decodeNullableSerializableElement(desc, 35, stringSerializer, null);
         spotlightArtView = input.decodeNullableSerializableElement(desc, 36, booleanSerializer, null);
         idleMotion = input.decodeNullableSerializableElement(desc, 37, booleanSerializer, null);
         layoutCompanion = input.decodeNullableSerializableElement(desc, 38, booleanSerializer, null);
         // Index 39 is the last read in this mode; after it the decoder expects endStructure.
         collectionsInSystems = input.decodeNullableSerializableElement(desc, 39, booleanSerializer, null);
         // 255 sets the eight low bits, one for each of elements 32-39, and -1 sets all 32 bits of
         // presentLow, so every element counts as read in sequential mode.
         presentHigh = 255;
         presentLow = -1;
      } else {
         // reading stays 1 until decodeElementIndex reports the end of the structure.
         int reading = 1;
         // Both bit sets start at zero and every local starts at null, so an element the input
         // leaves out keeps null and a clear bit.
         presentHigh = 0;
         systemTileScale = null;
         gameTileScale = null;
         hintsVisible = null;
         buttonHaptics = null;
         tapControl = null;
         appNamesVisible = null;
         undoCountdownVisible = null;
         switchCue = null;
         systemView = null;
         gameView = null;
         pageTransition = null;
         systemNamesVisible = null;
         randomVisible = null;
         lastPlayedVisible = null;
         systemLogoVisible = null;
         gameCountVisible = null;
         lastPlayedTextVisible = null;
         gameRowVisible = null;
         systemBackgroundVisible = null;
         playingScreenVisible = null;
         playingDim = null;
         playingScreenOff = null;
         videoPreviews = null;
         videoPreviewSound = null;
         videoFit = null;
         tabFocus = null;
         pauseOnBatterySaver = null;
         librarySectionOrder = null;
         deckTabOrder = null;
         stickMute = null;
         coverGlow = null;
         continuePlaying = null;
         systemFocusBorderOff = null;
         gameFocusBorderOff = null;
         spotlightVisible = null;
         spotlightPreview = null;
         spotlightArtView = null;
         idleMotion = null;
         layoutCompanion = null;
         collectionsInSystems = null;
         // With presentLow cleared here and presentHigh above, no element counts as read before
         // the loop starts.
         presentLow = 0;

         // Indexed mode: the format names each element it holds, in any order, and may leave some
         // out, so the loop runs until the end marker rather than a fixed 40 times.
         while(reading != 0) {
            // -1 is CompositeDecoder.DECODE_DONE; 0-39 select an element; any other value falls to
            // the default branch.
            int index = input.decodeElementIndex(desc);
            switch(index) {
               case -1:
                  // Setting reading to 0 ends the while loop; the break on the next line only
                  // leaves the switch.
                  reading = 0;
                  break;
               case 0:
                  // Passing the current value as the previous value means a repeated index hands
                  // the serializer what was read before; the later read is the one kept.
                  systemTileScale = input.decodeNullableSerializableElement(desc, 0, FloatSerializer.INSTANCE, systemTileScale);
                  // Each case ORs in its own single bit, 1<<index here 1<<0; reading the same
                  // index twice leaves the bit unchanged.
                  presentLow |= 1;
                  break;
               case 1:
                  gameTileScale = input.decodeNullableSerializableElement(desc, 1, FloatSerializer.INSTANCE, gameTileScale);
                  presentLow |= 2;
                  break;
               case 2:
                  hintsVisible = input.decodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, hintsVisible);
                  presentLow |= 4;
                  break;
               case 3:
                  buttonHaptics = input.decodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, buttonHaptics);
                  presentLow |= 8;
                  break;
               case 4:
                  tapControl = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, tapControl);
                  presentLow |= 16;
                  break;
               case 5:
                  appNamesVisible = input.decodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, appNamesVisible);
                  presentLow |= 32;
                  break;
               case 6:
                  undoCountdownVisible = input.decodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, undoCountdownVisible);
                  presentLow |= 64;
                  break;
               case 7:
                  switchCue = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, switchCue);
                  presentLow |= 128;
                  break;
               case 8:
                  systemView = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, systemView);
                  presentLow |= 256;
                  break;
               case 9:
                  gameView = input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, gameView);
                  presentLow |= 512;
                  break;
               case 10:
                  pageTransition = input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, pageTransition);
                  presentLow |= 1024;
                  break;
               case 11:
                  systemNamesVisible = input.decodeNullableSerializableElement(desc, 11, BooleanSerializer.INSTANCE, systemNamesVisible);
                  presentLow |= 2048;
                  break;
               case 12:
                  randomVisible = input.decodeNullableSerializableElement(desc, 12, BooleanSerializer.INSTANCE, randomVisible);
                  presentLow |= 4096;
                  break;
               case 13:
                  lastPlayedVisible = input.decodeNullableSerializableElement(desc, 13, BooleanSerializer.INSTANCE, lastPlayedVisible);
                  presentLow |= 8192;
                  break;
               case 14:
                  systemLogoVisible = input.decodeNullableSerializableElement(desc, 14, BooleanSerializer.INSTANCE, systemLogoVisible);
                  presentLow |= 16384;
                  break;
               case 15:
                  gameCountVisible = input.decodeNullableSerializableElement(desc, 15, BooleanSerializer.INSTANCE, gameCountVisible);
                  presentLow |= 32768;
                  break;
               case 16:
                  lastPlayedTextVisible = input.decodeNullableSerializableElement(desc, 16, BooleanSerializer.INSTANCE, lastPlayedTextVisible);
                  presentLow |= 65536;
                  break;
               case 17:
                  gameRowVisible = input.decodeNullableSerializableElement(desc, 17, BooleanSerializer.INSTANCE, gameRowVisible);
                  presentLow |= 131072;
                  break;
               case 18:
                  systemBackgroundVisible = input.decodeNullableSerializableElement(desc, 18, BooleanSerializer.INSTANCE, systemBackgroundVisible);
                  presentLow |= 262144;
                  break;
               case 19:
                  playingScreenVisible = input.decodeNullableSerializableElement(desc, 19, BooleanSerializer.INSTANCE, playingScreenVisible);
                  presentLow |= 524288;
                  break;
               case 20:
                  playingDim = input.decodeNullableSerializableElement(desc, 20, StringSerializer.INSTANCE, playingDim);
                  presentLow |= 1048576;
                  break;
               case 21:
                  playingScreenOff = input.decodeNullableSerializableElement(desc, 21, BooleanSerializer.INSTANCE, playingScreenOff);
                  presentLow |= 2097152;
                  break;
               case 22:
                  videoPreviews = input.decodeNullableSerializableElement(desc, 22, BooleanSerializer.INSTANCE, videoPreviews);
                  presentLow |= 4194304;
                  break;
               case 23:
                  videoPreviewSound = input.decodeNullableSerializableElement(desc, 23, BooleanSerializer.INSTANCE, videoPreviewSound);
                  presentLow |= 8388608;
                  break;
               case 24:
                  videoFit = input.decodeNullableSerializableElement(desc, 24, StringSerializer.INSTANCE, videoFit);
                  presentLow |= 16777216;
                  break;
               case 25:
                  tabFocus = input.decodeNullableSerializableElement(desc, 25, StringSerializer.INSTANCE, tabFocus);
                  presentLow |= 33554432;
                  break;
               case 26:
                  pauseOnBatterySaver = input.decodeNullableSerializableElement(desc, 26, BooleanSerializer.INSTANCE, pauseOnBatterySaver);
                  presentLow |= 67108864;
                  break;
               case 27:
                  // Reads through the shared Lazy slot 27; passing librarySectionOrder as the
                  // previous value hands a list read earlier under the same index back to the
                  // serializer.
                  librarySectionOrder = (List)input.decodeNullableSerializableElement(desc, 27, (KSerializer)serializers[27].getValue(), librarySectionOrder);
                  presentLow |= 134217728;
                  break;
               case 28:
                  deckTabOrder = (List)input.decodeNullableSerializableElement(desc, 28, (KSerializer)serializers[28].getValue(), deckTabOrder);
                  presentLow |= 268435456;
                  break;
               case 29:
                  stickMute = input.decodeNullableSerializableElement(desc, 29, BooleanSerializer.INSTANCE, stickMute);
                  presentLow |= 536870912;
                  break;
               case 30:
                  coverGlow = input.decodeNullableSerializableElement(desc, 30, StringSerializer.INSTANCE, coverGlow);
                  presentLow |= 1073741824;
                  break;
               case 31:
                  continuePlaying = input.decodeNullableSerializableElement(desc, 31, StringSerializer.INSTANCE, continuePlaying);
                  // Element 31 uses the sign bit, 1<<31, which is Integer.MIN_VALUE, so presentLow
                  // turns negative once this element is read.
                  presentLow |= Integer.MIN_VALUE;
                  break;
               case 32:
                  systemFocusBorderOff = (List)input.decodeNullableSerializableElement(desc, 32, (KSerializer)serializers[32].getValue(), systemFocusBorderOff);
                  // From element 32 on, bits go into presentHigh, starting again at 1.
                  presentHigh |= 1;
                  break;
               case 33:
                  gameFocusBorderOff = (List)input.decodeNullableSerializableElement(desc, 33, (KSerializer)serializers[33].getValue(), gameFocusBorderOff);
                  presentHigh |= 2;
                  break;
               case 34:
                  spotlightVisible = input.decodeNullableSerializableElement(desc, 34, BooleanSerializer.INSTANCE, spotlightVisible);
                  presentHigh |= 4;
                  break;
               case 35:
                  spotlightPreview = input.decodeNullableSerializableElement(desc, 35, StringSerializer.INSTANCE, spotlightPreview);
                  presentHigh |= 8;
                  break;
               case 36:
                  spotlightArtView = input.decodeNullableSerializableElement(desc, 36, BooleanSerializer.INSTANCE, spotlightArtView);
                  presentHigh |= 16;
                  break;
               case 37:
                  idleMotion = input.decodeNullableSerializableElement(desc, 37, BooleanSerializer.INSTANCE, idleMotion);
                  presentHigh |= 32;
                  break;
               case 38:
                  layoutCompanion = input.decodeNullableSerializableElement(desc, 38, BooleanSerializer.INSTANCE, layoutCompanion);
                  presentHigh |= 64;
                  break;
               case 39:
                  collectionsInSystems = input.decodeNullableSerializableElement(desc, 39, BooleanSerializer.INSTANCE, collectionsInSystems);
                  // 128 is 1<<7, the last of the eight high bits; together bits 1 through 128 add
                  // up to the 255 set in sequential mode.
                  presentHigh |= 128;
                  break;
               default:
                  // Any index not matched above, such as a negative value other than -1 or a value
                  // above 39, is passed to ErrorReporter.reportUnknownField.
                  ErrorReporter.reportUnknownField(index);
                  // Returns before endStructure, so the decoder stays inside the structure and the
                  // caller receives null instead of a JarnDisplayConfig.
                  return null;
            }
         }
      }

      // Reached on both paths once all elements are read; it closes the structure opened by
      // beginStructure above.
      input.endStructure(desc);
      // Built with the no-argument constructor and then filled through its setters; each of the 40
      // setters is called exactly once below.
      JarnDisplayConfig config = new JarnDisplayConfig();
      // Every setter is called whether or not its element arrived: a clear bit passes null, so any
      // value the constructor set is replaced by null for an omitted element, while a set bit
      // passes the decoded value, which may itself be null.
      if ((presentLow & 1) == 0) {
         config.setSystemTileScale(null);
      } else {
         config.setSystemTileScale(systemTileScale);
      }

      if ((presentLow & 2) == 0) {
         config.setGameTileScale(null);
      } else {
         config.setGameTileScale(gameTileScale);
      }

      // Example: input holding only hintsVisible gives presentLow 4; the test against 1 is zero,
      // so systemTileScale gets null, while the test against 4 passes and setHintsVisible receives
      // the decoded Boolean.
      if ((presentLow & 4) == 0) {
         config.setHintsVisible(null);
      } else {
         config.setHintsVisible(hintsVisible);
      }

      if ((presentLow & 8) == 0) {
         config.setButtonHaptics(null);
      } else {
         config.setButtonHaptics(buttonHaptics);
      }

      if ((presentLow & 16) == 0) {
         config.setTapControl(null);
      } else {
         config.setTapControl(tapControl);
      }

      if ((presentLow & 32) == 0) {
         config.setAppNamesVisible(null);
      } else {
         config.setAppNamesVisible(appNamesVisible);
      }

      if ((presentLow & 64) == 0) {
         config.setUndoCountdownVisible(null);
      } else {
         config.setUndoCountdownVisible(undoCountdownVisible);
      }

      if ((presentLow & 128) == 0) {
         config.setSwitchCue(null);
      } else {
         config.setSwitchCue(switchCue);
      }

      if ((presentLow & 256) == 0) {
         config.setSystemView(null);
      } else {
         config.setSystemView(systemView);
      }

      if ((presentLow & 512) == 0) {
         config.setGameView(null);
      } else {
         config.setGameView(gameView);
      }

      if ((presentLow & 1024) == 0) {
         config.setPageTransition(null);
      } else {
         config.setPageTransition(pageTransition);
      }

      if ((presentLow & 2048) == 0) {
         config.setSystemNamesVisible(null);
      } else {
         config.setSystemNamesVisible(systemNamesVisible);
      }

      if ((presentLow & 4096) == 0) {
         config.setRandomVisible(null);
      } else {
         config.setRandomVisible(randomVisible);
      }

      if ((presentLow & 8192) == 0) {
         config.setLastPlayedVisible(null);
      } else {
         config.setLastPlayedVisible(lastPlayedVisible);
      }

      if ((presentLow & 16384) == 0) {
         config.setSystemLogoVisible(null);
      } else {
         config.setSystemLogoVisible(systemLogoVisible);
      }

      if ((presentLow & 32768) == 0) {
         config.setGameCountVisible(null);
      } else {
         config.setGameCountVisible(gameCountVisible);
      }

      if ((presentLow & 65536) == 0) {
         config.setLastPlayedTextVisible(null);
      } else {
         config.setLastPlayedTextVisible(lastPlayedTextVisible);
      }

      if ((presentLow & 131072) == 0) {
         config.setGameRowVisible(null);
      } else {
         config.setGameRowVisible(gameRowVisible);
      }

      if ((presentLow & 262144) == 0) {
         config.setSystemBackgroundVisible(null);
      } else {
         config.setSystemBackgroundVisible(systemBackgroundVisible);
      }

      if ((presentLow & 524288) == 0) {
         config.setPlayingScreenVisible(null);
      } else {
         config.setPlayingScreenVisible(playingScreenVisible);
      }

      if ((presentLow & 1048576) == 0) {
         config.setPlayingDim(null);
      } else {
         config.setPlayingDim(playingDim);
      }

      if ((presentLow & 2097152) == 0) {
         config.setPlayingScreenOff(null);
      } else {
         config.setPlayingScreenOff(playingScreenOff);
      }

      if ((presentLow & 4194304) == 0) {
         config.setVideoPreviews(null);
      } else {
         config.setVideoPreviews(videoPreviews);
      }

      if ((presentLow & 8388608) == 0) {
         config.setVideoPreviewSound(null);
      } else {
         config.setVideoPreviewSound(videoPreviewSound);
      }

      if ((presentLow & 16777216) == 0) {
         config.setVideoFit(null);
      } else {
         config.setVideoFit(videoFit);
      }

      if ((presentLow & 33554432) == 0) {
         config.setTabFocus(null);
      } else {
         config.setTabFocus(tabFocus);
      }

      if ((presentLow & 67108864) == 0) {
         config.setPauseOnBatterySaver(null);
      } else {
         config.setPauseOnBatterySaver(pauseOnBatterySaver);
      }

      // 134217728 is 1<<27, the bit for librarySectionOrder, the first list element.
      if ((presentLow & 134217728) == 0) {
         config.setLibrarySectionOrder(null);
      } else {
         config.setLibrarySectionOrder(librarySectionOrder);
      }

      if ((presentLow & 268435456) == 0) {
         config.setDeckTabOrder(null);
      } else {
         config.setDeckTabOrder(deckTabOrder);
      }

      if ((presentLow & 536870912) == 0) {
         config.setStickMute(null);
      } else {
         config.setStickMute(stickMute);
      }

      if ((presentLow & 1073741824) == 0) {
         config.setCoverGlow(null);
      } else {
         config.setCoverGlow(coverGlow);
      }

      // Testing against Integer.MIN_VALUE checks the sign bit, which stands for element 31.
      if ((presentLow & Integer.MIN_VALUE) == 0) {
         config.setContinuePlaying(null);
      } else {
         config.setContinuePlaying(continuePlaying);
      }

      // The high bit set starts here: bit 1 of presentHigh stands for element 32.
      if ((presentHigh & 1) == 0) {
         config.setSystemFocusBorderOff(null);
      } else {
         config.setSystemFocusBorderOff(systemFocusBorderOff);
      }

      if ((presentHigh & 2) == 0) {
         config.setGameFocusBorderOff(null);
      } else {
         config.setGameFocusBorderOff(gameFocusBorderOff);
      }

      if ((presentHigh & 4) == 0) {
         config.setSpotlightVisible(null);
      } else {
         config.setSpotlightVisible(spotlightVisible);
      }

      if ((presentHigh & 8) == 0) {
         config.setSpotlightPreview(null);
      } else {
         config.setSpotlightPreview(spotlightPreview);
      }

      if ((presentHigh & 16) == 0) {
         config.setSpotlightArtView(null);
      } else {
         config.setSpotlightArtView(spotlightArtView);
      }

      if ((presentHigh & 32) == 0) {
         config.setIdleMotion(null);
      } else {
         config.setIdleMotion(idleMotion);
      }

      if ((presentHigh & 64) == 0) {
         config.setLayoutCompanion(null);
      } else {
         config.setLayoutCompanion(layoutCompanion);
      }

      // Bit 128 of presentHigh stands for element 39, the last element.
      if ((presentHigh & 128) == 0) {
         config.setCollectionsInSystems(null);
      } else {
         config.setCollectionsInSystems(collectionsInSystems);
      }

      // A store-store fence: the stores made by the setters above cannot be reordered after later
      // stores, such as one that publishes the returned reference to another thread.
      VarHandle.storeStoreFence();
      return config;
   }

   /**
    * Returns one serializer per element, in the same 0-39 order as the descriptor; entry i must
    * handle the type read and written at index i in serialize and deserialize.
    */
   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = childSerializers;
      // Each entry goes through CommonUtils.nullable with the same element serializer that
      // serialize and deserialize use for that index.
      KSerializer systemTileScaleSerializer = CommonUtils.nullable(FloatSerializer.INSTANCE);
      KSerializer gameTileScaleSerializer = CommonUtils.nullable(FloatSerializer.INSTANCE);
      KSerializer hintsVisibleSerializer = CommonUtils.nullable(BooleanSerializer.INSTANCE);
      KSerializer buttonHapticsSerializer = CommonUtils.nullable(BooleanSerializer.INSTANCE);
      // The shared String and Boolean serializers are held in locals from here on; the earlier
      // entries use the same INSTANCE objects directly.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer tapControlSerializer = CommonUtils.nullable(stringSerializer);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      KSerializer appNamesVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer undoCountdownVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer switchCueSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer systemViewSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer gameViewSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer pageTransitionSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer systemNamesVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer randomVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer lastPlayedVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer systemLogoVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer gameCountVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer lastPlayedTextVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer gameRowVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer systemBackgroundVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer playingScreenVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer playingDimSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer playingScreenOffSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer videoPreviewsSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer videoPreviewSoundSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer videoFitSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer tabFocusSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer pauseOnBatterySaverSerializer = CommonUtils.nullable(booleanSerializer);
      // List entries reuse Lazy slots 27, 28, 32 and 33, the same serializer instance that
      // serialize and deserialize use for those indices.
      KSerializer librarySectionOrderSerializer = CommonUtils.nullable((KSerializer)serializers[27].getValue());
      KSerializer deckTabOrderSerializer = CommonUtils.nullable((KSerializer)serializers[28].getValue());
      KSerializer stickMuteSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer coverGlowSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer continuePlayingSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer systemFocusBorderOffSerializer = CommonUtils.nullable((KSerializer)serializers[32].getValue());
      KSerializer gameFocusBorderOffSerializer = CommonUtils.nullable((KSerializer)serializers[33].getValue());
      KSerializer spotlightVisibleSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer spotlightPreviewSerializer = CommonUtils.nullable(stringSerializer);
      KSerializer spotlightArtViewSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer idleMotionSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer layoutCompanionSerializer = CommonUtils.nullable(booleanSerializer);
      KSerializer collectionsInSystemsSerializer = CommonUtils.nullable(booleanSerializer);
      // The array order is the element index order; moving an entry here without moving its
      // addElement call would pair a name with another element's serializer.
      return new KSerializer[]{systemTileScaleSerializer, gameTileScaleSerializer, hintsVisibleSerializer, buttonHapticsSerializer, tapControlSerializer, appNamesVisibleSerializer, undoCountdownVisibleSerializer, switchCueSerializer, systemViewSerializer, gameViewSerializer, pageTransitionSerializer, systemNamesVisibleSerializer, randomVisibleSerializer, lastPlayedVisibleSerializer, systemLogoVisibleSerializer, gameCountVisibleSerializer, lastPlayedTextVisibleSerializer, gameRowVisibleSerializer, systemBackgroundVisibleSerializer, playingScreenVisibleSerializer, playingDimSerializer, playingScreenOffSerializer, videoPreviewsSerializer, videoPreviewSoundSerializer, videoFitSerializer, tabFocusSerializer, pauseOnBatterySaverSerializer, librarySectionOrderSerializer, deckTabOrderSerializer, stickMuteSerializer, coverGlowSerializer, continuePlayingSerializer, systemFocusBorderOffSerializer, gameFocusBorderOffSerializer, spotlightVisibleSerializer, spotlightPreviewSerializer, spotlightArtViewSerializer, idleMotionSerializer, layoutCompanionSerializer, collectionsInSystemsSerializer};
   }

   /**
    * Returns the one static descriptor, so every call and every caller sees the same instance that
    * serialize and deserialize pass to the format.
    */
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
