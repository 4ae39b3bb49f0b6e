package app.theme5;

/** What parsing a theme gives: the decoded spec, or why it was rejected (invalid, or too new). */
public interface DecodeResult {
}
