/*
 * A byte output stream whose backing arrays are borrowed from and returned to a ByteArrayPool
 * instead of being allocated on each growth. Both write methods reserve room with ensureCapacity
 * before delegating, and close and finalize hand the current buffer back.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int initialSize) {
        this.pool = pool;
        // Asks for at least 256 bytes, so a requested size of 10 still gets a 256-byte buffer.
        this.buf = pool.get(Math.max(initialSize, 256));
    }

    public final void ensureCapacity(int minCapacity) {
        int i = minCapacity + this.count;
        byte[] bArr = this.buf;
        if (i <= bArr.length) {
            return;
        }
        // Example: with count 200 in a 256-byte buffer, writing 100 bytes needs 300, so 600 is
        // requested, the 200 used bytes are copied over, and the old array goes back to the pool.
        int max = i * 2;
        byte[] used = this.pool.get(max);
        System.arraycopy(bArr, 0, used, 0, this.count);
        this.pool.put(bArr);
        this.buf = used;
    }

    @Override
    public void close() throws IOException {
        this.pool.put(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.put(this.buf);
    }

    @Override
    public synchronized void write(byte[] bArr, int i, int i2) {
        ensureCapacity(i2);
        super.write(bArr, i, i2);
    }

    @Override
    public synchronized void write(int d) {
        ensureCapacity(1);
        super.write(d);
    }
}
