/*
 * An operator that gathers every item from a source into one collection and emits that collection
 * once when the source completes. subscribeActual gets a new collection from the supplier for each
 * subscriber. If the supplier throws or returns null, the subscriber gets an error and the source
 * is never subscribed. Otherwise a CollectObserver sits between the source and the subscriber: it
 * adds items as they arrive and passes disposal upstream.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

public final class ObservableCollect<T, U extends Collection<? super T>> extends Observable<U> {
   public final ObservableSource<T> source;
   public final Callable<U> collectionSupplier;

   public ObservableCollect(ObservableSource<T> source, Callable<U> collectionSupplier) {
      this.source = source;
      this.collectionSupplier = collectionSupplier;
   }

   @Override
   public void subscribeActual(Observer<? super U> t) {
      Collection collection;
      try {
         // Asked once per subscription, so separate subscribers never share one collection.
         Object o = this.collectionSupplier.call();
         ObjectHelper.requireNonNull(o, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
         collection = (Collection)o;
      } catch (Throwable e) {
         Exceptions.throwIfFatal(e);
         // Gives the subscriber an empty disposable through onSubscribe, then the error, so it
         // still sees the usual call order.
         EmptyDisposable.error(e, t);
         return;
      }

      this.source.subscribe(new CollectObserver(t, collection));
   }

   /**
    * Bridges the source to one subscriber, holding the growing collection until the stream ends.
    */
   public static final class CollectObserver<T, U extends Collection<? super T>> implements Observer<T>, Disposable {
      public U collection;
      public final Observer<? super U> downstream;
      public Disposable upstream;

      public CollectObserver(Observer<? super U> actual, U collection) {
         this.downstream = actual;
         this.collection = collection;
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onComplete() {
         U value = this.collection;
         // The field is cleared before emitting, so the observer no longer holds the finished
         // collection once the subscriber owns it.
         this.collection = null;
         this.downstream.onNext(value);
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable t) {
         // Items collected so far are discarded; an errored stream emits no partial collection.
         this.collection = null;
         this.downstream.onError(t);
      }

      @Override
      public void onNext(T t) {
         this.collection.add(t);
      }

      @Override
      public void onSubscribe(Disposable d) {
         // validate rejects a second upstream, disposing it, so only the first subscription is
         // kept.
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // The subscriber gets this observer as its handle, so its dispose reaches the source
            // through upstream.
            this.downstream.onSubscribe(this);
         }

      }
   }
}
