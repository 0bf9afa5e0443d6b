/*
 * Wraps a single file path in a one-element Image list, using id 0 and the file name taken from
 * that path.
 */
package unnamed;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageListFactory {

    public static List<Image> createImageList(String imagePath) {
        List<Image> members = new ArrayList<>();
        members.add(new Image(0, FileNameUtils.getFileName(imagePath), imagePath));
        return members;
    }
}
