package unnamed;

/**
 * The positions [start, end) a list renders.
 */
public final class RenderRange {
    public final int start;
    public final int end;

    public RenderRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int size() {
        return end - start;
    }

    public int getCount() {
        return size();
    }
}
