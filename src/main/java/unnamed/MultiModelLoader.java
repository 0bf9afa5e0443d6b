/*
 * Lets Glide try several model loaders for one model, one after another. buildLoadData takes a
 * fetcher from each loader that handles the model and wraps them in a MultiFetcher. MultiFetcher
 * starts the first fetcher and, on a null result or a failure, moves on to the next one, storing
 * each failure in a pooled list. The callback hears of failure only after the last fetcher fails,
 * through a GlideException that holds a copy of every stored failure. cleanup returns the list to
 * the pool.
 */
package unnamed;

import androidx.core.util.Pools.Pool;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link ModelLoader} that delegates to multiple model loaders.
 *
 * @param <Model> The type of the model to load data for.
 * @param <Data>  the type of data that can be loaded by the ModelLoaders.
 */

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final Pool<List<Throwable>> listPool;
    public final List<ModelLoader<Model, Data>> loaders;

    public MultiModelLoader(List<ModelLoader<Model, Data>> loaders, Pool<List<Throwable>> listPool) {
        this.loaders = loaders;
        this.listPool = listPool;
    }

    @Override
    public LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        // The key ends up as the source key of the last loader that produced load data. For
        // loaders A and B that both handle the model, B's key is used even though A's fetcher runs
        // first.
        Key key = null;
        int size = loaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> modelLoader = loaders.get(i);
            if (modelLoader.handles(model)) {
                LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    key = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // Null when no loader handles the model or every loader returned null; this tells Glide
        // the model cannot be loaded here.
        return !fetchers.isEmpty()
                ? new LoadData<>(key, new MultiFetcher<>(fetchers, listPool)) : null;
    }

    @Override
    public boolean handles(Model model) {
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(loaders.toArray()) + '}';
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pool<List<Throwable>> exceptionPool;

        public Priority priority;
        public DataCallback<? super Data> callback;
        public List<Throwable> exceptions;
        /**
         * Index of the fetcher now running. It only moves forward, from 0 up to fetchers.size() -
         * 1.
         */
        public int currentIndex;

        public MultiFetcher(List<DataFetcher<Data>> fetchers, Pool<List<Throwable>> exceptionPool) {
            this.exceptionPool = exceptionPool;
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // The list is acquired only once per load, because fetchNextOrFail calls loadData
            // again for each fallback and earlier failures must be kept.
            if (exceptions == null) {
                exceptions = exceptionPool.acquire();
            }
            // This object is passed as the callback, so each result comes back here to decide
            // whether to deliver it or fall back.
            fetchers.get(currentIndex).loadData(priority, this);
        }

        @Override
        public void cleanup() {
            if (exceptions != null) {
                exceptionPool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @Override
        public Class<Data> getDataClass() {
            // The data class and data source come from the first fetcher, so all fetchers are
            // expected to yield the same data type.
            return fetchers.get(0).getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(Data data) {
            // A null result counts as a miss and moves to the next fetcher without storing an
            // exception.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                fetchNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            Preconditions.checkNotNull(exceptions);
            exceptions.add(e);
            fetchNextOrFail();
        }

        public final void fetchNextOrFail() {
            // With three fetchers, indexes 0 and 1 each move on to the next fetcher; a failure at
            // index 2 reports the stored failures.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                Preconditions.checkNotNull(exceptions);
                // The failures are copied into a new list because cleanup hands the pooled list
                // back for reuse.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }

    }
}
