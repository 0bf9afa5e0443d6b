/*
 * Callback that receives the whole current photo list after it changes.
 */
package unnamed;

import java.util.List;

import lozi.upload.model.PhotoInfoModel;

public interface PhotosChangeListener {

    void onPhotosChanged(List<PhotoInfoModel> list);
}
