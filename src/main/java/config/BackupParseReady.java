/*
 * Successful backup-parse result that carries the parsed config but never prints it.
 */
package config;

public final class BackupParseReady implements BackupParse {

   public BrirevanConfig state;

   public String toString() {
      return "BackupParse.Ready(redacted)";
   }
}
