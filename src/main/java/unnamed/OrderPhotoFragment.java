/*
 * Shows one photo from the path in its arguments. onCreate reads the path, the dish name and the
 * losend flag. onCreateView titles the action bar, wires back to finish the host activity, and
 * loads the photo with Glide into the image view, or shows the empty text when there is no path.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * A dish's or a bill's photo, full width, titled with the dish's name. The losend flag marks a
 * parcel photo from the sender's note.
 */
public class OrderPhotoFragment extends Fragment {
    public String path;
    public String nameDish;
    public boolean isLosend;

    /**
     * Values are stored under PATH, NAME_DISH and IS_LOSEND and read back in onCreate, so both
     * sides must keep the same keys.
     */
    public static OrderPhotoFragment newInstance(String path, String nameDish, boolean isLosend) {
        OrderPhotoFragment fragment = new OrderPhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putString("PATH", path);
        arguments.putString("NAME_DISH", nameDish);
        arguments.putBoolean("IS_LOSEND", isLosend);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            path = arguments.getString("PATH");
            nameDish = arguments.getString("NAME_DISH");
            isLosend = arguments.getBoolean("IS_LOSEND", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_photo, container, false);
        ActionbarDriver actionBar = view.findViewById(R.id.actionBar);
        // A missing name gives an empty title.
        actionBar.setTitle(nameDish != null ? nameDish : "");
        actionBar.setBackListener(() -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        ImageView photo = view.findViewById(R.id.iv_order_photo);
        TextView empty = view.findViewById(R.id.tv_photo_empty);
        // Both a null and an empty path hide the image and show the empty text instead.
        if (TextUtils.isEmpty(path)) {
            photo.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).load(path).into(photo);
        }
        return view;
    }
}
