package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;

/**
 * Screenshot slot of the return request (call-log screenshots); laid out like the product photos.
 */
public class ScreenshotPhotosItem extends ProductPhotosItem {

    public ScreenshotPhotosItem(List<PhotoInfoModel> photos, Function0<Unit> onAdd, Function1<PhotoInfoModel, Unit> onRemove) {
        super(photos, onAdd, onRemove);
    }

    @Override
    public int getTitle() {
        return R.string.take_screenshot;
    }
}
