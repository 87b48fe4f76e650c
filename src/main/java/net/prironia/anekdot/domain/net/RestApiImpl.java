/*
 * Fetches one day's anecdotes over HTTP and emits them as a single list. Nothing happens until
 * subscription. Then the request runs synchronously on the subscribing thread, a successful
 * response is parsed by AnecdoteXmlMapper, and the stream emits one list and completes. A null
 * response, an unsuccessful status or any thrown exception, parsing included, ends the stream with
 * a NetworkConnectionException instead.
 */
package net.prironia.anekdot.domain.net;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import net.prironia.anekdot.domain.exception.NetworkConnectionException;
import net.prironia.anekdot.entity.Anecdote;

import okhttp3.Response;

/**
 * RestApi over ApiConnection: requests the feed of one day and maps it with AnecdoteXmlMapper.
 * The base URL can be replaced through the "anekdot.api.url" system property.
 */
public class RestApiImpl implements RestApi {

    public static final String API_URL_PROPERTY = "anekdot.api.url";

    private final Context context;
    private final AnecdoteXmlMapper anecdoteXmlMapper;

    public RestApiImpl(Context context, AnecdoteXmlMapper anecdoteXmlMapper) {
        this.context = context;
        this.anecdoteXmlMapper = anecdoteXmlMapper;
    }

    @Override
    public Observable<List<Anecdote>> anecdoteByDate(final String anecdotesDate) {
        return Observable.create(new ObservableOnSubscribe<List<Anecdote>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Anecdote>> emitter) throws Exception {
                try {
                    // The system property, when set, replaces API_BASE_URL. The date is appended
                    // directly with no separator, so the base must already end where the date
                    // should start.
                    String url = System.getProperty(API_URL_PROPERTY, API_BASE_URL) + anecdotesDate;
                    Response response = new ApiConnection(url).requestSyncCall();
                    if (response == null) {
                        emitter.onError(new NetworkConnectionException());
                    } else if (!response.isSuccessful()) {
                        // This error carries the HTTP status code, unlike the null-response case.
                        emitter.onError(new NetworkConnectionException(response.code()));
                    } else {
                        emitter.onNext(anecdoteXmlMapper.transformAnecdote(response));
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    // Any exception, whether from the connection or from parsing, is wrapped, so
                    // subscribers see only NetworkConnectionException.
                    emitter.onError(new NetworkConnectionException(e));
                }
            }
        });
    }
}
