package unnamed;

import lozi.loship_driver.model.AddCashMoneySuccess;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.response.BaseResponse;

public final class AddCashMoneyPresenter extends BasePresenter<IAddCashMoneyView> implements IAddCashMoneyPresenter {

    public static final KProperty[] properties = new KProperty[]{Reflection.f(new PropertyReference1Impl(Reflection.b(AddCashMoneyPresenter.class), "addMoneyUseCase", "getAddMoneyUseCase()Llozi/loship_driver/usecase/AddMoneyUseCase;"))};
    /**
     * The use case is built on the first getAddMoneyUseCase call by AddMoneyUseCaseFactory, then
     * reused.
     */
    public final Lazy addMoneyUseCase = LazyKt.b(AddMoneyUseCaseFactory.INSTANCE);

    public AddCashMoneyPresenter(IAddCashMoneyView view) {
        super(view);
        Intrinsics.c(view, "mView");
    }

    // Gives the anonymous callbacks below access to the presenter's view.
    public static final IAddCashMoneyView getView(AddCashMoneyPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void onAddMoneySuccess(AddCashMoneySuccess addCashMoneySuccess) {
        Intrinsics.c(addCashMoneySuccess, "addCashMoneySuccess");
        mView.showAddMoneySuccess(addCashMoneySuccess);
    }

    @Override
    public void requestAddMoney(int money) {
        // The subscription is added through addDisposable so it is tracked by the base presenter.
        addDisposable(getAddMoneyUseCase().addMoney(money)
                .g(RxSchedulers.applySchedulers())
                .Q(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public final void a(BaseResponse<Object> baseResponse) {
                        // The RELOAD_WALLET event goes out before the view hears of the change, so
                        // wallet listeners are told first.
                        RxBus.getInstance().post(new Event("RELOAD_WALLET"));
                        getView(AddCashMoneyPresenter.this).onMoneyAdded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void a(Throwable throwable) {
                        // Only the throwable's message reaches the view, which may be null.
                        getView(AddCashMoneyPresenter.this).showError(throwable.getMessage());
                    }
                }));
    }

    public final AddMoneyUseCase getAddMoneyUseCase() {
        Lazy lazy = this.addMoneyUseCase;
        KProperty kProperty = properties[0];
        return (AddMoneyUseCase) lazy.getValue();
    }
}
