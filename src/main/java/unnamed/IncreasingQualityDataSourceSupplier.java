/*
 * Builds a data source over a list of suppliers in which lower indexes take precedence, exposing
 * whichever remembered source is current. Each source gets an IndexedSubscriber that routes
 * callbacks back to onNewResult or onFailure with its position, and updateResult moves the current
 * index down and closes the sources it supersedes. Unordered mode requests the sources in the
 * constructor, ordered mode lazily on the first hasResult, getResult or close. A result is final
 * only once index 0 finishes, and failure is reported when the callback counter reaches the source
 * count and index 0 has failed.
 */
package unnamed;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Supplier;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class IncreasingQualityDataSourceSupplier<T>
  implements Supplier<DataSource<T>>
{
  public final boolean mOrdered;
  public final List<Supplier<DataSource<T>>> mSuppliers;
  
  public IncreasingQualityDataSourceSupplier(List<Supplier<DataSource<T>>> suppliers, boolean ordered)
  {
    // An empty list is rejected here, so every data source built later has at least one supplier
    // to request.
    Preconditions.checkArgument(!suppliers.isEmpty(), "List of suppliers is empty!");
    mSuppliers = suppliers;
    mOrdered = ordered;
  }
  
  public static <T> IncreasingQualityDataSourceSupplier<T> create(List<Supplier<DataSource<T>>> suppliers, boolean ordered)
  {
    return new IncreasingQualityDataSourceSupplier<>(suppliers, ordered);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof IncreasingQualityDataSourceSupplier)) {
      return false;
    }
    IncreasingQualityDataSourceSupplier that = (IncreasingQualityDataSourceSupplier) other;
    // Equality and hashCode use the supplier list only; mOrdered takes no part.
    return Objects.equal(mSuppliers, that.mSuppliers);
  }
  
  @Override
  public DataSource<T> get()
  {
    // Each call builds a fresh data source that requests its own sources from the suppliers.
    return new IncreasingQualityDataSource();
  }
  
  @Override
  public int hashCode()
  {
    return mSuppliers.hashCode();
  }
  
  @Override
  public String toString()
  {
    Objects.ToStringHelper helper = Objects.toStringHelper(this);
    helper.add("list", mSuppliers);
    return helper.toString();
  }
  
  @ThreadSafe
  public class IncreasingQualityDataSource
    extends AbstractDataSource<T>
  {
    /**
     * Position of the current result; it starts at the supplier count, which getResultAt maps to
     * null, meaning no result yet.
     */
    @GuardedBy("IncreasingQualityDataSource.this")
    public int mCurrentIndex;
    /**
     * Counts onNewResult and onFailure callbacks; while it is null, initialize has not run yet.
     */
    public AtomicInteger mFinishedCount;
    /**
     * Holds only the failure cause of index 0, for checkAllFinished to report.
     */
    @Nullable
    public Throwable mLastFailure;
    /**
     * Source per index, set to null once removed; close nulls the whole list.
     */
    @Nullable
    @GuardedBy("IncreasingQualityDataSource.this")
    public ArrayList<DataSource<T>> mRememberedDataSources;
    public int mSourceCount;
    
    /**
     * Unordered mode requests all sources right away; ordered mode defers this to the first
     * hasResult, getResult or close.
     */
    public IncreasingQualityDataSource() {
      if (!mOrdered) {
        initialize();
      }
    }
    
    public final void checkAllFinished()
    {
      // Only the callback that brings the count exactly to mSourceCount reports the failure, and
      // nothing is set when index 0 has not failed.
      if (mFinishedCount.incrementAndGet() == mSourceCount) {
        Throwable lastFailure = mLastFailure;
        if (lastFailure != null) {
          setFailure(lastFailure);
        }
      }
    }
    
    public final void closeDataSource(DataSource<T> dataSource) {
      if (dataSource != null) {
        dataSource.close();
      }
    }
    
    @Nullable
    public final synchronized DataSource<T> getCurrentResult() {
      return getResultAt(mCurrentIndex);
    }
    
    @Nullable
    public final synchronized DataSource<T> getResultAt(int index) {
      ArrayList<DataSource<T>> list = mRememberedDataSources;
      // Out-of-range indexes, including mCurrentIndex before any result, and a closed list give
      // null rather than an exception.
      return list != null && index < list.size() ? mRememberedDataSources.get(index) : null;
    }
    
    // Subscribes to the suppliers' data sources once, on first use.
    public final void initialize()
    {
      // Unlocked fast path; the check is repeated under the lock so two racing callers create the
      // sources only once.
      if (mFinishedCount != null) {
        return;
      }
      synchronized (this)
      {
        if (mFinishedCount == null)
        {
          mFinishedCount = new AtomicInteger(0);
          int size = mSuppliers.size();
          mSourceCount = size;
          // The current index starts past the end, so no result is current until updateResult
          // picks one.
          mCurrentIndex = size;
          mRememberedDataSources = new ArrayList<>(size);
          for (int i = 0; i < size; i++)
          {
            DataSource<T> dataSource = mSuppliers.get(i).get();
            mRememberedDataSources.add(dataSource);
            dataSource.subscribe(new IndexedSubscriber(i), CallerThreadExecutor.getInstance());
            // Stops requesting later suppliers as soon as one source already has a result.
            if (dataSource.hasResult()) {
              break;
            }
          }
        }
      }
    }
    
    public final void onFailure(int index, DataSource<T> dataSource)
    {
      // selectResult keeps the current source open and otherwise returns the source to close,
      // removing it from the remembered list when it is still stored there.
      closeDataSource(selectResult(index, dataSource));
      if (index == 0) {
        // Only the failure of index 0 is remembered for the final failure report.
        mLastFailure = dataSource.getFailureCause();
      }
      checkAllFinished();
    }
    
    public final void onNewResult(int index, DataSource<T> dataSource)
    {
      updateResult(index, dataSource, dataSource.isFinished());
      // A result is published only when this source has become current, and it is final only when
      // index 0 has finished.
      if (dataSource == getCurrentResult()) {
        setResult(null, index == 0 && dataSource.isFinished());
      }
      checkAllFinished();
    }
    
    @Nullable
    public final synchronized DataSource<T> removeResultAt(int index)
    {
      ArrayList<DataSource<T>> list = mRememberedDataSources;
      return list != null && index < list.size() ? mRememberedDataSources.set(index, null) : null;
    }
    
    @Nullable
    public final synchronized DataSource<T> selectResult(int index, DataSource<T> dataSource)
    {
      // The current source is never handed back for closing.
      if (dataSource == getCurrentResult()) {
        return null;
      }
      if (dataSource == getResultAt(index)) {
        return removeResultAt(index);
      }
      return dataSource;
    }
    
    public final void updateResult(int index, DataSource<T> dataSource, boolean finished)
    {
      int oldIndex;
      synchronized (this)
      {
        oldIndex = mCurrentIndex;
        // A stale source no longer stored at its index, or a repeat for the current index, changes
        // nothing.
        if (dataSource != getResultAt(index) || index == mCurrentIndex) {
          return;
        }
        // With no current result, any index becomes current even unfinished; with one, only a
        // finished source at a lower index replaces it, and otherwise index is reset to oldIndex
        // so the closing loop below does nothing. Example: current 3, finished result at 1, so
        // current becomes 1 and the loop closes indexes 3 and 2.
        if (getCurrentResult() != null && (!finished || index >= mCurrentIndex)) {
          index = oldIndex;
        } else {
          mCurrentIndex = index;
        }
      }
      // Close the remembered results above the new current index.
      for (; oldIndex > index; oldIndex--) {
        // Runs outside the lock; when the starting index equals the list size, removeResultAt
        // simply returns null.
        closeDataSource(removeResultAt(oldIndex));
      }
    }
    
    @Override
    public synchronized boolean hasResult()
    {
      if (mOrdered) {
        initialize();
      }
      DataSource<T> dataSource = getCurrentResult();
      return dataSource != null && dataSource.hasResult();
    }
    
    @Override
    public boolean close()
    {
      if (mOrdered) {
        initialize();
      }
      ArrayList<DataSource<T>> dataSources;
      synchronized (this)
      {
        // super.close returns false when already closed, so this path closes the remembered
        // sources at most once.
        boolean closed = super.close();
        if (!closed) {
          return false;
        }
        dataSources = mRememberedDataSources;
        // Nulling the list under the lock makes later lookups return null; the detached sources
        // are then closed outside the lock.
        mRememberedDataSources = null;
      }
      if (dataSources != null) {
        for (int i = 0; i < dataSources.size(); i++) {
          closeDataSource(dataSources.get(i));
        }
      }
      return true;
    }
    
    @Override
    @Nullable
    public synchronized T getResult()
    {
      if (mOrdered) {
        initialize();
      }
      DataSource<T> dataSource = getCurrentResult();
      return dataSource != null ? dataSource.getResult() : null;
    }
    
    public class IndexedSubscriber implements DataSubscriber<T>
    {
      public int index;
      
      public IndexedSubscriber(int index)
      {
        this.index = index;
      }
      
      @Override
      public void onFailure(DataSource<T> dataSource)
      {
        IncreasingQualityDataSource.this.onFailure(index, dataSource);
      }
      
      @Override
      public void onNewResult(DataSource<T> dataSource)
      {
        // A finished source without a result counts as a failure; an unfinished one without a
        // result is ignored.
        if (dataSource.hasResult()) {
          IncreasingQualityDataSource.this.onNewResult(index, dataSource);
        } else if (dataSource.isFinished()) {
          IncreasingQualityDataSource.this.onFailure(index, dataSource);
        }
      }
      
      @Override
      public void onProgressUpdate(DataSource<T> dataSource)
      {
        // Progress is taken only from index 0.
        if (index == 0) {
          IncreasingQualityDataSource.this.setProgress(dataSource.getProgress());
        }
      }
      
      /**
       * Cancellation of a single source is ignored.
       */
      @Override
      public void onCancellation(DataSource<T> dataSource) {}
    }
  }
}
