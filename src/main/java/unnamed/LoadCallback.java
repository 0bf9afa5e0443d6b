/*
 * Callback for the loading, completed and failed stages of a LoadRequest.
 */
package unnamed;

public interface LoadCallback<DT extends LoadRequest> {
	void onLoading(DT result);

	void onLoadCompleted(DT result);

	void onLoadFailed(DT result);
}
