/*
 * Counts the bytes written instead of storing them, crediting each write to the current
 * GraphRequest. execute selects the request. addProgress then adds to that request's
 * RequestProgressTracker, creating the tracker on the first write, and also keeps a running batch
 * total.
 */
package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class RequestOutputStream extends OutputStream
        implements GraphRequestCallback {
    public final Handler handler;
    public int batchProgress;
    public GraphRequest currentRequest;
    public RequestProgressTracker currentProgress;
    public final Map<GraphRequest, RequestProgressTracker> progressMap =
            new HashMap<GraphRequest, RequestProgressTracker>();

    public RequestOutputStream(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(GraphRequest request) {
        currentRequest = request;
        // Switching back to a request reuses its existing tracker. A null request clears the
        // tracker, so the next write creates one keyed by null.
        currentProgress = (null != request) ? progressMap.get(request) : null;
    }

    public void addProgress(long size) {
        if (null == currentProgress) {
            // The new tracker is registered in progressMap so a later execute with the same
            // request finds it again.
            currentProgress = new RequestProgressTracker(handler,
                    currentRequest);
            progressMap.put(currentRequest, currentProgress);
        }
        currentProgress.addBatchSize(size);
        // The long size is narrowed into the int total by the compound assignment.
        batchProgress += size;
    }

    public int getBatchProgress() {
        return batchProgress;
    }

    public Map<GraphRequest, RequestProgressTracker> getProgressMap() {
        return progressMap;
    }

    @Override
    public void write(byte[] buffer) {
        // Every write overload reduces to a byte count, and the data itself is dropped.
        addProgress(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        addProgress(length);
    }

    @Override
    public void write(int oneByte) {
        addProgress(1);
    }
}
