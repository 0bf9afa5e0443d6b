/*
 * Fetches statistics for a from-to range through StatisticsApi on SchedulerProvider2's schedulers
 * and passes the result, or a failure, to the StatisticsView. lastFrom and lastTo hold the range
 * of the latest loadStatistics call. Each callback compares the range it captured with them, so
 * when the range is switched quickly only the newest answer reaches the view.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.model.stastics.StatisticsModel;

/**
 * Loads the statistics of a day, week or month from the server; an answer for a range that is no
 * longer the one asked for last is dropped.
 */
public class EarningPresenterImpl extends BasePresenter<StatisticsView> implements EarningPresenter {
    public final StatisticsApi statisticsApi;
    public long lastFrom;
    public long lastTo;

    public EarningPresenterImpl(StatisticsView view) {
        this(view, ApiClient.createService(StatisticsApi.class));
    }

    public EarningPresenterImpl(StatisticsView view, StatisticsApi statisticsApi) {
        super(view);
        this.statisticsApi = statisticsApi;
    }

    @Override
    public void loadStatistics(final long from, final long to) {
        // Recorded before subscribing: if 0-100 is asked for and then 100-200, the 0-100 answer
        // finds lastFrom at 100 and is dropped, on both the success and the error path.
        lastFrom = from;
        lastTo = to;
        addDisposable(statisticsApi.getStatistics(from, to)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<StatisticsModel>>() {
                    @Override
                    public void accept(BaseResponse<StatisticsModel> response) {
                        if (from != lastFrom || to != lastTo) {
                            return;
                        }
                        // A response without data is reported to the view as a failed load.
                        if (response.getData() != null) {
                            view.onStatisticsLoaded(response.getData());
                        } else {
                            view.onLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        if (from == lastFrom && to == lastTo) {
                            view.onLoadFailed();
                        }
                    }
                }));
    }
}
