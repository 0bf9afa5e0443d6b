/*
 * Presenter that sends a money amount through a lazily created use case and reports the result to
 * its view. requestAddMoney calls cancelDeposit with the amount and applies
 * RxSchedulers.applySchedulers. It registers the subscription with addDisposable. On a response it
 * publishes a "RELOAD_WALLET" event on the shared event subject and then calls onMoneyAdded; on an
 * error it passes the throwable's message to showError. The use case is built by
 * AddMoneyUseCaseFactory on the first read of getAddMoneyUseCase. onAddMoneySuccess hands a
 * success model straight to the view.
 */
package unnamed;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AddCashMoneyPresenter extends BasePresenter<IAddCashMoneyView> implements IAddCashMoneyPresenter {

    /**
     * Kotlin property metadata for addMoneyUseCase, a single entry at index 0, which
     * getAddMoneyUseCase reads.
     */
    public static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddCashMoneyPresenter.class), "addMoneyUseCase", "getAddMoneyUseCase()Llozi/loship_driver/usecase/AddMoneyUseCase;"))};
    /**
     * Holds the factory singleton as initializer, so no use case exists until the first getValue.
     */
    public final Lazy addMoneyUseCase = LazyKt.lazy(AddMoneyUseCaseFactory.INSTANCE);

    public AddCashMoneyPresenter(IAddCashMoneyView view) {
        super(view);
        // Throws if view is null, but only after the super constructor has already received it.
        Intrinsics.checkParameterIsNotNull(view, "mView");
    }

    // Gives the anonymous callbacks below access to the presenter's view.
    public static final IAddCashMoneyView getView(AddCashMoneyPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void onAddMoneySuccess(AddCashMoneySuccess addCashMoneySuccess) {
        Intrinsics.checkParameterIsNotNull(addCashMoneySuccess, "addCashMoneySuccess");
        mView.showAddMoneySuccess(addCashMoneySuccess);
    }

    @Override
    public void requestAddMoney(int money) {
        addDisposable(getAddMoneyUseCase().cancelDeposit(money)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public final void accept(BaseResponse<Object> baseResponse) {
                        // The wallet reload event is sent before the view callback runs.
                        EventSubjectHolder.getEventSubject().onNext(new Event("RELOAD_WALLET"));
                        getView(AddCashMoneyPresenter.this).onMoneyAdded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // getMessage may be null, and it is passed to showError unchanged.
                        getView(AddCashMoneyPresenter.this).showError(throwable.getMessage());
                    }
                }));
    }

    public final AddMoneyUseCase getAddMoneyUseCase() {
        Lazy lazy = this.addMoneyUseCase;
        KProperty kProperty = properties[0];
        // The first call runs the factory; later calls return the same instance held by the Lazy.
        return (AddMoneyUseCase) lazy.getValue();
    }
}
