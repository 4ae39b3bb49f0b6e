/*
 * Validates and collects the text of a metadata edit form on submit, then hands the result to a
 * callback. invoke trims every text state. A non-blank scale that is not a number in [0, 1] sets
 * scaleError and returns early. Otherwise invoke fills a new UserMetadataOverride and passes it to
 * onSubmit. The caller must set all fourteen fields before invoke runs, and each text state must
 * hold a non-null String.
 */
package app.ui.search;

import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;

import app.metadata.UserMetadataOverride;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ConfigFormSubmitAction implements Function0 {
    /**
     * Receives the finished override; it is not called when the scale is rejected.
     */
    public Function1 onSubmit;
    public MutableState scaleText;
    /**
     * Holds a Boolean; invoke only ever writes true to it, so a later successful submit leaves the
     * flag as it was.
     */
    public MutableState scaleError;
    public MutableState titleText;
    public MutableState artistText;
    public MutableState genreText;
    public MutableState yearText;
    public MutableState ratingText;
    public MutableState publisherText;
    public MutableState tagsText;
    public MutableState noteText;
    public MutableState languageText;
    public MutableState sourceText;
    public MutableState urlText;

    @Override
    public final Object invoke() {
        String scale = StringsKt.trim((String) scaleText.getValue()).toString();
        // Blank or whitespace-only scale text becomes null here, so the rating ends up null
        // instead of failing to parse.
        if (scale.length() <= 0) {
            scale = null;
        }
        Float parsedScale;
        if (scale != null) {
            parsedScale = StringsKt.toFloatOrNull(scale);
        } else {
            parsedScale = null;
        }
        // A non-blank scale must be a number within [0, 1]
        if (StringsKt.trim((String) scaleText.getValue()).toString().length() > 0) {
            if (parsedScale == null) {
                scaleError.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            float floatValue = parsedScale;
            // Written as negated comparisons so that NaN, which fails both, is rejected along with
            // values such as 1.5 or -0.1; 0, 0.5 and 1 pass.
            if (!(0.0f <= floatValue) || !(floatValue <= 1.0f)) {
                scaleError.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        // Blank text fields are stored as null
        String title = StringsKt.trim((String) titleText.getValue()).toString();
        String nonBlank = title.length() <= 0 ? null : title;
        String artist = StringsKt.trim((String) artistText.getValue()).toString();
        String nonBlank2 = artist.length() <= 0 ? null : artist;
        String genre = StringsKt.trim((String) genreText.getValue()).toString();
        String nonBlank3 = genre.length() <= 0 ? null : genre;
        String year = StringsKt.trim((String) yearText.getValue()).toString();
        String nonBlank4 = year.length() <= 0 ? null : year;
        String rating = StringsKt.trim((String) ratingText.getValue()).toString();
        String nonBlank5 = rating.length() <= 0 ? null : rating;
        String publisher = StringsKt.trim((String) publisherText.getValue()).toString();
        String nonBlank6 = publisher.length() <= 0 ? null : publisher;
        String tags = StringsKt.trim((String) tagsText.getValue()).toString();
        String nonBlank7 = tags.length() <= 0 ? null : tags;
        // These four values are trimmed too, and blank ones are stored as null when they are set
        // below.
        String note = StringsKt.trim((String) noteText.getValue()).toString();
        String language = StringsKt.trim((String) languageText.getValue()).toString();
        String source = StringsKt.trim((String) sourceText.getValue()).toString();
        String url = StringsKt.trim((String) urlText.getValue()).toString();
        UserMetadataOverride userMetadataOverride = new UserMetadataOverride();
        // Values go to setters by position: title text becomes the display name, artist the
        // description, genre the developer, year the publisher, rating the genre, publisher the
        // players, tags the release date and the parsed scale the rating.
        userMetadataOverride.setDisplayName(nonBlank);
        userMetadataOverride.setDescription(nonBlank2);
        userMetadataOverride.setDeveloper(nonBlank3);
        userMetadataOverride.setPublisher(nonBlank4);
        userMetadataOverride.setGenre(nonBlank5);
        userMetadataOverride.setPlayers(nonBlank6);
        userMetadataOverride.setReleaseDate(nonBlank7);
        userMetadataOverride.setRating(parsedScale);
        userMetadataOverride.setArtworkPath(note.length() <= 0 ? null : note);
        userMetadataOverride.setScreenshotPath(language.length() <= 0 ? null : language);
        userMetadataOverride.setFanartPath(source.length() <= 0 ? null : source);
        userMetadataOverride.setMarqueeImagePath(url.length() <= 0 ? null : url);
        // Orders the setter stores before the callback's later stores, so if onSubmit publishes
        // the object to another thread its fields are seen filled in.
        VarHandle.storeStoreFence();
        onSubmit.invoke(userMetadataOverride);
        return Unit.INSTANCE;
    }
}
