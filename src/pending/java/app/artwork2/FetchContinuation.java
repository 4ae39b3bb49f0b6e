/*
 * Continuation for ArtworkRepository.fetchCandidates, with fields for a game, a scrape request,
 * two strings, a map, a list and the resume outcome. Resuming records the outcome, sets label's
 * sign bit and calls fetchCandidates again with four null arguments and this object.
 */
package app.artwork2;

import app.prefs.GameInfo;
import app.scraper.ScrapeRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
   public GameInfo gameInfo;
   public ScrapeRequest scrapeRequest;
   public String firstText;
   public Map values;
   public List items;
   public String secondText;
   public Object result;
   public int label;
   public final ArtworkRepository repository;

   public FetchContinuation(ArtworkRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ArtworkRepository.fetchCandidates(this.repository, null, null, null, null, this);
   }
}
