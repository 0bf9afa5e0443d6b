/*
 * Runs LoadRequest objects and relays their loading, completed and failed events to a replaceable
 * listener, an EmptyLoadListener until triggerDataTaskEvent sets another. load enqueues the
 * request, makes this loader its callback, then polls the queue and executes the head immediately.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class QueuedDataLoader extends RenderableNode implements LoadCallback {
    public Queue<LoadRequest> mDataQueue = new ConcurrentLinkedQueue<LoadRequest>();
    private LoadCallback mDataTaskEv;

    public QueuedDataLoader() {
        mDataTaskEv = new EmptyLoadListener();
    }

    private void executeDataTask() {
        LoadRequest task = mDataQueue.poll();
        task.execute();
    }

    @Override
    public void onLoading(LoadRequest dataTask) {
        mDataTaskEv.onLoading(dataTask);
    }

    public void triggerDataTaskEvent(LoadCallback datatask) {
        mDataTaskEv = datatask;
    }

    @Override
    public void onLoadCompleted(LoadRequest dataTask) {
        mDataTaskEv.onLoadCompleted(dataTask);
    }

    @Override
    public void onLoadFailed(LoadRequest dataTask) {
        mDataTaskEv.onLoadFailed(dataTask);
    }

    public void load(LoadRequest LoadRequest) {
        mDataQueue.add(LoadRequest);
        // Set before execution so events raised during execute reach this loader.
        LoadRequest.setLoadCallback(this);
        executeDataTask();
    }
}
