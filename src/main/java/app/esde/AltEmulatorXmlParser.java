/*
 * Turns the text of a gamelist file into a GamelistAltEmulators: one optional label read from a
 * label element inside alternativeEmulator, and an ordered map from each game's normalised path to
 * its altemulator text. parse wraps the content in a synthetic root element and walks it with an
 * Android pull parser. It tracks whether it is inside a game or the alternativeEmulator block and
 * collects the text between tags, with all state local to one call. joinPath separately forms a
 * system-prefixed key from a library GameEntity.
 */
package app.esde;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Minimal gamelist.xml parser for EmulationStation-style alternative emulator metadata.
 * We only care about system-level labels and per-game alt emulator labels.
 */
public abstract class AltEmulatorXmlParser {
    /**
     * Matches an XML declaration at the very start after optional whitespace; only that leading
     * one can be removed, because ^ anchors at input start without the multiline flag.
     */
    public static final Regex xmlDeclarationPattern;

    static {
        xmlDeclarationPattern = new Regex("^\\s*<\\?xml[^>]*\\?>");
    }

    /**
     * Prefers the absolute path and falls back to the relative one, e.g. systemId snes, no
     * absolute path and relativePath a.sfc give snes/a.sfc; nothing is stripped here, unlike parse
     * keys, and two null paths end the key in /null.
     */
    public static final String joinPath(app.library2.GameEntity game) {
        String base = game.getSystemId();
        String relative;
        if (game.getAbsolutePath() != null) {
            relative = game.getAbsolutePath();
        } else {
            relative = game.getRelativePath();
        }
        return base + "/" + relative;
    }

    public static final GamelistAltEmulators parse(String content) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // Java's \s does not match U+FEFF, so a leading byte-order mark left in place would stop
        // the declaration pattern from matching.
        String stripped = StringsKt.removePrefix(content, "\uFEFF");
        // The synthetic root lets several top-level elements, such as an alternativeEmulator block
        // beside a gameList, parse as one document; the declaration must go first because it may
        // not follow the root start tag.
        String raw = "<root>" + xmlDeclarationPattern.replace(stripped, "") + "</root>";
        parser.setInput(new StringReader(raw));
        // Insertion-ordered; a path repeated in a later game replaces the earlier label but keeps
        // its first position.
        LinkedHashMap gameLabels = new LinkedHashMap<>();
        String systemLabel = null;
        String currentGamePath = null;
        String currentAltEmulator = null;
        // Holds only text seen since the last start or end tag, so for a path element containing
        // ./a.sfc it holds exactly ./a.sfc when the end tag arrives.
        StringBuilder textBuilder = new StringBuilder();
        boolean inGame = false;
        boolean inAltEmulator = false;

        int eventType = parser.getEventType();
        // 1 = end of document, 2 = start tag, 3 = end tag, 4 = text
        while (eventType != 1) {
            switch (eventType) {
                case 2:
                    textBuilder.setLength(0);
                    String tagName = parser.getName();
                    // Locale.ROOT keeps matching case-insensitive and independent of the device
                    // locale, so alternativeEmulator and altEmulator both reach their lower-case
                    // cases.
                    tagName = tagName.toLowerCase(Locale.ROOT);
                    // The hash only narrows the candidates; each case still checks equals, so a
                    // different tag sharing a hash does nothing.
                    switch (tagName.hashCode()) {
                        case -837689918:
                            if (tagName.equals("alternativeemulator")) {
                                inAltEmulator = true;
                            }
                            break;
                        case 3165170:
                            if (tagName.equals("game")) {
                                // Clearing both values at each game start stops a previous game's
                                // path or label being paired with this one.
                                inGame = true;
                                currentGamePath = null;
                                currentAltEmulator = null;
                            }
                            break;
                    }
                    break;
                case 3:
                    String text = StringsKt.trim(textBuilder.toString()).toString();
                    String tagName2 = parser.getName();
                    tagName2 = tagName2.toLowerCase(Locale.ROOT);
                    switch (tagName2.hashCode()) {
                        case -837689918:
                            if (tagName2.equals("alternativeemulator")) {
                                inAltEmulator = false;
                            }
                            break;
                        case -129338434:
                            // A blank altemulator, or one outside a game, leaves any earlier value
                            // for the current game unchanged.
                            if (tagName2.equals("altemulator") && inGame && text.length() > 0) {
                                currentAltEmulator = text;
                            }
                            break;
                        case 102727412:
                            // Labels outside the alternativeEmulator block are ignored; if several
                            // qualify, the last non-empty one wins.
                            if (tagName2.equals("label") && inAltEmulator && text.length() > 0) {
                                systemLabel = text;
                            }
                            break;
                        case 3165170:
                            if (tagName2.equals("game")) {
                                String key = null;
                                if (currentGamePath != null) {
                                    // The text is already trimmed; ./ goes first, then one leading
                                    // slash, then whitespace again, so ./a.sfc and /a.sfc both
                                    // become a.sfc.
                                    key = StringsKt.trim(StringsKt.removePrefix(StringsKt.removePrefix(currentGamePath, "./"), "/"))
                                            .toString();
                                }
                                // A game is recorded only with a non-empty key and an alternative
                                // emulator; a game missing either adds nothing.
                                if (key != null && key.length() != 0 && currentAltEmulator != null) {
                                    gameLabels.put(key, currentAltEmulator);
                                }
                                inGame = false;
                            }
                            break;
                        case 3433509:
                            if (tagName2.equals("path") && inGame) {
                                currentGamePath = text;
                            }
                            break;
                    }
                    // Cleared again so text after this end tag is not carried into the enclosing
                    // element's end tag.
                    textBuilder.setLength(0);
                    break;
                case 4:
                    textBuilder.append(parser.getText());
                    break;
            }
            // Malformed input makes next throw XmlPullParserException, which leaves parse with no
            // partial result.
            eventType = parser.next();
        }
        // systemLabel stays null when no qualifying label was found, and the map may be empty.
        GamelistAltEmulators result = new GamelistAltEmulators(systemLabel, gameLabels);
        // The fence orders the stores that built result before any later store that publishes it.
        VarHandle.storeStoreFence();
        return result;
    }
}
