/*
 * Counts attempts and allows a retry only while enabled and the count stays below maxCount;
 * initialize disables retries and sets the limit to four.
 */
package unnamed;

public class AttemptLimiter
{
  public int count;
  public boolean enabled;
  public int maxCount;
  
  public AttemptLimiter()
  {
    initialize();
  }
  
  public void increment()
  {
    count += 1;
  }
  
  public void initialize()
  {
    enabled = false;
    maxCount = 4;
    resetCount();
  }
  
  public void resetCount()
  {
    count = 0;
  }
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  public boolean shouldRetry()
  {
    return enabled && count < maxCount;
  }
}
