/*
 * Merges now-playing info with a label, a detail text and a progress value into one RssPlayback.
 * Each call to invoke creates its own mapper instance, copies in the four values and runs the body
 * at once without suspending.
 */
package app.actions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.launcher4.NowPlayingInfo;
import app.ui.compose2.RssPlayback;
import app.ui.compose2.TextUtils2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import brirevan.helpers.HomeUtils;
import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function5;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlaybackInfoMapper extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
   public NowPlayingInfo nowPlaying;
   public String label;
   public String detail;
   public float progress;

   /**
    * Arity 5 matches the five arguments invoke receives, the last of which is the continuation.
    */
   public PlaybackInfoMapper(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Object invoke(Object nowPlaying, Object label, Object detail, Object progress, Object completion) {
      NowPlayingInfo info = (NowPlayingInfo)nowPlaying;
      String labelText = (String)label;
      String detailText = (String)detail;
      float progressValue = ((Number)progress).floatValue();
      Continuation continuation = (Continuation)completion;
      PlaybackInfoMapper mapper = new PlaybackInfoMapper(5, continuation);
      mapper.nowPlaying = info;
      mapper.label = labelText;
      mapper.detail = detailText;
      mapper.progress = progressValue;
      return mapper.invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      NowPlayingInfo info = this.nowPlaying;
      String label = this.label;
      String detail = this.detail;
      float progress = this.progress;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before any mapping happens.
      HomeUtils.throwIfFailure(result);
      String imageUrl = null;
      // A null now-playing value gives a null result, even when label, detail and progress are
      // set.
      if (info != null) {
         String title = info.getTitle();
         String artist = info.getArtist();
         String rawImageUrl = info.getImageUrl();
         // A null image URL stays null. Otherwise the URL is sanitized, so a value that sanitizes
         // to "" also ends up with no image.
         if (rawImageUrl != null) {
            String sanitized = TextUtils2.sanitizeUrl(rawImageUrl);
            // An empty URL counts as no image.
            if (sanitized.length() > 0) {
               imageUrl = sanitized;
            }
         }

         boolean isPlaying = info.isPlaying();
         boolean isBuffering = info.isBuffering();
         boolean isSystemMedia = info.isSystemMedia();
         RssPlayback playback = new RssPlayback();
         playback.setTitle(title);
         playback.setArtist(artist);
         playback.setImageUrl(imageUrl);
         playback.setPlaying(isPlaying);
         playback.setBuffering(isBuffering);
         playback.setSystemMedia(isSystemMedia);
         // Label, detail and progress are copied as given; progress is not clamped to any range.
         playback.label = label;
         playback.detail = detail;
         playback.progress = progress;
         // Publishes the assigned fields before the object escapes.
         VarHandle.storeStoreFence();
         return playback;
      } else {
         return null;
      }
   }
}
