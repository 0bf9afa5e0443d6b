/*
 * Loads a URL into a Fresco SimpleDraweeView, resizing at decode time, through one controller
 * builder that all calls share.
 */
package unnamed;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoaderUtils {
    /**
     * Created when the class is first loaded, so Fresco must already be initialized by then. Each
     * call changes this same builder.
     */
    public static PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();

    public static void loadImage(String imageUrl, int maxWidth, int maxHeight, SimpleDraweeView imageView) {
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                        .setResizeOptions(new ResizeOptions(maxWidth, maxHeight))
                        .build();
        DraweeController oldController = imageView.getController();
        DraweeController controller = controllerBuilder.setImageRequest(request)
                .setOldController(oldController)
                .build();
        imageView.setController(controller);
    }
}
