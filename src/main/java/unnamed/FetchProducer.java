/*
 * Contract for a network fetcher in the Fresco image pipeline. createFetchState builds per-request
 * state from the consumer and context, and fetch reports its outcome through FetchCallback. The
 * remaining methods take that same state for completion, extra logging data and propagation
 * decisions.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nullable;

public interface FetchProducer<FETCH_STATE extends FetchState> {
   @Nullable
   Map<String, String> getExtraMap(FETCH_STATE fetchState, int byteSize);

   void fetch(FETCH_STATE fetchState, FetchProducer.FetchCallback callback);

   FETCH_STATE createFetchState(Consumer<EncodedImage> consumer, ProducerContext context);

   void onFetchCompletion(FETCH_STATE fetchState, int byteSize);

   boolean shouldPropagate(FETCH_STATE fetchState);

   public interface FetchCallback {
      void onResponse(InputStream response, int responseLength) throws IOException;

      void onFailure(Throwable throwable);

      void onCancellation();
   }
}
