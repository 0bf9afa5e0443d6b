/*
 * Shows the front and back photos of an order's citizen card in a swipeable pager that is as tall
 * as the screen is wide, with arrow buttons and a horizontal indicator list. The card goes from
 * newInstance into the fragment arguments, which onCreate hands to the presenter.
 * showOrderCitizenCard, the OrderCitizenCardView callback, then fills the pager adapter and gives
 * the indicator its page count. onCreateView must run before that callback, because it creates
 * every view and adapter the callback uses. Swipes, arrow clicks and indicator taps all end in
 * onPageSelected, which updates the arrows and the indicator selection.
 */
package unnamed;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import lozi.loship_driver.R;
import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;
import lozi.loship_driver.viewmodel.LoziPhotoViewModel;
import lozi.loship_driver.widget.ActionbarDriver;

public class CitizenCardPhotoFragment extends BaseMvpFragment<CitizenCardPhotoPresenter> implements ActionbarDriver.BackListener, OrderCitizenCardView {

    public ViewPager viewPager;
    public RecyclerView indicatorRecycler;
    public ImageButton leftArrow;
    public ImageButton rightArrow;
    public PhotoPagerAdapter pagerAdapter;
    public CertificateAdapter photoAdapter;

    /**
     * The card is stored as a Serializable under "BUNDLE_ORDER_CITIZEN_CARD"; onCreate passes
     * these same arguments to presenter.restoreState, so this bundle is how the card reaches the
     * presenter.
     */
    public static CitizenCardPhotoFragment newInstance(OrderCitizenCard orderCitizenCard) {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_ORDER_CITIZEN_CARD", orderCitizenCard);

        CitizenCardPhotoFragment fragment = new CitizenCardPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showOrderCitizenCard(OrderCitizenCard orderCitizenCard) {
        if(orderCitizenCard == null || orderCitizenCard.getImageBack() == null || orderCitizenCard.getImageFront() == null) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            indicatorRecycler.setVisibility(View.GONE);
        } else  {
            //Chuyển đổi qua photo model
            ArrayList<LoziPhotoViewModel> imageList = new ArrayList<>();
            LoziPhotoViewModel frontImage = new LoziPhotoViewModel();
            frontImage.setUrl(orderCitizenCard.getImageFront());
            LoziPhotoViewModel backImage = new LoziPhotoViewModel();
            backImage.setUrl(orderCitizenCard.getImageBack());
            imageList.add(frontImage);
            imageList.add(backImage);
            if (imageList.size() > 1) {
                rightArrow.setVisibility(View.VISIBLE);
            }
            pagerAdapter.setModels(imageList);
            viewPager.setAdapter(pagerAdapter);
            // The indicator gets only the count, so indicator item i stands for pager page i.
            photoAdapter.setPageCount(imageList.size());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_citizen_card_photo, container, false);
        ActionbarDriver view = rootView.findViewById(R.id.actionBar);
        view.setBackListener(() -> closeActivity());
        view.setBackListener(this);

        viewPager = rootView.findViewById(R.id.view_pager);
        // Keeps up to five pages on each side alive, so with two pages neither is destroyed while
        // swiping.
        viewPager.setOffscreenPageLimit(5);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Makes the pager square before the first layout, e.g. a screen 1080 px wide gives a pager
        // 1080 px tall.
        viewPager.getLayoutParams().height = width;
        indicatorRecycler = rootView.findViewById(R.id.recyclerViewIndicator);
        leftArrow = rootView.findViewById(R.id.icArrowLeft);
        rightArrow = rootView.findViewById(R.id.icArrowRight);
        pagerAdapter = new PhotoPagerAdapter(getContext());
        photoAdapter = new CertificateAdapter();

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indicatorRecycler.setLayoutManager(horizontalLayoutManager);
        indicatorRecycler.setAdapter(photoAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // INVISIBLE rather than GONE keeps each arrow's space in the layout; e.g. with two
                // pages, selecting page 1 shows the left arrow and hides the right one.
                if (position == 0) {
                    leftArrow.setVisibility(View.INVISIBLE);
                } else {
                    leftArrow.setVisibility(View.VISIBLE);
                }

                if (position == pagerAdapter.getCount() - 1) {
                    rightArrow.setVisibility(View.INVISIBLE);
                } else {
                    rightArrow.setVisibility(View.VISIBLE);
                }
                // Keeps the indicator's selection and scroll position matched to the pager,
                // whatever caused the page change.
                photoAdapter.setSelectedIndex(position);
                indicatorRecycler.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        rightArrow.setOnClickListener(view1 -> onNextClicked(view1));
        leftArrow.setOnClickListener(view12 -> onPreviousClicked(view12));
        // An indicator tap only moves the pager; the resulting onPageSelected updates the arrows
        // and the indicator.
        photoAdapter.setOnItemClickListener(position -> selectPage(position));

        presenter.dismiss();

        return rootView;
    }

    @Override
    public CitizenCardPhotoPresenter createPresenter() {
        return new CitizenCardPhotoPresenter(this);
    }

    @Override
    public void onBack() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    private void onNextClicked(View view) {
        if (viewPager.getCurrentItem() < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            // Runs after setCurrentItem, so getCurrentItem already returns the new page.
            indicatorRecycler.scrollToPosition(viewPager.getCurrentItem());
        }
    }

    private void closeActivity() {
        getActivity().finish();
    }

    private void onPreviousClicked(View view) {
        if (viewPager.getCurrentItem() > 0) {
            // Both lines use the old current item minus one, so the indicator and the pager land
            // on the same index even though the indicator scrolls first.
            indicatorRecycler.scrollToPosition(viewPager.getCurrentItem() - 1);
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    private void selectPage(int position) {
        viewPager.setCurrentItem(position);
    }
}
