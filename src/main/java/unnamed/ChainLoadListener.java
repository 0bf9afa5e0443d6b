/*
 * Merges load callbacks from attached nodes into one listener. onLoading records each request and
 * forwards it. onLoadCompleted forwards only once no request is pending, while onLoadFailed
 * forwards at once. After either final report the pending list, listener and lastListener are
 * reset, so later callbacks are dropped until a listener is set again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChainLoadListener extends BaseLoadable implements LoadCallback
{
    public LoadCallback listener = null;
    public LoadCallback lastListener = null;

    /**
     * For example, after loading A, loading B and complete A, B is still pending and nothing is
     * reported. Completing B then reports B.
     */
    public List<LoadRequest> pendingLoads = new ArrayList<>();

    @Override
    public void attach(LoadNode node)
    {
        super.attach(node);

        // Refreshable nodes get this object as their callback through triggerDataTaskEvent.
        if (node instanceof RefreshableNode)
        {
            ((RefreshableNode)node).triggerDataTaskEvent(this);
        }

        if (node instanceof RenderableNode)
        {
            ((RenderableNode)node).notifyRenderItems();
        }
    }

    public void setListener(LoadCallback listener)
    {
        // Only onLoading sets lastListener, so passing the listener already active mid-load
        // triggers no second refresh.
        if (lastListener == listener)
        {
            return;
        }

        this.listener = listener;

        for (LoadNode node : getNodes())
        {
            if (node instanceof RefreshableNode)
            {
                ((RefreshableNode)node).refresh();
            }
        }
    }

    public void setListenerAndStart(LoadCallback listener)
    {
        this.listener = listener;
        super.start();
    }

    @Override
    public void onLoadCompleted(LoadRequest request)
    {
        if (listener == null)
        {
            return;
        }

        // A completion with no matching onLoading still reports if nothing is pending.
        pendingLoads.remove(request);

        // Only report completion once every pending load has finished
        if (pendingLoads.isEmpty())
        {
            listener.onLoadCompleted(request);
            pendingLoads.clear();
            listener = null;
            lastListener = null;
        }
    }

    @Override
    public void onLoadFailed(LoadRequest request)
    {
        if (listener == null)
        {
            return;
        }

        listener.onLoadFailed(request);
        pendingLoads.clear();
        listener = null;
        lastListener = null;
    }

    @Override
    public void onLoading(LoadRequest request)
    {
        if (listener == null)
        {
            return;
        }

        lastListener = listener;
        pendingLoads.add(request);
        listener.onLoading(request);
    }
}
