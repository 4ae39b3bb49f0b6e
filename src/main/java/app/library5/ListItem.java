package app.library5;

/**
 * An item of the library's lists; a system is one.
 */
public interface ListItem {
}
