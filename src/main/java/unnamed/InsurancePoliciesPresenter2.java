/*
 * Drives an insurance screen. onViewCreated finds the IGLOO package and reads whether a result was
 * requested, then calls reload, which starts loadPolicies in LOAD mode; onLoadMore starts it in
 * LOAD_MORE mode. loadPolicies subscribes to the use case's insurance list on the main thread.
 * Depending on the mode and the policies' statuses, it then shows history, packages, an empty
 * state or a further page. The loading, resultRequested and insurancePackages fields are shared
 * between these callbacks, and every subscription is registered with addDisposable.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.os.Bundle;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import lozi.loship_driver.model.defination.LoadingMode;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackageType;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.insurances.InsuranceStatus;
import lozi.loship_driver.model.response.BaseResponse;

public final class InsurancePoliciesPresenter2 extends BasePresenter2<InsuranceView> implements PoliciesPresenter {

    /**
     * Property descriptor for insuranceUseCase, fetched at index 0 by getInsuranceUseCase
     * alongside the lazy value.
     */
    public static final KProperty[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsurancePoliciesPresenter2.class), "insuranceUseCase", "getInsuranceUseCase()Llozi/loship_driver/usecase/InsuranceUseCase;"))};

    public String url = "";
    /**
     * Set by reload before loading and cleared by loadPolicies' handlers after a non-null response
     * or an error; while it is set, reload starts nothing new.
     */
    public boolean loading;
    /**
     * Taken from the saved state or from reload's argument; when it is true and an active policy
     * is found, finishWithResult is called.
     */
    public boolean resultRequested;

    /**
     * First IGLOO package found in onViewCreated; it is null until then, and in that case the LOAD
     * handler skips showPackages.
     */
    public InsurancePackages insurancePackages;

    /**
     * Created on the first getInsuranceUseCase call from InsuranceUseCaseProvider, then reused.
     */
    public final Lazy insuranceUseCase$delegate =

               LazyKt.lazy(InsuranceUseCaseProvider.INSTANCE);



    public final InsuranceUseCase getInsuranceUseCase() {

             Lazy delegate = this.insuranceUseCase$delegate;

             KProperty prop = propertyDelegates[0];

             return (InsuranceUseCase)delegate.getValue();

       }

    public InsurancePoliciesPresenter2(InsuranceView view) {
        super(view);
    }

    @Override
     public void onPositionSelected(int position) {
          // The view is null-checked before every call in this class; a null view turns the call
          // into a no-op.
          InsuranceView currentView = this.view;

    if(currentView != null) {

        currentView.showPackageCount(position);
    }
  }

    @Override
     public void reload(boolean resultRequested) {
         // Stored even when a load is already running, so the running load's LOAD handler reads
         // the new value.
         this.resultRequested = resultRequested;

         // Only one load of the first page runs at a time
         if(this.loading) {

        } else  {

         this.loading = true;

         this.url = "https://api.example/v5.1/shippers/me/policies";

        final String policiesUrl = "https://api.example/v5.1/shippers/me/policies";

        final LoadingMode loadingMode = LoadingMode.LOAD;

        // LOAD mode routes the response to showInsuranceHistory and then to the package or
        // empty-state logic.
        this.loadPolicies(policiesUrl, loadingMode);

    }
 }

    @Override
       public void onViewCreated(final Bundle savedInstanceState) {
            // Picks the first package whose slug is IGLOO. If there is none, the exception is
            // raised inside the subscriber, so insurancePackages stays unset and reload is never
            // called; an error is shown instead.
            this.addDisposable(this.getInsuranceUseCase().getIglooPackages().observeOn(SchedulerProvider2.mainThread()).subscribe(new Consumer<List<InsurancePackages>>() {
            @Override
            public final void accept(List<InsurancePackages> packagesList) {
                Iterator<InsurancePackages> iterator = packagesList.iterator();

                InsurancePackages element;
                boolean isIgloo;
                do {
                 if(!iterator.hasNext()) {
                element = null;

                     break;
                }

                element = iterator.next();

                InsurancePackageType slug = element.getSlug();
                     isIgloo = false;

                 if(slug == InsurancePackageType.IGLOO) {

                isIgloo = true;
                }
              } while(!isIgloo);

                 if(element == null)

                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
                 InsurancePoliciesPresenter2.this.insurancePackages = element;
                  // A missing bundle or key yields false.
                  InsurancePoliciesPresenter2.this.resultRequested = savedInstanceState != null?savedInstanceState.getBoolean("GET_RESULT", false):false;

                  // Called only after insurancePackages is set, so the LOAD handler can show the
                  // packages.
                  InsurancePoliciesPresenter2.this.reload(InsurancePoliciesPresenter2.this.resultRequested);
              }
          }, new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable it) {
                  InsuranceView errorView = view;

                  // showLoading is this screen's error toast; finishWithResult would close it with RESULT_OK.
                  if(errorView != null) {

                      errorView.showLoading();
                  }
              }
          }));
            }


    @Override
     public void onLoadMore(String nextUrl) {
        // This method itself neither checks nor sets loading.
        super.onLoadMore(nextUrl);
         final LoadingMode loadingMode = LoadingMode.LOAD_MORE;
         this.loadPolicies(nextUrl, loadingMode);
    }

  /**
   * Subscribes to the use case's insurance list and observes it on the main thread, so both
   * handlers update loading and the view there. loadingMode decides how a response is shown and
   * whether retry is called.
   */
  public final void loadPolicies(final String nextUrl, final LoadingMode loadingMode) {

        this.addDisposable(this.getInsuranceUseCase().getIglooInsuranceList().observeOn(SchedulerProvider2.mainThread()).subscribe(new Consumer<BaseResponse<List<InsuranceModel>>>() {
          @Override
          public final void accept(BaseResponse<List<InsuranceModel>> response) {

            // A null response returns without clearing loading or touching the view.
            if(response == null) return;

        // Null data ends the load with only hideLoading.
        if(response.getData() == null) {

            loading = false;

            InsuranceView nullDataView = view;

            if(nullDataView != null) {

                nullDataView.hideLoading();
            }

            return;
    }

            // Stored before the mode split, so both LOAD and LOAD_MORE keep it.
            pagination = response.getPagination();

             switch(loadingMode) {

                 case LOAD:

                InsuranceView historyView = view;

                 if(historyView != null) {

                 historyView.showInsuranceHistory(response.getData());
           }

        // An empty first page shows the packages and returns early, so it clears loading and hides
        // the indicator itself instead of reaching the shared tail.
        if(response.getData().isEmpty()) {

        InsurancePackages emptyPackages = insurancePackages;

        if(emptyPackages != null) {

        InsuranceView packagesView = view;

         if(packagesView != null) {

            packagesView.showPackages(emptyPackages);

               }
        }

            loading = false;

           InsuranceView emptyLoadingView = view;

           if(emptyLoadingView != null) {

               emptyLoadingView.hideLoading();

               }

              return;
    }

            List<InsuranceModel> policies = response.getData();

                // Looks for a policy that is active or about to become active
                boolean hasActivePolicy;
         // The labeled block lets the exhausted-iterator case leave with false, while a match
         // leaves the loop with true.
         findActive: {
                Iterable<InsuranceModel> iterable = policies;
                if(iterable instanceof Collection && ((Collection<InsuranceModel>)iterable).isEmpty()) {
        hasActivePolicy = false;

         } else {
                Iterator<InsuranceModel> iterator = iterable.iterator();

         do {
                     if(!iterator.hasNext()) {
        hasActivePolicy = false;

                break findActive;
                          }

                    InsuranceModel it = iterator.next();
                    InsuranceStatus status = it.getStatus();
                    // For example, if only the third policy is ACTIVE_SOON, the loop checks three
                    // policies and stops with true.
                    if(status == InsuranceStatus.ACTIVE || status == InsuranceStatus.ACTIVE_SOON) {

                hasActivePolicy = true;

                             break;
                        }
                    } while(true);
                }
   }

                // With an active policy the empty state is shown instead of the packages. When a
                // result was requested, finishWithResult is called and the switch is left right there.
                if(hasActivePolicy) {

                InsuranceView emptyStateView = view;

                 if(emptyStateView != null) {

                    emptyStateView.showEmptyState();
                }

                if(resultRequested) {

                InsuranceView resultView = view;

                        if(resultView != null) {

                        resultView.finishWithResult();
                 }

                        break;
             }

                    break;
        }

                 // With no active or soon-active policy, the packages are offered if onViewCreated
                 // found one.
                 InsurancePackages activePackages = insurancePackages;

                 if(activePackages != null) {

                 InsuranceView activePackagesView = view;

                if(activePackagesView != null) {

                activePackagesView.showPackages(activePackages);
           }
     }

                    break;

                // A further page goes to showInsuranceList, and then retry is called.
                case LOAD_MORE:

                 InsuranceView listView = view;

           if(listView != null) {

               listView.showInsuranceList(response.getData());
         }

                    retry();

                    break;

                default:

                    break;
   }

               // Shared tail for non-empty LOAD pages and for LOAD_MORE pages.
               loading = false;

               InsuranceView loadedView = view;

               if(loadedView != null) {

                    loadedView.hideLoading();

            }
       }
}, new Consumer<Throwable>() {
            // A failure clears loading so the next reload can start; retry is called again only
            // for LOAD_MORE.
            @Override
            public final void accept(Throwable it) {
                  loading = false;

               InsuranceView errorView = view;

                if(errorView != null) {

                errorView.showLoading();
           }

             InsuranceView loadingView = view;

             if(loadingView != null) {

              loadingView.hideLoading();
            }

             if(loadingMode == LoadingMode.LOAD_MORE) {

                  retry();
             }
    }
}));
    }
}
