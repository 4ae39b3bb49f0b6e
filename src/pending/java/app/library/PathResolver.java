/*
 * Builds the artwork paths for one game from a lookup that maps an artwork kind to an ArtSlot or
 * null, in two modes chosen by kind. Kind 0 fills a ShelfArt with top and bottom images from the
 * game's per-position choices and takes a fallback from the Top position's Default choice. Any
 * other kind fills a BackgroundArt with a preferred image and a Fanart-or-Screenshot fallback.
 * choices must be set before invoke is called.
 */
package app.library;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class PathResolver implements Function2 {
    public final int kind;
    /**
     * Per-game art choices, read on every call for each position.
     */
    public GameArtChoices choices;

    public PathResolver(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                LibraryGame game = (LibraryGame) p1;
                Function1 lookup = (Function1) p2;
                GameArtChoices choices = this.choices;
                ComposeItemHolder top = ComposeItemHolder.Top;
                String systemId = game.getSystemId();
                String path = game.path;
                // Each position uses the order that typesByPosition gives for the chosen option,
                // so Marquee reaches the top image only when the choice itself names it.
                String topArt = ArtworkResolver.access$resolveArtworkPath(lookup, top, choices.choiceFor(top, systemId, path));
                ComposeItemHolder bottom = ComposeItemHolder.Bottom;
                String bottomArt = ArtworkResolver.access$resolveArtworkPath(lookup, bottom, choices.choiceFor(bottom, systemId, path));
                // The fallback ignores the game's own choices.
                String defaultArt = ArtworkResolver.access$resolveArtworkPath(lookup, top, AppDrawerFabContentLambda.Default);
                ShelfArt art = new ShelfArt();
                art.top = topArt;
                art.bottom = bottomArt;
                art.fallback = defaultArt;
                VarHandle.storeStoreFence();
                return art;
            }
            default: {
                LibraryGame game = (LibraryGame) p1;
                Function1 lookup = (Function1) p2;
                GameArtChoices choices = this.choices;
                AppDrawerFabContentLambda choice = choices.choiceFor(ComposeItemHolder.Bottom, game.getSystemId(), game.path);
                // The chosen kind first, then the general order
                Iterator iterator = CollectionsKt.toList(CollectionsKt.toMutableSet(CollectionsKt.plus(CollectionsKt.listOfNotNull(choice.artKind), ArtworkSlots.primaryTypes))).iterator();
                // Example: a choice naming Cover gives Cover, Fanart, Screenshot, Titlescreen,
                // Miximage, while a choice naming Fanart leaves the primary order unchanged.
                Object found = null;
                while (iterator.hasNext()) {
                    found = lookup.invoke(iterator.next());
                    if (found != null) break;
                }
                String image = found != null ? ((ArtSlot) found).path : null;
                // The fallback search runs on its own and may return the same path as image.
                Iterator fallbackIterator = ArtworkSlots.fallbackTypes.iterator();
                Object fallbackFound = null;
                while (fallbackIterator.hasNext()) {
                    fallbackFound = lookup.invoke(fallbackIterator.next());
                    if (fallbackFound != null) break;
                }
                String fallbackImage = fallbackFound != null ? ((ArtSlot) fallbackFound).path : null;
                BackgroundArt art = new BackgroundArt();
                art.image = image;
                art.fallbackImage = fallbackImage;
                VarHandle.storeStoreFence();
                return art;
            }
        }

    }
}
