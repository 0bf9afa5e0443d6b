/*
 * Counts bytes sent for a GraphRequest and reports progress to its OnProgressCallback. Callers
 * grow the expected total with addBatchSize and feed sent bytes to addBytes, which calls
 * notifyProgress once enough new bytes have gone out. Reports run on callbackHandler when one is
 * set, otherwise on the calling thread.
 */
package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;
import com.facebook.FacebookSdk;

public class RequestProgressTracker {
    public final Handler callbackHandler;
    public final GraphRequest request;
    public long lastReportedBytes;
    public long batchSize;
    public long bytesSent;
    public final long intervalThreshold = FacebookSdk.getOnProgressThreshold();

    public RequestProgressTracker(Handler callbackHandler, GraphRequest request)
    {
        this.request = request;
        this.callbackHandler = callbackHandler;
    }

    public void addBytes(long bytes) {
        this.bytesSent += bytes;
        // Reports after at least intervalThreshold new bytes or once the total is reached; with a
        // threshold of 100 and a total of 250, adding 60 then 50 reports at 110, and adding 100
        // more reports at 210.
        if (this.bytesSent >= (this.lastReportedBytes + this.intervalThreshold) || this.bytesSent >= batchSize) {
            notifyProgress();
        }
    }

    public void addBatchSize(long size) {
        this.batchSize += size;
    }

    public void notifyProgress() {
        if(this.bytesSent > this.lastReportedBytes) {
            final GraphRequest.Callback callback = this.request.getCallback();
            if(batchSize > 0 && callback instanceof GraphRequest.OnProgressCallback) {
                final long bytesSent = this.bytesSent;
                final long batchSize = this.batchSize;
                final GraphRequest.OnProgressCallback progressCallback = (GraphRequest.OnProgressCallback)callback;
                if (this.callbackHandler == null) {
                    progressCallback.onProgress(bytesSent, batchSize);
                }
                else {
                    this.callbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressCallback.onProgress(bytesSent, batchSize);
                        }
                    });
                }
                this.lastReportedBytes = this.bytesSent;
            }
        }
    }
}
