/*
 * Gives a ViewPager one ImageView per photo model, with each model's url loaded by Glide and
 * centre-cropped to fill the page. The page view itself is the key object, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.viewmodel.LoziPhotoViewModel;

/**
 * One full-size photo per page (citizen card sides, merchant direction photos).
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<LoziPhotoViewModel> models = new ArrayList<>();

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the photos into the adapter's own list, so later changes to the caller's list don't
     * show. A null list empties the pager.
     */
    public void setModels(List<LoziPhotoViewModel> photos) {
        models.clear();
        if (photos != null) {
            models.addAll(photos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A page is built anew each time the pager asks for it, so its image is loaded again
        // whenever the page comes back into range.
        Glide.with(context).load(models.get(position).getUrl()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
