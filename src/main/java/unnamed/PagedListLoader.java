/*
 * Loads a list one page at a time in three directions: an initial page that replaces all rows,
 * next pages appended at the end and previous pages inserted at the front. Each load goes through
 * load with a callback whose execute calls the subclass's requestPage; on success a LoadTask
 * converts the page to rows in prepare and updates the list in apply. Pagination URLs from each
 * page become two stored requests: the pending request for the next page and the request for the
 * previous page. onVisibleToItem reads the scroll position to decide which of the two to fetch.
 */
package unnamed;

import java.util.List;

import lozi.upload.model.ApiRequest;
import lozi.upload.model.CollectionModel;

/**
 * The type Paged list loader.
 *
 * @param <T> the type parameter
 */
public abstract class PagedListLoader<T extends ListItem> extends BaseRequestPresenter<T> {

  /**
   * One flag per direction blocks a second load of that kind: each is set in onStart and cleared
   * only at the end of apply.
   */
  public boolean loadingInitial;
  public boolean loadingNext;
  public boolean loadingPrevious;

  /**
   * Holds the model from the initial load; next and previous pages are joined into it rather than
   * replacing it.
   */
  public CollectionModel<T> currentPage;

  public void loadInitial(final ApiRequest request) {
    if (loadingInitial) {
      return;
    }

    load(new LoadCallback2<CollectionModel<T>>() {
      @Override
      public void onStart() {
        super.onStart();
        loadingInitial = true;
      }

      @Override
      public void execute() {
        requestPage(request, this);
      }

      @Override
      public void onSuccess(final CollectionModel<T> model) {
        new LoadTask() {
          public List<RowItem> items;

          @Override
          public void prepare() {
            items = toItems(model);
            currentPage = model;
          }

          @Override
          public void apply() {
            onPageStart();
            onInitialData(model);
            // Without pagination both stored requests are cleared, so loadNextPage and
            // loadPreviousPage return early.
            if (model.pagination == null) {
              setPendingRequest(null);
              setRequest(null);
            } else {
              // A null or empty next URL clears the pending request, which ends further next-page
              // loads.
              if (model.pagination.nextUrl != null && !model.pagination.nextUrl.isEmpty()) {
                setPendingRequest(ApiRequest.from(model.pagination.nextUrl));
              } else {
                setPendingRequest(null);
              }
              // The previous URL goes into the plain request, which loadPreviousPage later reads.
              if (model.pagination.previousUrl != null && !model.pagination.previousUrl.isEmpty()) {
                setRequest(ApiRequest.from(model.pagination.previousUrl));
                String message = "set previous " + getRequest().populate();
              } else {
                setRequest(null);
              }
            }

            replaceItems(items);
            loadingInitial = false;
          }
        }.run();
      }
    });
  }

  public abstract ApiRequest createInitialRequest();

  public abstract void requestPage(ApiRequest request, LoadCallback2<CollectionModel<T>> callback);

  public void onPageStart() {

  }

  /**
   * On initial data.
   *
   * @param model the model
   */
  public void onInitialData(CollectionModel<T> model) {

  }

  public void loadNext(final ApiRequest request) {
    if (loadingNext) {
      return;
    }

    load(new LoadCallback2<CollectionModel<T>>() {
      @Override
      public void onStart() {
        loadingNext = true;
        // The placeholder is the last row while the page is in flight; apply removes it before
        // appending.
        append(new LoadingPlaceholder());
      }

      @Override
      public void execute() {
        requestPage(request, this);
      }

      @Override
      public void onSuccess(final CollectionModel<T> model) {
        new LoadTask() {
          public List<RowItem> items;

          @Override
          public void prepare() {
            items = toItems(model);
            currentPage.join(model);
          }

          @Override
          public void apply() {
            onPageStart();
            // drop the trailing loading placeholder
            if (range().size() > 0) {
              remove(range().size() - 1);
            }
            onNextData(model);
            // Unlike the initial load, a present pagination block leaves the previous-page request
            // untouched here.
            if (model.pagination == null) {
              setPendingRequest(null);
              setRequest(null);
            } else {
              if (model.pagination.nextUrl != null && !model.pagination.nextUrl.isEmpty()) {
                setPendingRequest(ApiRequest.from(model.pagination.nextUrl));
              } else {
                setPendingRequest(null);
              }

            }
            appendItems(items);
            loadingNext = false;
          }
        }.run();
      }
    });
  }

  public boolean canLoadMore() {
    return true;
  }

  public void onNextData(CollectionModel<T> model) {

  }

  @Override
  public void invokeLoadData() {
    loadInitial(createInitialRequest());
  }

  public final void loadPrevious(final ApiRequest request) {
    if (loadingPrevious) {
      return;
    }

    load(new LoadCallback2<CollectionModel<T>>() {

      @Override
      public void onStart() {
        loadingPrevious = true;
        // The placeholder sits at index 0 until apply removes it.
        insert(0, new LoadingPlaceholder());
      }

      @Override
      public void execute() {
        requestPage(request, this);
      }

      @Override
      public void onSuccess(final CollectionModel<T> model) {
        new LoadTask() {
          public List<RowItem> items;

          @Override
          public void prepare() {
            items = toItems(model);
            currentPage.join(model);
          }

          @Override
          public void apply() {
            // replace the leading loading placeholder with the loaded rows
            remove(0);
            insert(0, items);
            // Both URLs are refreshed here, since a previous page can report further pages in
            // either direction.
            if (model.pagination != null && model.pagination.nextUrl != null && !model.pagination.nextUrl.isEmpty()) {
              String message = "set next pre " + getRequest().populate();
              setPendingRequest(ApiRequest.from(model.pagination.nextUrl));
            } else {
              setPendingRequest(null);
            }
            if (model.pagination != null && model.pagination.previousUrl != null && !model.pagination.previousUrl.isEmpty()) {
              setRequest(ApiRequest.from(model.pagination.previousUrl));
              String message = "set previous " + getRequest().populate();

            } else {
              setRequest(null);
            }
            loadingPrevious = false;
          }
        }.run();
      }
    });
  }

  public void replaceItems(List<RowItem> items) {
    replace(items);
  }

  /**
   * The pending request is the next-page request stored by the last apply; null means no further
   * page is known.
   */
  public void loadNextPage() {
    if (getPendingRequest() == null) {
      return;
    }
    loadNext(getPendingRequest());
  }

  public void loadPreviousPage() {
    if (getRequest() == null) {
      return;
    }
    String message = "invokePrevious " + getRequest().populate();

    loadPrevious(getRequest());
  }

  public void appendItems(List<RowItem> items) {
    append(items);
  }

  @Override
  public void onVisibleToItem(int position) {
    String message = "position/" + position;
    if (range().size() - position < 4) {
      if (canLoadMore()) {
        loadNextPage();
      }
    } else if (position < 8) {
      loadPreviousPage();
    }
  }
}
