package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Gathers every upstream item into one collection from collectionSupplier and emits that
 * collection once, on completion.
 */
public final class ObservableCollect<T, U extends Collection<? super T>> extends ab0<T, U> {
   public final Callable<U> collectionSupplier;

   public ObservableCollect(d90<T> source, Callable<U> collectionSupplier) {
      super(source);
      this.collectionSupplier = collectionSupplier;
   }

   @Override
   public void S(f90<? super U> t) {
      Collection collection;
      // The supplier runs once per subscription, so each subscriber fills its own collection. Any
      // Throwable from the supplier or the check goes to t, and the source is then not subscribed.
      try {
         Object o = this.collectionSupplier.call();
         ha0.e(o, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
         collection = (Collection)o;
      } catch (Throwable e) {
         u90.b(e);
         da0.error(e, t);
         return;
      }

      this.b.e(new CollectObserver<>(t, collection));
   }

   public static final class CollectObserver<T, U extends Collection<? super T>> implements f90<T>, q90 {
      public U collection;
      public final f90<? super U> downstream;
      public q90 upstream;

      public CollectObserver(f90<? super U> actual, U collection) {
         this.downstream = actual;
         this.collection = collection;
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public void b() {
         // The field is cleared before emitting, so the observer drops its reference once it has
         // ended. The value is sent before completion.
         U value = this.collection;
         this.collection = null;
         this.downstream.d(value);
         this.downstream.b();
      }

      @Override
      public void a(Throwable t) {
         this.collection = null;
         this.downstream.a(t);
      }

      @Override
      public void d(T t) {
         this.collection.add(t);
      }

      @Override
      public void c(q90 d) {
         // Only an accepted upstream is stored, and then downstream receives this observer as its
         // handle.
         if (ca0.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.c(this);
         }

      }
   }
}
