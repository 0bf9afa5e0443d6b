/*
 * Reports whether any activity can handle MediaStore.ACTION_IMAGE_CAPTURE and, when none can,
 * shows a long no_camera_app toast through the application context before returning false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import lozi.loship_driver.R;

public class CameraAvailability {
    public static boolean hasCameraApp(Context context){
        boolean result = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null;
        if(!result) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, appContext.getString(R.string.no_camera_app),Toast.LENGTH_LONG).show();
        }
        return result;
    }

}
