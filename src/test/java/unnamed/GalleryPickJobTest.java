/*
 * Runs GalleryFragment inside a bare FragmentActivity against a test content provider registered
 * under the "media" authority. It picks one photo and checks what is sent to a host registered
 * with PhotoNavigator. The provider answers every query from a fixed table through a MatrixCursor.
 * The fragment loads off the main thread, so the test sleeps and drains the main looper until the
 * grid has items. It then lays the root out at 1080x1920 so the grid has child views to click.
 * tearDown unregisters the host so the shared navigator does not keep it past the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.upload.widgets.GalleryItemView;

/**
 * Job 30, picking photos from the device: the gallery screen lists the device's galleries, shows
 * the photos of the chosen one in a grid, numbers a tapped photo, shows its thumbnail, and Next
 * hands the picked paths to the screen that opened it. The device's media store is a test
 * provider with three photos in two galleries.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickJobTest {

    /** The media store: photos a.jpg and b.jpg in gallery 77 "Camera", c.jpg in gallery 88. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Each row is id, file path, bucket id and bucket name, in that order; query reads these
         * by index.
         */
        static final Object[][] PHOTOS = {
                {1L, "/sdcard/DCIM/a.jpg", 77, "Camera"},
                {2L, "/sdcard/DCIM/b.jpg", 77, "Camera"},
                {3L, "/sdcard/Pictures/c.jpg", 88, "Shots"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns follow whatever projection the caller asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] photo : PHOTOS) {
                // Any non-null selection is treated as a filter on bucket id, with args[0]
                // compared as a string, so args {"88"} keeps only c.jpg; the selection text itself
                // is not read.
                if (selection != null && !String.valueOf(photo[2]).equals(args[0])) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // Any column other than _ID, DATA and BUCKET_ID gets the bucket name, so the
                    // display-name column and any unexpected column both read photo[3].
                    row[i] = column.equals(MediaStore.Images.Media._ID) ? photo[0]
                            : column.equals(MediaStore.Images.Media.DATA) ? photo[1]
                            : column.equals(MediaStore.Images.Media.BUCKET_ID) ? photo[2] : photo[3];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The provider is read-only: these operations return null or 0 and change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The same instance is the key for register and unregister, so tearDown removes exactly this
     * host.
     */
    private final Object host = new Object();

    @After
    public void tearDown() {
        PhotoNavigator.getInstance().unregister(host);
    }

    @Test
    public void aPickedPhotoIsNumberedAndHandedToTheHostOnNext() throws Exception {
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        final List<ContextBinder> hostActions = new ArrayList<>();
        // Every action the navigator sends to the host is appended, so the last one is the result
        // of Next.
        PhotoNavigator.getInstance().register(host, hostActions::add);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment gallery = new GalleryFragment();
        Bundle args = new Bundle();
        // The fragment starts with no photos already counted, which fits the first pick being
        // numbered 1.
        args.putInt("TOTAL_IMAGE", 0);
        gallery.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        // The photos are read off the main thread.
        for (int i = 0; i < 200 && gallery.gridLayout.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            // Delivers whatever the background load has posted to the main thread; the loop gives
            // up after about 200 rounds of 10 ms.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The newest gallery comes first and its two photos fill the grid.
        assertEquals(2, gallery.galleryModels.size());
        assertEquals("Camera", gallery.galleryModels.get(0).getName());
        assertEquals(2, gallery.gridLayout.getAdapter().getItemCount());
        // Next stays disabled until a photo is picked.
        assertFalse(gallery.actionBar.nextButton.isEnabled());

        View root = gallery.getView();
        // Without measure and layout the grid would create no child views and getChildAt below
        // would find nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Lets layout work posted to the main looper finish before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Child 1 of the Camera gallery is b.jpg, which is the path expected at the end.
        GalleryItemView second = (GalleryItemView) gallery.gridLayout.getChildAt(1);
        // The click goes to the image inside the item, not to the item view itself.
        second.findViewById(R.id.img_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", second.countView.getText().toString());
        assertEquals(1, gallery.thumbnailContainer.getChildCount());
        assertTrue(gallery.actionBar.nextButton.isEnabled());

        // onNext is called directly rather than through a click on nextButton.
        gallery.onNext();
        ContextBinder last = hostActions.get(hostActions.size() - 1);
        assertEquals("UPLOAD_ADD_INFO_FROM_GALLERY", last.getKey());
        // The payload is the list of picked file paths, read through ValueAction.
        List<?> paths = (List<?>) ((ValueAction<?>) last).getValue();
        assertEquals(1, paths.size());
        assertEquals("/sdcard/DCIM/b.jpg", paths.get(0));
    }
}
