package unnamed;

/**
 * Immutable weight-balanced binary tree mapping {@code long} keys to values.
 * <p>
 * Each node stores its key relative to the key of its parent. A subtree is rebalanced
 * when one side holds at least five times as many entries as the other.
 */
public final class WeightBalancedTree<V> {
    /**
     * The empty map.
     */
    public static final WeightBalancedTree<Object> EMPTY = new WeightBalancedTree<>();

    /**
     * The size of this map (i.e. the number of values it contains).
     */
    public final int size;

    /**
     * Relative to the parent's key; for the root, relative to zero. A node's absolute key is the
     * sum along its path. For example, root 10, left child -4 and that child's right child 2 give
     * 10 - 4 + 2 = 8.
     */
    public final long key;
    public final V value;

    public final WeightBalancedTree<V> left;
    public final WeightBalancedTree<V> right;

    /**
     * Shared empty tree. Left and right stay null, so size must be checked before any child is
     * touched.
     */
    public WeightBalancedTree() {
        size = 0;
        key = 0;
        value = null;
        left = null;
        right = null;
    }

    public WeightBalancedTree(long key, V value, WeightBalancedTree<V> left, WeightBalancedTree<V> right) {
        this.key = key;
        this.value = value;

        this.left = left;
        this.right = right;

        // Both children must be non-null; an absent child is the empty tree.
        size = 1 + left.size + right.size;
    }

    /**
     * Returns a balanced version of the specified binary-tree.
     */
    public static <V> WeightBalancedTree<V> balance(long key, V value, WeightBalancedTree<V> left, WeightBalancedTree<V> right) {
        final int leftSize = left.size;
        final int rightSize = right.size;

        // Without this guard, sizes 1 and 0 would pass 1 >= 5*0. The double rotation would then
        // read the children of an empty grandchild, and those children are null.
        if (leftSize + rightSize <= 1)
            return new WeightBalancedTree<>(key, value, left, right);
        else if (leftSize >= 5 * rightSize) {
            // Left holds at least five times as many entries as right.
            WeightBalancedTree<V> leftLeft = left.left;
            // A rotation moves nodes under new parents, so each moved subtree has its key rebased
            // and stays at the same absolute key. A subtree whose parent keeps its absolute
            // position is reused unchanged.
            WeightBalancedTree<V> leftRight = left.right;
            // Single or Double rotation?
            if (leftRight.size < 2 * leftLeft.size) {
                // Single Right Rotation.
                //
                //              (k, v)
                //            /=======\
                //        left          right
                //      /=====\
                // leftLeft     leftRight
                //
                // ==> ((left.k, left.v), leftLeft, (k, v) {leftRight right})

                long leftKey = left.key;

                // Example: key 10, left.key -4, leftRight.key 2. The new root is 6, the old root
                // sits at -(-4) = 4 (still 10), and leftRight becomes 2 + (-4) = -2 (still 8).
                return new WeightBalancedTree<>(
                        left.key + key,
                        left.value,
                        leftLeft,
                        new WeightBalancedTree<>(
                                -leftKey,
                                value,
                                leftRight.withKey(leftRight.key + leftKey),
                                right
                        )
                );
            } else { // leftRight.size is >= 2*leftLeft.size.
                // Double Right Rotation.
                //
                //                  (k, v)
                //                /=======\
                //            left          right
                //          /=======\
                //    leftLeft         leftRight
                //                   /=========\
                //             leftRightLeft   leftRightRight
                //
                // ==> ((leftRight.k, leftRight.v), (left.k, left.v) {leftLeft [leftRightLeft]},
                //                                  (k, v) {leftRightRight right})
                WeightBalancedTree<V> leftRightLeft = leftRight.left;
                WeightBalancedTree<V> leftRightRight = leftRight.right;

                // leftRight rises to the top at leftRightKey + left.key + key. The nodes placed
                // under it get offsets that keep their absolute keys.
                long leftRightKey = leftRight.key;

                return new WeightBalancedTree<>(
                        leftRightKey + left.key + key,
                        leftRight.value,
                        new WeightBalancedTree<>(
                                -leftRightKey,
                                left.value,
                                leftLeft,
                                leftRightLeft.withKey(leftRightLeft.key + leftRightKey)
                        ),
                        new WeightBalancedTree<>(
                                -left.key - leftRight.key,
                                value,
                                leftRightRight.withKey(leftRightRight.key + leftRight.key + left.key),
                                right
                        )
                );
            }
        } else if (rightSize >= 5 * leftSize) {
            // Right holds at least five times as many entries as left.
            WeightBalancedTree<V> rightLeft = right.left;
            WeightBalancedTree<V> rightRight = right.right;
            // Single or Double rotation?
            if (rightLeft.size < 2 * rightRight.size) {
                // Single Left Rotation.
                //
                //       (k, v)
                //     /=======\
                // left          right
                //             /=====\
                //      rightLeft    rightRight
                //
                // ==> ((right.k, right.v), (k, v) {left rightLeft}, rightRight)
                long rightKey = right.key;

                // Mirror of the single right rotation. right rises to rightKey + key, the old root
                // sits at -rightKey below it, and rightLeft is shifted by +rightKey.
                return new WeightBalancedTree<>(
                        rightKey + key,
                        right.value,
                        new WeightBalancedTree<>(
                                -rightKey,
                                value,
                                left,
                                rightLeft.withKey(rightLeft.key + rightKey)
                        ),
                        rightRight
                );
            } else { // rightLeft.size is >= 2*rightRight.size
                // Double Left Rotation.
                //
                //                (k, v)
                //              /=======\
                //           left         right
                //                      /=======\
                //              rightLeft        rightRight
                //             /=========\
                //    rightLeftLeft    rightLeftRight
                //
                // ==> ((rightLeft.k, rightLeft.v), (k, v) {left rightLeftLeft},
                //                                  (right.k, right.v) {rightLeftRight rightRight})
                WeightBalancedTree<V> rightLeftLeft = rightLeft.left;
                WeightBalancedTree<V> rightLeftRight = rightLeft.right;

                long rightLeftKey = rightLeft.key;
                // rightLeft becomes the root at rightKey + rightLeftKey + key. Its former children
                // are rebased onto their new parents.
                long rightKey = right.key;

                return new  WeightBalancedTree<>(
                        rightKey + rightLeftKey + key,
                        rightLeft.value,
                        new WeightBalancedTree<>(
                                -rightLeftKey - rightKey,
                                value,
                                left,
                                rightLeftLeft.withKey(rightLeftLeft.key + rightLeftKey + rightKey)
                        ),
                        new WeightBalancedTree<>(
                                -rightLeft.key,
                                right.value,
                                rightLeftRight.withKey(rightLeftRight.key + rightLeft.key),
                                rightRight
                        )
                );
            }
        } else {
            // Within the balance ratio; no rotation needed.
            return new WeightBalancedTree<>(key, value, left, right);
        }
    }

    /**
     * Returns the existing version or a new one of this binary-tree but with balanced left and right branches.
     *
     * @return a balanced version of this binary-tree.
     */
    public final WeightBalancedTree<V> withChildren(WeightBalancedTree<V> left, WeightBalancedTree<V> right) {
        // Reference equality lets an unchanged put return the same tree all the way up, with no
        // allocation or rebalance.
        return (left == this.left) && (right == this.right) ? this : balance(key, value, left, right);
    }

    public final WeightBalancedTree<V> withKey(long key) {
        // The empty tree keeps key 0, and rotations may call this on empty subtrees. A new node
        // would need non-null children, and the empty tree has none.
        if ((this.size == 0) || (key == this.key))
            return this;
        else
            return new WeightBalancedTree<>(key, this.value, this.left, this.right);
    }

    /**
     * localKey is relative to this node's parent (zero for the root). Each step down subtracts the
     * current node's key.
     */
    public V get(long localKey) {
        if (size == 0) return null;

        long currentKey = this.key;

        if (localKey < currentKey) {
            return left.get(localKey - currentKey);
        } else if (localKey > currentKey) {
            return right.get(localKey - currentKey);
        } else {
            return value;
        }
    }

    /**
     * Returns a new tree that shares unchanged subtrees; the receiver is never modified. Keys are
     * relative, as in get.
     */
    public WeightBalancedTree<V> put(long localKey, V value) {
        // An empty tree becomes a leaf whose two children are this same empty tree.
        if (size == 0)
            return new WeightBalancedTree<>(localKey, value, this, this);

        long currentKey = this.key;

        if (localKey < currentKey) {
            return withChildren(left.put(localKey - currentKey, value), right);
        } else if (localKey > currentKey) {
            return withChildren(left, right.put(localKey - currentKey, value));
        } else if (value == this.value) {
            return this;
        } else {
            // Same key and same children, so size is unchanged and no rebalance is needed.
            return new WeightBalancedTree<>(localKey, value, left, right);
        }
    }
}
