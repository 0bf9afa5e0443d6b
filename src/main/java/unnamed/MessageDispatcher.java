/*
 * Recycles Glide resources on the main thread, using the busy flag and a main-looper Handler so
 * that one recycle never runs inside another.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public class MessageDispatcher
{
  public boolean busy;
  /**
   * Bound to the main looper, so deferred recycles run on the same thread dispatch asserts, and
   * only after the current call has returned.
   */
  public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
  
  public void dispatch(Resource<?> paramReleasableResource)
  {
    Util.assertMainThread();
    // A release triggered while another one is running is posted to the main looper instead of nesting.
    if (busy)
    {
      handler.obtainMessage(1, paramReleasableResource).sendToTarget();
      return;
    }
    busy = true;
    paramReleasableResource.recycle();
    busy = false;
  }
  
  public static final class MessageCallback
    implements Handler.Callback
  {
    @Override
    public boolean handleMessage(Message paramMessage)
    {
      // Consumes only what == 1, the code dispatch posts; any other message returns false.
      if (paramMessage.what == 1)
      {
        ((Resource)paramMessage.obj).recycle();
        return true;
      }
      return false;
    }
  }
}
