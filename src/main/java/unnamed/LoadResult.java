package unnamed;

/**
 * One load of a gallery screen's list, as its LoadListener is told of it.
 */
public abstract class LoadResult extends LoadRequest {
}
