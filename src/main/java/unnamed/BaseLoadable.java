/*
 * Keeps the load nodes of one list and the sources feeding it, and links nodes that are
 * RenderListBase to the current render target through their mRenderBoard. Adding a source that is
 * also a node attaches it; removing it takes it out of both lists and unlinks the target. Nodes
 * present when renderTo runs get the target then, and later ones get it in attach.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes of one list and the sources that feed it. Rendered nodes draw into the target given to
 * renderTo; start and finish reach every node, and so do the visibility calls.
 */
public class BaseLoadable {
    public final List<LoadNode> nodes = new ArrayList<>();
    public final List<LoadCallback> sources = new ArrayList<>();
    public RenderTarget renderer;

    public void attach(LoadNode node) {
        // The node is listed only once, but the target is added to its board on every call, even
        // for a node already present.
        if (!nodes.contains(node)) {
            nodes.add(node);
        }
        if (renderer != null && node instanceof RenderListBase) {
            ((RenderListBase) node).mRenderBoard.addTarget(renderer);
        }
    }

    public List<LoadNode> getNodes() {
        return nodes;
    }

    public void addListener(LoadNode node) {
        attach(node);
    }

    public void addSource(LoadCallback source) {
        sources.add(source);
        if (source instanceof LoadNode) {
            attach((LoadNode) source);
        }
    }

    public void removeSource(LoadCallback source) {
        sources.remove(source);
        if (source instanceof LoadNode) {
            nodes.remove(source);
            if (renderer != null && source instanceof RenderListBase) {
                ((RenderListBase) source).mRenderBoard.removeTarget(renderer);
            }
        }
    }

    public int getSourceCount() {
        return sources.size();
    }

    /**
     * Replaces the stored target used by later attaches; nodes already linked to an earlier target
     * are not unlinked from it here.
     */
    public void renderTo(RenderTarget target) {
        this.renderer = target;
        for (LoadNode node : nodes) {
            if (node instanceof RenderListBase) {
                ((RenderListBase) node).mRenderBoard.addTarget(target);
            }
        }
    }

    public void start() {
        // Iterates over a copy, so a node can attach or remove nodes from its onStart or onFinish
        // without breaking the loop.
        for (LoadNode node : new ArrayList<>(nodes)) {
            node.onStart();
        }
    }

    public void finish() {
        for (LoadNode node : new ArrayList<>(nodes)) {
            node.onFinish();
        }
    }

    public void onVisibleToItem(int position) {
        for (LoadNode node : nodes) {
            if (node instanceof RenderListBase) {
                ((RenderListBase) node).onVisibleToItem(position);
            }
        }
    }

    public void onFirstVisibleToItem(int position) {
        for (LoadNode node : nodes) {
            if (node instanceof RenderListBase) {
                ((RenderListBase) node).onFirstVisibleToItem(position);
            }
        }
    }
}
