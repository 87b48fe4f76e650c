package net.prironia.anekdot.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the interactors: the work runs on an io thread and its results arrive on the main
 * thread; dispose() drops every subscription made through execute.
 */
public abstract class UseCase<T, Params> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    abstract Observable<T> buildUseCaseObservable(Params params);

    public void execute(DisposableObserver<T> observer, Params params) {
        // Work subscribes on an io thread and callbacks move to the main thread, so observers may
        // touch views.
        final Observable<T> observable = buildUseCaseObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        disposables.add(observable.subscribeWith(observer));
    }

    public void dispose() {
        if (!disposables.isDisposed()) {
            // A disposed CompositeDisposable disposes anything added later at once, so execute
            // after dispose delivers nothing.
            disposables.dispose();
        }
    }
}
