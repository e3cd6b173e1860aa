/*
 * Stand-in for the stark framework's Rx helper: doBackground runs on an io thread, and each value
 * it emits (null included) is handed to accept on the main thread; with an owner, the work is
 * dropped when the owner is destroyed.
 */
package stark.common.basic.utils;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter) throws Throwable;

        void accept(T t);
    }

    public static <T> Disposable create(Callback<T> callback) {
        return Observable.<Optional<T>>create(outer -> callback.doBackground(new NullableEmitter<>(outer)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> callback.accept(value.orElse(null)),
                        error -> Log.e("RxUtil", "background work failed", error));
    }

    /** As create(Callback), and the work is dropped when the owner (a screen) is destroyed. */
    public static <T> void create(LifecycleOwner owner, Callback<T> callback) {
        Disposable disposable = create(callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        });
    }

    /** Rx refuses null values, so each value travels wrapped in an Optional. */
    private static class NullableEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Optional<T>> mOuter;

        NullableEmitter(ObservableEmitter<Optional<T>> outer) {
            mOuter = outer;
        }

        @Override
        public void onNext(T value) {
            mOuter.onNext(Optional.ofNullable(value));
        }

        @Override
        public void onError(Throwable error) {
            mOuter.onError(error);
        }

        @Override
        public void onComplete() {
            mOuter.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            mOuter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            mOuter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return mOuter.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return mOuter.tryOnError(t);
        }
    }
}
