/*
 * Shows an eatery's address, its shipping-direction text and a swipeable photo gallery, with arrow
 * buttons and a horizontal indicator strip kept in step with the pager. newInstance stores the
 * view model in the arguments Bundle. onCreate passes those arguments to the presenter.
 * onCreateView wires every view and adapter before calling presenter.subscribe, so a later
 * showEatery call finds them set. Swipes, arrow taps and indicator taps all move the pager, and
 * its page-change listener then updates arrow visibility and the indicator highlight. The map
 * button opens the eatery's coordinates through MapHelper, and the action bar's back action
 * finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import lozi.loship_driver.R;
import lozi.loship_driver.viewmodel.AddressViewModel;
import lozi.loship_driver.viewmodel.EateryViewModel;
import lozi.loship_driver.widget.ActionbarDriver;

public class EateryNavigationFragment extends BaseMvpFragment<EateryPresenter> implements ActionbarDriver.BackListener, EateryNavigationView {
    public TextView addressView, descriptionView;
    public Button mapButton;
    public ImageButton leftArrow, rightArrow;
    public ViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter;
    public BaseImagePagerAdapter indicatorAdapter;
    public RecyclerView indicatorRecycler;

    /**
     * Stores the view model under the key the presenter reads back in onCreate; fragment arguments
     * are kept when the system re-creates the fragment.
     */
    public static EateryNavigationFragment newInstance(EateryViewModel eateryViewModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_NAVIGATION_FRAGMENT", eateryViewModel);
        EateryNavigationFragment navigationFragment = new EateryNavigationFragment();
        navigationFragment.setArguments(bundle);
        return navigationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restoreState receives the Bundle built in newInstance, before onCreateView calls
        // subscribe.
        presenter.restoreState(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_navigation, container, false);
        ActionbarDriver actionbarDriver = rootView.findViewById(R.id.actionBar);
        actionbarDriver.setBackListener(() -> closeScreen());
        actionbarDriver.setBackListener(this);
        viewPager = rootView.findViewById(R.id.view_pager);
        // Keeps up to five pages on each side of the current one alive, so a small gallery is not
        // re-created while swiping back and forth.
        viewPager.setOffscreenPageLimit(5);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Makes the pager as tall as the screen is wide, giving a square photo area; the params
        // object is changed in place before the first layout, so it takes effect then.
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = displaymetrics.widthPixels;

        indicatorRecycler = rootView.findViewById(R.id.recyclerViewIndicator);
        addressView = rootView.findViewById(R.id.tvAddress);
        descriptionView = rootView.findViewById(R.id.tvDescription);
        mapButton = rootView.findViewById(R.id.btnOpenMap);
        leftArrow = rootView.findViewById(R.id.icArrowLeft);
        rightArrow = rootView.findViewById(R.id.icArrowRight);
        pagerAdapter = new PhotoPagerAdapter(getContext());
        indicatorAdapter = new BaseImagePagerAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indicatorRecycler.setLayoutManager(linearLayoutManager);
        indicatorRecycler.setAdapter(indicatorAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Empty Implementation
            }

            @Override
            public void onPageSelected(int position) {
                // Example with three photos: page 0 hides the left arrow, page 2 (count 3 minus 1)
                // hides the right one, and page 1 shows both. INVISIBLE keeps the arrows' space,
                // so the layout does not shift.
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

                // Highlights the matching indicator and scrolls the strip so it stays on screen.
                indicatorAdapter.setSelectedIndex(position);

                indicatorRecycler.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Empty Implementation
            }
        });

        rightArrow.setOnClickListener(this::onNextClicked);
        leftArrow.setOnClickListener(this::onPreviousClicked);
        // Tapping an indicator jumps the pager to that index; the listener above then updates the
        // arrows and the highlight.
        indicatorAdapter.setOnItemClickListener(this::showPage);
        // Called last, because the presenter's view callbacks use the fields assigned above.
        presenter.subscribe();
        return rootView;
    }

    @Override
    public void showEatery(EateryViewModel eateryViewModel) {
        addressView.setText(eateryViewModel.getAddress().getFullAddress());
        descriptionView.setText(eateryViewModel.getShippingDirection().getDescription());
        mapButton.setOnClickListener(view -> onMapClicked(eateryViewModel, view));

        // A null or empty item list hides the pager, the indicator and both arrows with GONE so
        // they take no space.
        if (eateryViewModel.getShippingDirection().getItems() != null && !eateryViewModel.getShippingDirection().getItems().isEmpty()) {
            // The right arrow appears only when there is a second photo; the left arrow is not
            // touched here.
            if (eateryViewModel.getShippingDirection().getItems().size() > 1) {
                rightArrow.setVisibility(View.VISIBLE);
            }

            pagerAdapter.setModels(eateryViewModel.getShippingDirection().getItems());
            // The adapter is attached after setModels, so the pager's first count sees the filled
            // list.
            viewPager.setAdapter(pagerAdapter);
            // One indicator entry per photo, matching the pager's page count.
            indicatorAdapter.setPageCount(eateryViewModel.getShippingDirection().getItems().size());
        } else {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            indicatorRecycler.setVisibility(View.GONE);
        }
    }

    private void onMapClicked(EateryViewModel eateryViewModel, View view) {
        openMap(eateryViewModel.getAddress());
    }

    public final void openMap(AddressViewModel addressViewModel) {
        MapHelper.openMap((Activity) getActivity(), addressViewModel.getLatitude(), addressViewModel.getLongitude());
    }

    private void showPage(int position) {
        viewPager.setCurrentItem(position);
    }

    private void onPreviousClicked(View view) {
        // Scrolls the indicator to the target index first, then moves the pager back one page; the
        // guard stops at index 0.
        if (viewPager.getCurrentItem() > 0) {
            indicatorRecycler.scrollToPosition(viewPager.getCurrentItem() - 1);
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    private void onNextClicked(View view) {
        if (viewPager.getCurrentItem() < pagerAdapter.getCount()) {
            // The indicator follows the pager's new current item, read after the move.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            indicatorRecycler.scrollToPosition(viewPager.getCurrentItem());
        }
    }

    @Override
    public EateryPresenter createPresenter() {
        return new EateryNavigationPresenter(this);
    }

    private void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }
}
