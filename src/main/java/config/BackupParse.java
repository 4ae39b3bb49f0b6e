package config;

/** What reading a backup file gives: the config it holds (BackupParseReady) or why it was rejected. */
public interface BackupParse {
}
