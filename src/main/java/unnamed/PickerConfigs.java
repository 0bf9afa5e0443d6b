package unnamed;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.ImagePickerSavePath;
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig;

import java.util.ArrayList;

/**
 * Factory methods for image picker configs. Each call returns a new config object, so callers may
 * change one without affecting others.
 */
public class PickerConfigs {



    /**
     * Camera-only config with mode set to ImagePickerMode.ALL.
     */
    public static CameraOnlyConfig createCameraOnlyConfig(){
        CameraOnlyConfig config = new CameraOnlyConfig();
        config.d(ImagePickerSavePath.e);
        config.c(ImagePickerMode.ALL);
        return config;
    }



    /**
     * To config ImagePicker here
     */
    public static ImagePickerConfig createPickerConfig() {

        ImagePickerConfig config = new ImagePickerConfig();
        config.v(2);

        config.u(999);
        config.x(true);
        config.s(false);

        // A fresh empty list on every call, so configs never share it.
        config.w(new ArrayList<>());

        config.d(ImagePickerSavePath.e);
        config.c(ImagePickerMode.NONE);

        config.t(new ImagePickerComponent());


        return config;

    }

}
