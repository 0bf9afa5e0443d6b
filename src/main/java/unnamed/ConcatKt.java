package unnamed;

public final class ConcatKt {

    public static final Fragments concat(Fragments first, Fragments second) {
        // An empty operand yields the other operand itself. Only two non-empty inputs allocate a
        // CompositeFragments.
        return (first.isEmpty() ? (Fragments) second : !second.isEmpty() ? (Fragments) new CompositeFragments(first, second) : (Fragments) first);
    }
}
