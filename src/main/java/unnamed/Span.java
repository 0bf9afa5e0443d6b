package unnamed;

/**
 * A section's place in the list: its first position and its number of items.
 */
public final class Span {
    public final int start;
    public final int length;

    public Span(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
