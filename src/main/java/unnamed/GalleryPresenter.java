package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import lozi.upload.model.GalleryImageModel;

/**
 * The grid of one gallery's photos on the gallery screen. It is a node of the screen's list: each
 * load reads the selected gallery's photos off the main thread and shows them as GalleryItemView
 * cells numbered by their place in the shared selection list; when the load ends, well or not,
 * the view is told through onAction.
 */
public class GalleryPresenter extends BaseDataFragment {
    public final List<String> selectedPaths;
    public final ContentResolver resolver;
    public final GalleryView view;
    public int galleryId;
    public Disposable loading;

    public GalleryPresenter(List<String> selectedPaths, ContentResolver resolver, int galleryId, GalleryView view) {
        this.selectedPaths = selectedPaths;
        this.resolver = resolver;
        this.galleryId = galleryId;
        this.view = view;
    }

    /**
     * Shows the photos of the gallery with the given id in place of the current ones.
     */
    public void selectGallery(int galleryId) {
        this.galleryId = galleryId;
        refresh();
    }

    @Override
    public void invokeLoadData() {
        load(new GalleryLoad(galleryId));
    }

    @Override
    public void onFinish() {
        if (loading != null) {
            loading.dispose();
        }
        super.onFinish();
    }

    /**
     * One read of a gallery's photos. A later load replaces an earlier one that has not ended.
     */
    public class GalleryLoad extends LoadResult {
        public final int id;

        public GalleryLoad(int id) {
            this.id = id;
        }

        @Override
        public void execute() {
            if (loading != null) {
                loading.dispose();
            }
            final GalleryLoad request = this;
            loading = Observable.fromCallable(new Callable<List<GalleryImageModel>>() {
                @Override
                public List<GalleryImageModel> call() {
                    return GalleryRepository.queryImages(resolver, id);
                }
            }).compose(SchedulerProvider2.<List<GalleryImageModel>>applySchedulers())
                    .subscribe(new Consumer<List<GalleryImageModel>>() {
                        @Override
                        public void accept(List<GalleryImageModel> images) {
                            List<GalleryImageItem> items = new ArrayList<>();
                            for (GalleryImageModel image : images) {
                                items.add(new GalleryImageItem(image, selectedPaths));
                            }
                            replace(items);
                            onLoadCompleted(request);
                            view.onAction();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            error.printStackTrace();
                            onLoadFailed(request);
                            view.onAction();
                        }
                    });
        }
    }
}
