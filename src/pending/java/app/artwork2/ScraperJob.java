/*
 * One suspend lambda class serves four jobs chosen by kind: reading a game's user metadata
 * override file (1), fetching a URL as text with an ArtworkType's HTTP client (0) or an
 * HttpSource's (2), and snapping an AnimatedValueScope to a value (any other kind). create copies
 * the captured pair into a fresh instance, and invoke runs that copy at once. invokeSuspend has no
 * suspension point; it does the work synchronously and returns the result, or rethrows any failure
 * unchecked.
 */
package app.artwork2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.util.Log;

import app.animation3.AnimatedValueScope;
import kotlin.io.CloseableKt;
import app.library3.HttpSource;
import app.metadata.UserMetadataOverride;
import app.metadata.UserMetadataStore;
import app.prefs.GameInfo;
import app.pritenex.PriteNexViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.serialization.DeserializationStrategy;

import java.io.File;
import java.io.IOException;

import brirevan.helpers.HomeUtils;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.Result;
import kotlin.Unit;

import okhttp3.Call;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class ScraperJob extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend. create turns every value other than 0,
     * 1 and 2 into 3.
     */
    public final int kind;
    /**
     * The captured inputs, typed by kind: a view model and a game for 1, a URL and an ArtworkType
     * for 0, a URL and an HttpSource for 2, and a scope and a target value otherwise.
     */
    public final Object first;
    public final Object second;

    public ScraperJob(Object first, Object second, Continuation completion, int kind) {
        super(1, completion);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The casts check the captured pair against kind, so a mismatched pair fails here with
        // ClassCastException.
        return switch (kind) {
            case 1 -> {
                yield new ScraperJob((PriteNexViewModel) first, (GameInfo) second, continuation, 1);
            }
            case 0 -> {
                yield new ScraperJob((String) first, (ArtworkType) second, continuation, 0);
            }
            case 2 -> {
                yield new ScraperJob((String) first, (HttpSource) second, continuation, 2);
            }
            default -> {
                yield new ScraperJob((AnimatedValueScope) first, second, continuation, 3);
            }
        };
    }

    @Override
    public final Object invoke(Object continuation) {
        return switch (this.kind) {
            case 1 -> ((ScraperJob) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 0 -> ((ScraperJob) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((ScraperJob) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default -> {
                ScraperJob job = (ScraperJob) this.create((Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                yield unit;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object result;
            Object second = this.second;
            Object first = this.first;

            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            HomeUtils.throwIfFailure(obj);

            switch (this.kind) {
                case 1: {
                    PriteNexViewModel viewModel = (PriteNexViewModel) first;
                    GameInfo gameInfo = (GameInfo) second;
                    viewModel.getClass();
                    // The override is keyed by the ROM file name without its extension:
                    // "/roms/snes/Mario World.sfc" gives "Mario World". A blank name skips the
                    // lookup and leaves the result null.
                    String baseName = FilesKt.getNameWithoutExtension(new File(gameInfo.getPath()));
                    result = null;
                    if (!StringsKt.isBlank(baseName)) {
                        Json json = UserMetadataStore.json;
                        // The override file's location comes from the repository base path, the
                        // game's system name and that base name.
                        String basePath = viewModel.repository.basePath();
                        String systemName = gameInfo.getSystemName();
                        systemName.getClass();
                        File overrideFile = UserMetadataStore.getOverrideFile(basePath, systemName, baseName);
                        // A missing path or a directory leaves the result null.
                        if (overrideFile.exists() && overrideFile.isFile()) {
                            Object parsed;
                            // Read and decode errors are caught and turned into a failure value,
                            // so a corrupt or unreadable override file is logged rather than
                            // thrown.
                            try {
                                Json codec = UserMetadataStore.json;
                                String text = FilesKt.readText(overrideFile, Charsets.UTF_8);
                                codec.getClass();
                                parsed = (UserMetadataOverride) codec.decodeFromString((DeserializationStrategy) UserMetadataOverride.Companion.serializer(), text);
                            } catch (Throwable error) {
                                parsed = HomeUtils.wrapFailure(error);
                            }

                            // Non-null only when the read or decode threw. A decoded override
                            // passes through without logging.
                            Throwable failure = Result.exceptionOrNull_impl(parsed);
                            if (failure != null) {
                                Log.w("UserMetadataOverride", "Failed to parse override " + overrideFile.getAbsolutePath(), failure);
                            }

                            // A value of type Result.Failure is dropped, leaving the result null.
                            if (!(parsed instanceof Result.Failure)) {
                                result = parsed;
                            }

                            result = (UserMetadataOverride) result;
                        }
                    }
                    break;
                }
                case 0: {
                    Request.Builder builder = new Request.Builder();
                    builder.url((String) first);
                    Request request = builder.build();
                    OkHttpClient client = ((ArtworkType) second).httpClient;
                    client.getClass();
                    // execute blocks the calling thread until the response arrives. Network errors
                    // propagate as IOException.
                    Response response = client.newCall(request).execute();
                    String body;

                    try {
                        // Any status outside 200 to 299 fails: a 404 throws IOException "HTTP
                        // 404". A null body throws IOException "Empty body".
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }

                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw new IOException("Empty body");
                        }

                        // string() reads the whole body into memory and decodes it with the
                        // Content-Type charset, or UTF-8 when none is given.
                        body = responseBody.string();
                    } catch (Throwable error) {
                        // On any failure, closeFinally closes the response with the error attached
                        // and the same error is rethrown.
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(response, error);
                        }
                    }

                    // The success path closes the response here, because the catch block closes it
                    // only on failure.
                    response.close();
                    result = body;
                    break;
                }
                // Same request flow as kind 0, except that the client comes from an HttpSource.
                case 2: {
                    Request.Builder builder = new Request.Builder();
                    builder.url((String) first);
                    Request request = builder.build();
                    OkHttpClient client = ((HttpSource) second).httpClient;
                    client.getClass();
                    Response response = client.newCall(request).execute();
                    String body;

                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }

                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw new IOException("Empty body");
                        }

                        body = responseBody.string();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(response, error);
                        }
                    }

                    response.close();
                    result = body;
                    break;
                }
                default: {
                    // Stops any running animation first, then writes the coerced value both as the
                    // current animation value and as the target, so both states hold the same
                    // value.
                    AnimatedValueScope scope = (AnimatedValueScope) first;
                    AnimatedValueScope.stopAnimation(scope);
                    Object value = AnimatedValueScope.coerceValue(scope, second);
                    scope.animationState.valueState.setValue(value);
                    scope.targetState.setValue(value);
                    result = Unit.INSTANCE;
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException escape unwrapped, even though invokeSuspend
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
