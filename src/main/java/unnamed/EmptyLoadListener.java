/*
 * A LoadCallback whose three callbacks all ignore their request, for callers that need a listener
 * but no reaction.
 */
package unnamed;

/**
 * 空加载监听，所有方法无实作
 */

public class EmptyLoadListener implements LoadCallback {

    @Override
    public void onLoading(LoadRequest request) {

    }

    @Override
    public void onLoadCompleted(LoadRequest request) {

    }

    @Override
    public void onLoadFailed(LoadRequest request) {

    }
}
