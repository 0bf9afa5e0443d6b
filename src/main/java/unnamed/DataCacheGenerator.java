/*
 * Looks for disk-cached data for a list of source keys and starts the first fetcher that can read
 * it. startNext walks the keys, takes the file the helper returns for each DataCacheKey, then
 * tries that file's model loaders in order. sourceIdIndex and modelLoaderIndex persist between
 * calls, so a later call resumes where the last one stopped. The started fetcher reports back
 * through onDataReady or onLoadFailed, which read the loadData that startNext set and pass the
 * result to the FetcherReadyCallback tagged DATA_DISK_CACHE.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final List<Key> sourceKeys;
    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    /**
     * Starts at -1 so the first increment selects index 0.
     */
    public int sourceIdIndex = -1;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;

    public DataCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this(helper.c(), helper, cb);
    }

    public DataCacheGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this.sourceKeys = cacheKeys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        while (true) {
            // Advance to the next source key with a cached file until a model loader is available.
            if (this.modelLoaders == null || !this.hasNextModelLoader()) {
                ++this.sourceIdIndex;
                if (this.sourceIdIndex >= this.sourceKeys.size()) {
                    return false;
                }

                Key sourceId = this.sourceKeys.get(this.sourceIdIndex);
                DataCacheKey originalKey = new DataCacheKey(sourceId, this.helper.o());
                this.cacheFile = this.helper.d().b(originalKey);
                // With no file, modelLoaders keeps its old value (null or exhausted), so the loop
                // moves straight on to the next key.
                if (this.cacheFile != null) {
                    this.sourceKey = sourceId;
                    this.modelLoaders = this.helper.getModelLoaders(this.cacheFile);
                    this.modelLoaderIndex = 0;
                }
                continue;
            }

            // Cleared first so cancel never reaches a fetcher from an earlier attempt.
            this.loadData = null;
            boolean started = false;

            while (!started && this.hasNextModelLoader()) {
                ModelLoader<File, ?> modelLoader = this.modelLoaders.get(this.modelLoaderIndex++);
                this.loadData = modelLoader.buildLoadData(this.cacheFile, this.helper.s(), this.helper.f(), this.helper.k());
                if (this.loadData != null && this.helper.t(this.loadData.fetcher.a())) {
                    started = true;
                    this.loadData.fetcher.loadData(this.helper.l(), this);
                }
            }

            // Also false when every loader left for the current file is rejected; later keys wait
            // for the next call.
            return  started;
        }
    }

    public final boolean hasNextModelLoader() {
        return this.modelLoaderIndex < this.modelLoaders.size();
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.callback.onDataFetcherFailed(this.sourceKey, e, this.loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel call see the same value of the
        // volatile field.
        ModelLoader.LoadData<?> local = this.loadData;
        if (local != null) {
            local.fetcher.cancel();
        }

    }

    @Override
    public void onDataReady(Object data) {
        this.callback.onDataFetcherReady(this.sourceKey, data, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, this.sourceKey);
    }
}
