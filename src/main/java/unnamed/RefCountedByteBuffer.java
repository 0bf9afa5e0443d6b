/*
 * Byte buffer over a shared memory chunk that holds its own clone of the chunk reference and
 * exposes only the first size bytes. Every access method is synchronized and first checks that the
 * buffer is open, throwing ClosedException otherwise. close releases the held reference and nulls
 * the field, so isClosed reports true afterwards.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.MemoryChunk;
import java.nio.ByteBuffer;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class RefCountedByteBuffer implements PooledByteBuffer {

    public final int size;

    @GuardedBy("this")
    public CloseableReference<MemoryChunk> closeableRef;

    /**
     * Creates a new byte buffer backed by a new reference to the given memory chunk.
     *
     * @param mref The memory chunk.
     * @param size The buffer size, must be between 0 and mref.get().getSize(), inclusively.
     */
    public RefCountedByteBuffer(CloseableReference<MemoryChunk> mref, int size) {
        Preconditions.checkNotNull(mref);
        // Example: with a 4096-byte chunk, sizes 0 through 4096 are accepted and 4097 is rejected.
        Preconditions.checkArgument((size >= 0) && (size <= mref.get().getSize()));
        // The buffer keeps the clone rather than mref, and close releases only that clone.
        closeableRef = mref.clone();
        this.size = size;
    }

    public synchronized void ensureOpen() {
        if (isClosed()) {
            throw new ClosedException();
        }
    }

    @Override
    public synchronized void close() {
        CloseableReference.closeQuietly(closeableRef);
        // Nulling the field makes isClosed true from then on, so every later access throws.
        closeableRef = null;
    }

    @Override
    public synchronized byte read(int pos) {
        ensureOpen();
        // Both bounds are checked: with size 100, positions 0 to 99 are readable.
        Preconditions.checkArgument(pos >= 0);
        Preconditions.checkArgument(pos < size);
        return closeableRef.get().read(pos);
    }

    @Override
    public synchronized int read(int pos, byte[] buffer, int offset, int length) {
        ensureOpen();
        // Only the end of the range is checked against size: with size 100, pos 90 with length 10
        // passes and length 11 fails.
        Preconditions.checkArgument(pos + length <= size);
        return closeableRef.get().read(pos, buffer, offset, length);
    }

    @Override
    public synchronized long getNativePtr() {
        ensureOpen();
        return closeableRef.get().getNativePtr();
    }

    @Override
    public synchronized ByteBuffer getByteBuffer() {
        ensureOpen();
        return closeableRef.get().getByteBuffer();
    }

    @Override
    public synchronized boolean isClosed() {
        // A null field, as after close, counts as an invalid reference and so as closed.
        return !CloseableReference.isValidReference(closeableRef);
    }

    @Override
    public synchronized int size() {
        ensureOpen();
        return size;
    }
}
