/*
 * Keeps a directed graph as a map from each node to the list of nodes it points to, and orders the
 * nodes with a depth-first topological sort. Nodes must be registered with addNode before addEdge
 * can link them. A node's list stays null until its first edge, and lists are taken from and
 * returned to a small pool. topologicalSort fills two shared fields, so the list it returns is
 * rewritten by the next call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

public final class DirectedGraph<T> {

    /**
     * Holds cleared edge lists for reuse; SimplePool keeps at most 10, and releases beyond that
     * are dropped.
     */
    public final Pools.Pool<ArrayList<T>> nodePool = new Pools.SimplePool<>(10);

    public final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();

    public final ArrayList<T> sortedNodes = new ArrayList<>();

    public final HashSet<T> visitedNodes = new HashSet<>();


    public void addEdge(T fromNode, T toNode) {
        // Both ends must already be registered; an unknown node is rejected rather than added on
        // the fly.
        if (!adjacency.containsKey(fromNode) || !adjacency.containsKey(toNode)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> edges = adjacency.get(fromNode);
        if (edges == null) {
            edges = obtainList();
            adjacency.put(fromNode, edges);
        }
        edges.add(toNode);
    }


    public void addNode(T node) {
        if (!adjacency.containsKey(node))
            adjacency.put(node, null);
    }


    public void clearGraph() {
        final int size = adjacency.size();
        for (int i = 0; i < size; i++) {

            ArrayList<T> edgeList = adjacency.valueAt(i);
            if (edgeList != null) {
                recycleList(edgeList);
            }
        }
        adjacency.clear();
    }


    public boolean containsNode(T node) {
        return adjacency.containsKey(node);
    }


    /**
     * Depth-first visit where visitedNodes holds only the nodes on the current path, so meeting
     * one of them again means a cycle, while sortedNodes holds finished nodes. A node is appended
     * only after all its edge targets, so addEdge(A, B) yields B before A.
     */
    public final void visitNode(T key, ArrayList<T> sortedNodes, HashSet<T> visitedNodes) {
        if (sortedNodes.contains(key)) {
            return;
        }
        if (visitedNodes.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visitedNodes.add(key);
        final ArrayList<T> edges = adjacency.get(key);
        if (edges != null) {
            for (int i = 0, edgesSize = edges.size(); i < edgesSize; i++) {
                final T dependency = edges.get(i);
                visitNode(dependency, sortedNodes, visitedNodes);
            }
        }
        visitedNodes.remove(key);
        sortedNodes.add(key);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = nodePool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    public List edgesOf(T node) {
        return adjacency.get(node);
    }

    /**
     * Scans every node's edge list; returns null, not an empty list, when nothing points at the
     * node.
     */
    public List<T> predecessorsOf(T node) {
        final int size = adjacency.size();
        ArrayList<T> predecessors = null;
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList<>();
                }
                predecessors.add(adjacency.keyAt(i));
            }
        }
        return predecessors;
    }


    public ArrayList<T> topologicalSort() {
        sortedNodes.clear();

        visitedNodes.clear();
        final int size = adjacency.size();
        // Starts a visit from each key in map order; finished nodes return at once, so each node
        // is appended exactly once.
        for (int i = 0; i < size; i++) {
            visitNode(adjacency.keyAt(i), sortedNodes, visitedNodes);
        }
        return sortedNodes;
    }


    public boolean hasIncoming(T node) {
        final int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }


    public final void recycleList(ArrayList<T> list) {
        // Clears first so a list later handed out by obtainList starts empty.
        list.clear();
        nodePool.release(list);
    }

}
