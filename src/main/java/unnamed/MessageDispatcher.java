package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageDispatcher
{
  public boolean busy;
  /**
   * Bound to the main looper, so deferred releases run on the thread that dispatch asserts.
   */
  public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
  
  public void dispatch(ReleasableResource<?> paramReleasableResource)
  {
    ThreadChecks.assertMainThread();
    // A release triggered while another one is running is posted to the main looper instead of nesting.
    if (busy)
    {
      handler.obtainMessage(1, paramReleasableResource).sendToTarget();
      return;
    }
    busy = true;
    paramReleasableResource.release();
    busy = false;
  }
  
  public static final class MessageCallback
    implements Handler.Callback
  {
    @Override
    public boolean handleMessage(Message paramMessage)
    {
      // Code 1 marks a deferred release. Any other code returns false, leaving the message
      // unhandled.
      if (paramMessage.what == 1)
      {
        ((ReleasableResource)paramMessage.obj).release();
        return true;
      }
      return false;
    }
  }
}
