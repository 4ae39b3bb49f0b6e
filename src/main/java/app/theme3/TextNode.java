package app.theme3;

/** One piece of a theme text layer: plain text, or a count or playtime that is formatted when shown. */
public interface TextNode {
}
