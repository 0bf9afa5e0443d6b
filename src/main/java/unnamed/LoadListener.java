package unnamed;

/**
 * Told of the loads of a gallery screen's list: started, done, failed.
 */
public interface LoadListener extends LoadCallback<LoadResult> {
}
