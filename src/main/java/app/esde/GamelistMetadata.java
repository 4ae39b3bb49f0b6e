/*
 * Mutable holder of one game entry's fields; the boxed Float, Boolean, Integer and Long fields can
 * be null, so absence stays distinct from zero or false.
 */
package app.esde;

/**
 * Fields read for a single `<game>` entry.
 */
public final class GamelistMetadata {

   public String relativePath;
   public String name;
   public String description;
   public String developer;
   public String publisher;
   public String releaseDate;
   public String genre;
   public String players;
   public Float rating;
   public Boolean favorite;
   public Integer playCount;
   public Long lastPlayedEpochMillis;
   public Integer playTimeMinutes;
}
