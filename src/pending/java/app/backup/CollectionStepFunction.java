/*
 * Three-argument coroutine step whose kind selects one of three combine transforms. Kind 0 turns a
 * game list and a LibraryVisibility into a VisibleList of records plus a filtered-out count. Kind
 * 1 builds an account state from preferences and credentials through AccountRepository. Kind 2
 * turns RSS items into display entries with sanitized links and formatted dates. invoke makes a
 * fresh instance of the same kind, puts the first two arguments in L$0 and L$1, and runs
 * invokeSuspend at once; no branch suspends.
 */
package app.backup;

import app.accounts.AccountRepository;
import app.feeditems.RssDateStyle;
import app.feeditems.RssListEntry;
import app.ui.compose2.TextUtils2;
import app.feedscreen.RssFeedModel;
import brirevan.helpers.HomeUtils;
import app.launcher.LauncherHelpers;
import app.library.EsdeImporter;
import app.library.LibraryVisibility;
import app.library.VisibleList;
import app.library2.GameEntity;
import app.library3.CredentialsSnapshot;
import app.prefs.PrefsState;
import app.rss.RssItem;
import app.scroll.DateText;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionStepFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object L$0;
    public Object L$1;
    public final int kind;
    public final Object this$0;

    public CollectionStepFunction(int n, Object object, Continuation continuation) {
        super(3, continuation);
        this.kind = n;
        this.this$0 = object;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Continuation continuation = (Continuation) object3;
        switch (this.kind) {
            case 0: {
                // Each kind needs a different owner in this$0: a CollectionRepository, an
                // AccountRepository or an RssFeedModel. A mismatch throws ClassCastException.
                CollectionStepFunction continuation2 = new CollectionStepFunction(0, (CollectionRepository) this.this$0, continuation);
                continuation2.L$0 = (List) object;
                continuation2.L$1 = (LibraryVisibility) object2;
                return continuation2.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CollectionStepFunction continuation0 = new CollectionStepFunction(1, (AccountRepository) this.this$0, continuation);
                continuation0.L$0 = (PrefsState) object;
                continuation0.L$1 = (CredentialsSnapshot) object2;
                return continuation0.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CollectionStepFunction continuation1 = new CollectionStepFunction(2, (RssFeedModel) this.this$0, continuation);
                continuation1.L$0 = (List) object;
                continuation1.L$1 = (RssDateStyle) object2;
                return continuation1.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0: {
                HomeUtils.throwIfFailure(object);
                List list = (List) this.L$0;
                LibraryVisibility libraryVisibility = (LibraryVisibility) this.L$1;

                List list2 = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object entity = it.next();
                    // Entries for which matchesRecord returns true are dropped; the rest keep
                    // their order.
                    if (!EsdeImporter.matchesRecord(libraryVisibility, (GameEntity) entity)) {
                        list2.add(entity);
                    }
                }

                // Deduplicating after the filter leaves one visible entry per (source id, game id)
                // pair.
                List list3 = CollectionRepository.dedupeByKey((CollectionRepository) this.this$0, list2);

                // Presized to the deduplicated list's size.
                java.util.List list4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator it2 = list3.iterator();
                while (it2.hasNext()) {
                    list4.add(LauncherHelpers.toRecord((GameEntity) it2.next()));
                }

                // The second value counts distinct pairs removed by the filter: the deduplicated
                // full list's size minus the deduplicated filtered size. Five games forming four
                // pairs, three of which survive, give 4 - 3 = 1. A pair counts as visible if any
                // of its entries survives.
                List list5 = CollectionRepository.dedupeByKey((CollectionRepository) this.this$0, list);
                return new VisibleList(list4, list5.size() - list3.size());
            }
            case 1: {
                HomeUtils.throwIfFailure(object);
                return ((AccountRepository) this.this$0).buildAccountState((PrefsState) this.L$0, (CredentialsSnapshot) this.L$1);
            }
            default: {
                HomeUtils.throwIfFailure(object);
                // The second argument supplies the day-first and 24-hour flags that every date in
                // this batch uses.
                Iterable iterable = (List) this.L$0;
                RssDateStyle rssDateStyle = (RssDateStyle) this.L$1;
                java.util.List list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    RssItem item = (RssItem) it.next();

                    String id = item.getId();
                    String feedUrl = item.getFeedUrl();
                    String title = item.getTitle();
                    // The link and the three media URLs go through sanitizeUrl and are stored even
                    // when null.
                    String link = TextUtils2.sanitizeUrl(item.getLink());
                    String description = item.getDescription();
                    String date = DateText.format(item.publishedAt, rssDateStyle.dayFirst, rssDateStyle.use24Hour);
                    String imageUrl = TextUtils2.sanitizeUrl(item.getImageUrl());
                    String videoUrl = TextUtils2.sanitizeUrl(item.getVideoUrl());
                    String audioUrl = TextUtils2.sanitizeUrl(item.getAudioUrl());

                    // Id, feed URL, title, description and formatted date must be non-null; a null
                    // value throws NullPointerException and aborts the whole list.
                    id.getClass();
                    feedUrl.getClass();
                    title.getClass();
                    description.getClass();
                    date.getClass();

                    RssListEntry entry = new RssListEntry();
                    entry.id = id;
                    entry.feedUrl = feedUrl;
                    entry.title = title;
                    entry.link = link;
                    entry.description = description;
                    entry.date = date;
                    entry.imageUrl = imageUrl;
                    entry.videoUrl = videoUrl;
                    entry.audioUrl = audioUrl;
                    // Orders the field writes before the entry is added to the returned list.
                    VarHandle.storeStoreFence();
                    list2.add(entry);
                }
                return list2;
            }
        }
    }
}
