/*
 * Presenter for one community rating: it loads the rating, keeps the user's local like state and
 * reports a changed like back to the list. setRange stores the index used to fetch the rating and
 * the list position; showEmptyState then loads the model into communiParam. hideLoading sends a
 * like or unlike for the state before flipping it. prepareView publishes the model on the shared
 * event subject only when the final state differs from the loaded one. Methods that need
 * communiParam throw UninitializedPropertyAccessException when no load has succeeded yet.
 */
package unnamed;

import lozi.loship_driver.model.community.CommunityRatingModel;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.ValueEvent;
import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityRatingPresenter extends BasePresenter2<CommunityRatingView> implements ViewContract {
    /**
     * One service instance, built once and shared by every presenter of this class.
     */
    public static final CommunityService communityService = (CommunityService) ApiClient.createService(CommunityService.class);
    /**
     * The loaded rating; null until the first successful load.
     */
    public CommunityRatingModel communiParam;
    /**
     * The like state shown to the user; it starts from the loaded model and flips on each toggle.
     */
    public boolean liked;
    /**
     * Set once the model's like total has been lowered by one, so setLiked does that at most once
     * per presenter.
     */
    public boolean likeCounted;
    /**
     * True when liked differs from the model's isLiked; prepareView publishes only then.
     */
    public boolean likeChanged;
    /**
     * Both indices stay -1 until setRange; parentIndex is passed to getCommunityRating and
     * itemIndex goes out with the reload event.
     */
    public int parentIndex = -1;
    public int itemIndex = -1;

    public CommunityRatingPresenter(CommunityRatingView communityRatingView) {
        super(communityRatingView);
    }

    @Override
    public void setRange(int i, int i2) {
        this.parentIndex = i;
        this.itemIndex = i2;
    }

    @Override
    public void refreshView() {
        CommunityRatingView communityRatingView = (CommunityRatingView) this.view;
        CommunityRatingModel communityRatingModel = this.communiParam;
        if (communityRatingModel != null) {
            // The view receives the rating's id value through setStarCount.
            communityRatingView.setStarCount(communityRatingModel.getId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("communiParam");
            throw null;
        }
    }

    @Override
    public void showEmptyState() {
        ((CommunityRatingView) this.view).showLoading();
        CommunityService service = communityService;
        int i = this.parentIndex;
        // The rating is requested for parentIndex, so setRange must run first or -1 is sent.
        Observable<BaseResponse<CommunityRatingModel>> request = service.getCommunityRating(i).compose(SchedulerProvider2.ioToMain());
        final Consumer<BaseResponse<CommunityRatingModel>> onSuccess = new Consumer<BaseResponse<CommunityRatingModel>>() {
            @Override
            public final void accept(BaseResponse<CommunityRatingModel> baseResponse) {
                ((CommunityRatingView) CommunityRatingPresenter.this.view).hideLoading();
                CommunityRatingPresenter communityRatingPresenter = CommunityRatingPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(baseResponse, "it");
                Object data = baseResponse.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                // The data is stored before setLiked because setLiked may read communiParam to
                // adjust its total.
                communityRatingPresenter.setCommunityParam((CommunityRatingModel) data);
                CommunityRatingPresenter communityRatingPresenter2 = CommunityRatingPresenter.this;
                communityRatingPresenter2.setLiked(communityRatingPresenter2.getCommunityParam().isLiked());
                ((CommunityRatingView) CommunityRatingPresenter.this.view).onCommunityRatingLoaded(CommunityRatingPresenter.this.getCommunityParam());
            }
        };
        // On failure the loading state is cleared and the rating is dismissed through
        // onRatingDismissed before the error is printed.
        final Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                ((CommunityRatingView) CommunityRatingPresenter.this.view).hideLoading();
                ((CommunityRatingView) CommunityRatingPresenter.this.view).onRatingDismissed();
                th.printStackTrace();
            }
        };
        // The subscription is registered with addDisposable, like the like and unlike requests.
        addDisposable(request.subscribe(onSuccess, onError));
    }

    @Override
    public void hideLoading() {
        // The request is chosen from liked before toggleLike flips it: a tap while not liked sends
        // a like, a tap while liked sends an unlike.
        sendLikeRequest();
        toggleLike();
    }

    public final void sendLikeRequest() {
        if (!this.liked) {
            CommunityService service = communityService;
            CommunityRatingModel communityRatingModel = this.communiParam;
            if (communityRatingModel != null) {
                Observable<BaseResponse<Object>> request = service.likeCommunity(communityRatingModel.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                final Consumer<BaseResponse<Object>> onSuccess = new Consumer<BaseResponse<Object>>() {
                    @Override
                    public final void accept(BaseResponse<Object> baseResponse) {
                    }
                };
                // Responses are ignored; a failed request only prints its stack trace through the
                // logger wrapped in FunctionConsumer, and liked is not rolled back.
                final LikeErrorLogger likeErrorLogger = LikeErrorLogger.INSTANCE;
                Object obj = likeErrorLogger;
                if (likeErrorLogger != null) {
                    obj = new FunctionConsumer(likeErrorLogger);
                }
                addDisposable(request.subscribe(onSuccess, (Consumer<? super Throwable>) obj));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("communiParam");
                throw null;
            }
        } else {
            CommunityService service = communityService;
            CommunityRatingModel communityRatingModel2 = this.communiParam;
            if (communityRatingModel2 != null) {
                Observable<BaseResponse<Object>> request = service.unlikeCommunity(communityRatingModel2.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                final Consumer<BaseResponse<Object>> onSuccess = new Consumer<BaseResponse<Object>>() {
                    @Override
                    public final void accept(BaseResponse<Object> baseResponse) {
                    }
                };
                final UnlikeErrorLogger unlikeErrorLogger = UnlikeErrorLogger.INSTANCE;
                Object obj2 = unlikeErrorLogger;
                if (unlikeErrorLogger != null) {
                    obj2 = new FunctionConsumer(unlikeErrorLogger);
                }
                addDisposable(request.subscribe(onSuccess, (Consumer<? super Throwable>) obj2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("communiParam");
                throw null;
            }
        }
    }

    @Override
    public void showError() {
        // Handled as a retry by running the whole load again.
        showEmptyState();
    }

    @Override
    public void prepareView() {
        // Nothing is sent when the like state ended where it was loaded; otherwise the model takes
        // the final state and is published with itemIndex under RELOAD_COMMUNITY_LIST.
        if (this.likeChanged) {
            CommunityRatingModel communityRatingModel = this.communiParam;
            if (communityRatingModel != null) {
                communityRatingModel.setLiked(this.liked);
                PublishSubject<Event> eventSubject = EventSubjectHolder.getEventSubject();
                Integer index = Integer.valueOf(this.itemIndex);
                CommunityRatingModel communityRatingModel2 = this.communiParam;
                if (communityRatingModel2 != null) {
                    eventSubject.onNext(new ValueEvent<>("RELOAD_COMMUNITY_LIST", new Pair<>(index, communityRatingModel2)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("communiParam");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("communiParam");
                throw null;
            }
        }
    }

    public final CommunityRatingModel getCommunityParam() {
        CommunityRatingModel communityRatingModel = this.communiParam;
        if (communityRatingModel != null) {
            return communityRatingModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("communiParam");
        throw null;
    }

    public final void setCommunityParam(CommunityRatingModel communityRatingModel) {
        Intrinsics.checkParameterIsNotNull(communityRatingModel, "<set-?>");
        this.communiParam = communityRatingModel;
    }

    public final void toggleLike() {
        boolean z = !this.liked;
        this.liked = z;
        CommunityRatingView communityRatingView = (CommunityRatingView) this.view;
        CommunityRatingModel communityRatingModel = this.communiParam;
        if (communityRatingModel != null) {
            communityRatingView.updateRating(communityRatingModel.getLikeTotal(), this.liked);
            // Compared with the model's isLiked, not with the previous liked: loaded true, one
            // toggle gives liked false and likeChanged true, and a second toggle gives true and
            // false.
            this.likeChanged = z != this.communiParam.isLiked();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("communiParam");
            throw null;
        }
    }

    public final void setLiked(boolean z) {
        this.liked = z;
        // The first time liked is set to true, the model's total is lowered by one, for example 10
        // becomes 9; later calls leave it at 9 because likeCounted is then true.
        if (!this.likeCounted && z) {
            CommunityRatingModel communityRatingModel = this.communiParam;
            if (communityRatingModel != null) {
                communityRatingModel.setLikeTotal(communityRatingModel.getLikeTotal() - 1);
                this.likeCounted = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("communiParam");
            throw null;
        }
    }
}
