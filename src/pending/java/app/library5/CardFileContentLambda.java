/*
 * Supplies the body of a library card-file cell as a six-argument function taking a box scope, the
 * item, the card size, a boolean flag, the composer and an int of per-argument change bits. Each
 * branch first fills in unknown change bits by asking the composer. It then either skips the group
 * or derives labels, description, caption, rating and a remembered art lambda and hands them to
 * cardFileCard. fontScale is read from the field on every call rather than fixed at construction,
 * so a later assignment affects the next composition.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.crashlogs.ComposeLambda;
import app.theme3.GameSystemPair;
import app.theme3.ThemeFieldParser;
import search.ContentLambda;
import search.CoverContentLambda;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function6;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Each kind renders one card-file cell: kind 0 for a JarnLibraryGame, kind 1 for a CardFileStat, any
 * other kind for a KeyedTitle. All three draw through cardFileCard and differ in which fields they
 * can fill.
 */
public final class CardFileContentLambda implements Function6 {
    /**
     * Passed unchanged as cardFileCard's font scale in all three branches; a null value is
     * forwarded as is.
     */
    public Float fontScale;
    // Selects which of the shared lambda bodies runs.
    public final int kind;

    public CardFileContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int i;
        switch (kind) {
            case 0:
                Float fontScale = this.fontScale;
                BoxScope boxScope = (BoxScope) obj;
                JarnLibraryGame libraryGame = (JarnLibraryGame) obj2;
                CardFileCardSize cardFileCardSize = (CardFileCardSize) obj3;
                boolean zBooleanValue = ((Boolean) obj4).booleanValue();
                Composer composer = (Composer) obj5;
                int iIntValue = ((Integer) obj6).intValue();
                // getClass is used only for its null check: a null scope, game or size throws
                // NullPointerException before the composer is touched.
                boxScope.getClass();
                libraryGame.getClass();
                GameMetadata gameMetadata = libraryGame.metadata;
                cardFileCardSize.getClass();
                // Each argument owns a three-bit slot in the change int (masks 6, 48, 384 and 3072
                // for scope, item, size and flag). A zero slot means the caller did not know, so
                // the composer is asked and the slot gets its 'changed' or 'same' bit. For
                // example, an incoming 0 with only the game changed becomes 2|32|128|1024 = 1186.
                if ((iIntValue & 6) == 0) {
                    i = iIntValue | (composer.changed(boxScope) ? 4 : 2);
                } else {
                    i = iIntValue;
                }
                if ((iIntValue & 48) == 0) {
                    i |= composer.changed(libraryGame) ? 32 : 16;
                }
                if ((iIntValue & 384) == 0) {
                    i |= composer.changed(cardFileCardSize) ? 256 : 128;
                }
                if ((iIntValue & 3072) == 0) {
                    i |= composer.changed(zBooleanValue) ? 2048 : 1024;
                }
                // The body runs when the masked bits differ from the pattern 9362; otherwise
                // skipToGroupEnd below leaves the previous output in place.
                if (composer.shouldExecute((i & 9363) != 9362, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1627202811, i, -1, "com.example.frontend.library.rememberGameCardFileContent.<anonymous>.<anonymous> (LibraryCardFileItems.kt:43)");
                    }
                    // Labels come from the game itself, while description, summary and rating come
                    // from its metadata or from a pair whose second element is null.
                    List<String> listFileLabels = CardFileItems.fileLabels(libraryGame);
                    String str = gameMetadata.getDescription();
                    // Blank descriptions are treated as missing.
                    if (str != null && StringsKt.isBlank(str)) {
                        str = null;
                    }
                    String strPlaySummary = LibraryNowPanels.playSummary(gameMetadata, composer);
                    Float fParseRating = ThemeFieldParser.INSTANCE.parseRating(new GameSystemPair(libraryGame, null));
                    // The art lambda receives the game through a field after construction; the
                    // store-store fence keeps that write from being reordered after the stores
                    // that hand the lambda to rememberComposableLambda.
                    CoverContentLambda coverContentLambda = new CoverContentLambda(3);
                    coverContentLambda.model = libraryGame;
                    VarHandle.storeStoreFence();
                    // The change int is rebuilt for cardFileCard's own slot layout: the scope's
                    // bits stay in place, the game's slot is dropped, and the size and flag slots
                    // shift down three bits. With i = 1186 this yields 2, 16 and 128, plus the
                    // fixed constant bits.
                    LibraryCardFileCard.cardFileCard(boxScope, cardFileCardSize, zBooleanValue, listFileLabels, str, strPlaySummary, fontScale, fParseRating, ComposableLambdaKt.rememberComposableLambda(1046782997, true, coverContentLambda, composer, 54), composer, ((i >> 3) & 896) | (i & 14) | 100663296 | ((i >> 3) & 112), 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // A stat cell has no file labels, description, summary or rating, so those arguments
            // are an empty list and nulls, and only the stat feeds the art lambda.
            case 1:
                Float fontScale2 = this.fontScale;
                BoxScope boxScope2 = (BoxScope) obj;
                CardFileStat cardFileStat = (CardFileStat) obj2;
                CardFileCardSize cardFileCardSize2 = (CardFileCardSize) obj3;
                boolean zBooleanValue2 = ((Boolean) obj4).booleanValue();
                Composer composer2 = (Composer) obj5;
                int iIntValue2 = ((Integer) obj6).intValue();
                boxScope2.getClass();
                cardFileStat.getClass();
                cardFileCardSize2.getClass();
                if ((iIntValue2 & 6) == 0) {
                    i = iIntValue2 | (composer2.changed(boxScope2) ? 4 : 2);
                } else {
                    i = iIntValue2;
                }
                if ((iIntValue2 & 48) == 0) {
                    i |= composer2.changed(cardFileStat) ? 32 : 16;
                }
                if ((iIntValue2 & 384) == 0) {
                    i |= composer2.changed(cardFileCardSize2) ? 256 : 128;
                }
                if ((iIntValue2 & 3072) == 0) {
                    i |= composer2.changed(zBooleanValue2) ? 2048 : 1024;
                }
                if (composer2.shouldExecute((i & 9363) != 9362, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-816531237, i, -1, "com.example.frontend.library.rememberSystemCardFileContent.<anonymous>.<anonymous> (LibraryCardFileItems.kt:65)");
                    }
                    ContentLambda contentLambda = new ContentLambda(2);
                    contentLambda.content = cardFileStat;
                    VarHandle.storeStoreFence();
                    // Beyond the bits kind 0 uses, the larger constant sets bits in the slots of
                    // the empty list and the two null strings, which are fixed in this branch.
                    LibraryCardFileCard.cardFileCard(boxScope2, cardFileCardSize2, zBooleanValue2, EmptyList.INSTANCE, null, null, fontScale2, null, ComposableLambdaKt.rememberComposableLambda(-1605166347, true, contentLambda, composer2, 54), composer2, (i & 14) | 100887552 | ((i >> 3) & 896) | ((i >> 3) & 112), 64);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 renders a collection entry; only when it is a GameItem
            // are labels, description and rating taken from its game.
            default:
                Float fontScale3 = this.fontScale;
                BoxScope boxScope3 = (BoxScope) obj;
                KeyedTitle keyedTitle = (KeyedTitle) obj2;
                CardFileCardSize cardFileCardSize3 = (CardFileCardSize) obj3;
                boolean zBooleanValue3 = ((Boolean) obj4).booleanValue();
                Composer composer3 = (Composer) obj5;
                int iIntValue3 = ((Integer) obj6).intValue();
                boxScope3.getClass();
                keyedTitle.getClass();
                cardFileCardSize3.getClass();
                if ((iIntValue3 & 6) == 0) {
                    i = iIntValue3 | (composer3.changed(boxScope3) ? 4 : 2);
                } else {
                    i = iIntValue3;
                }
                if ((iIntValue3 & 48) == 0) {
                    i |= composer3.changed(keyedTitle) ? 32 : 16;
                }
                if ((iIntValue3 & 384) == 0) {
                    i |= composer3.changed(cardFileCardSize3) ? 256 : 128;
                }
                if ((iIntValue3 & 3072) == 0) {
                    i |= composer3.changed(zBooleanValue3) ? 2048 : 1024;
                }
                if (composer3.shouldExecute((i & 9363) != 9362, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-762377389, i, -1, "com.example.frontend.library.rememberCollectionCardFileContent.<anonymous>.<anonymous> (LibraryCollectionItems.kt:116)");
                    }
                    // A KeyedTitle that is not a GameItem, or a GameItem whose game is null,
                    // leaves every game-derived value as an empty list or null.
                    GameItem gameItem = keyedTitle instanceof GameItem ? (GameItem) keyedTitle : null;
                    JarnLibraryGame libraryGame2 = gameItem != null ? gameItem.game : null;
                    List<String> listFileLabels2 = libraryGame2 != null ? CardFileItems.fileLabels(libraryGame2) : null;
                    if (listFileLabels2 == null) {
                        listFileLabels2 = EmptyList.INSTANCE;
                    }
                    List<String> list = listFileLabels2;
                    GameMetadata gameMetadata2 = libraryGame2 != null ? libraryGame2.metadata : null;
                    String str2 = gameMetadata2 != null ? gameMetadata2.getDescription() : null;
                    // Here null and blank are tested together and both end as null, so this branch
                    // never passes a blank description.
                    if (str2 == null || StringsKt.isBlank(str2)) {
                        str2 = null;
                    }
                    // Shifting right by three moves the item's slot into slot 0 for the caption
                    // call; for example, a 'changed' item bit 32 arrives as 4.
                    String strCollectionItemCaption = LibraryCollectionItemsKt.collectionItemCaption(keyedTitle, composer3, (i >> 3) & 14);
                    Float fParseRating2 = libraryGame2 != null ? ThemeFieldParser.INSTANCE.parseRating(new GameSystemPair(libraryGame2, null)) : null;
                    ComposeLambda composeLambda = new ComposeLambda(4);
                    composeLambda.captured = keyedTitle;
                    VarHandle.storeStoreFence();
                    // Same slot rebuild as kind 0, with the KeyedTitle's slot dropped.
                    LibraryCardFileCard.cardFileCard(boxScope3, cardFileCardSize3, zBooleanValue3, list, str2, strCollectionItemCaption, fontScale3, fParseRating2, ComposableLambdaKt.rememberComposableLambda(1205663737, true, composeLambda, composer3, 54), composer3, (i & 14) | 100663296 | ((i >> 3) & 112) | ((i >> 3) & 896), 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
