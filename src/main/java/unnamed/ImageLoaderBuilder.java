/*
 * Collects optional components for an image loader and assembles them into a kf in build. Any
 * component still null at build time gets a default, and that default is written back into the
 * builder. Order matters: memorySizeCalculator is filled first because the pools and caches take
 * their sizes from it. The caches, factory and executors are filled before engine, which receives
 * them.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ImageLoaderBuilder {

	public final Map<Class<?>, rf<?, ?>> factories = new l3<>();

	public sm.b requestManagerFactory;

	public bj animationExecutor;

	public zi memorySizeCalculator;

	public FileLocator.Factory diskCacheFactory;

	public oh engine;

	public km arrayPool;

	public hi bitmapPool;

	public AppComponent diskCache;

	public KeyValueStore memoryCache;

	public bj diskCacheExecutor;

	public bj sourceExecutor;

	public pn requestOptions = new pn();

	public int logLevel;

	public boolean retainActiveResources;

	/**
	 * logLevel starts at 4 unless a caller changes it before build.
	 */
	public ImageLoaderBuilder() {
		logLevel = 4;
	}

	public void setRequestManagerFactory(sm.b factory) {
		this.requestManagerFactory = factory;
	}

	public kf build(final Context context) {
		// Each null check keeps a component the caller supplied, so only unset slots get defaults.
		if (this.sourceExecutor == null) {
			this.sourceExecutor = bj.f();
		}

		if (this.diskCacheExecutor == null) {
			this.diskCacheExecutor = bj.d();
		}

		if (this.animationExecutor == null) {
			this.animationExecutor = bj.b();
		}

		if (this.memorySizeCalculator == null) {
			this.memorySizeCalculator = (new zi.a(context)).a();
		}

		if (this.arrayPool == null) {
			this.arrayPool = new mm();
		}

		if (this.bitmapPool == null) {
			// A positive size selects ni sized to it; zero or a negative value falls back to
			// SimpleBitmapPool. For example, a size of 0 gives SimpleBitmapPool.
			int bitmapPoolSize = this.memorySizeCalculator.b();
			if (bitmapPoolSize > 0) {
				this.bitmapPool = new ni(bitmapPoolSize);
			} else {
				this.bitmapPool = new SimpleBitmapPool();
			}
		}

		if (this.memoryCache == null) {
			int memoryCacheSize = this.memorySizeCalculator.a();
			this.memoryCache = new mi(memoryCacheSize);
		}

		if (this.diskCache == null) {
			// diskCache takes its size as a long from the calculator's d(), while the pools use
			// int sizes.
			long diskCacheSize = this.memorySizeCalculator.d();
			this.diskCache = new xi(diskCacheSize);
		}

		if (this.diskCacheFactory == null) {
			this.diskCacheFactory = new wi(context);
		}

		if (this.engine == null) {
			// When a caller supplies engine, the diskCache, diskCacheFactory and executor fields
			// set here are not passed into it.
			this.engine = new oh(this.diskCache, this.diskCacheFactory, this.diskCacheExecutor, this.sourceExecutor, bj.h(), bj.b(), this.retainActiveResources);
		}

		sm retriever = new sm(this.requestManagerFactory);
		// Y() runs on the shared requestOptions object on every call to build, before it is handed
		// to kf.
		this.requestOptions.Y();
		return new kf(context, this.engine, this.diskCache, this.bitmapPool, this.memoryCache, retriever, this.arrayPool, this.logLevel, this.requestOptions, this.factories);
	}
}
