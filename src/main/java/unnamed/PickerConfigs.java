/*
 * Builds new image picker configurations on each call: a camera-only one and a gallery one that
 * shows a camera entry and a flat image list without folders. Both use the default save path.
 */
package unnamed;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.ImagePickerSavePath;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig;
import com.esafirm.imagepicker.features.imageloader.DefaultImageLoader;

import java.util.ArrayList;

public class PickerConfigs {



    public static CameraOnlyConfig createCameraOnlyConfig(){
        CameraOnlyConfig config = new CameraOnlyConfig();
        config.setSavePath(ImagePickerSavePath.DEFAULT);
        // The camera-only config returns with ReturnMode.ALL, unlike the gallery config below,
        // which uses NONE.
        config.setReturnMode(ReturnMode.ALL);
        return config;
    }



    /**
     * To config ImagePicker here
     */
    public static ImagePickerConfig createPickerConfig() {

        ImagePickerConfig config = new ImagePickerConfig();
        config.setMode(2);

        config.setLimit(999);
        config.setShowCamera(true);
        config.setFolderMode(false);

        // Each call starts from a new empty selection list, so picks from an earlier config never
        // carry over.
        config.setSelectedImages(new ArrayList<>());

        config.setSavePath(ImagePickerSavePath.DEFAULT);
        config.setReturnMode(ReturnMode.NONE);

        config.setImageLoader(new DefaultImageLoader());


        return config;

    }

}
