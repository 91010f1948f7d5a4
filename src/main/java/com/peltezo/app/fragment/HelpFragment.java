/*
 * Shows a 15-page swipeable tutorial, with a row of 15 dots marking the current page. A
 * FragmentStatePagerAdapter creates one HelpPageFragment per position, and the page-change
 * listener moves the dark dot to the selected page. NUM_PAGES, the fifteen dot views and the
 * fifteen image cases in HelpPageFragment must stay in step: adding a page means adding a dot, a
 * listener branch and an image case. Taps on the root view and the title bar go to the shared
 * title-bar handler in BaseFragment.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentHelpBinding;

public class HelpFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHelpBinding binding;

    /**
     * Page count reported by the adapter. Positions run from 0 to NUM_PAGES - 1, and each one maps
     * to one dot and one tutorial image.
     */
    private static final int NUM_PAGES = 15;
    /**
     * The pager widget from the binding, assigned in onViewCreated.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;
    private ImageButton btnMenu;
    private ImageButton btnBack;

    /**
     * Dot N marks page index N - 1. All fifteen are filled from the binding in onViewCreated,
     * before the listener that uses them is attached.
     */
    private ImageView dotImageView1;
    private ImageView dotImageView2;
    private ImageView dotImageView3;
    private ImageView dotImageView4;
    private ImageView dotImageView5;
    private ImageView dotImageView6;
    private ImageView dotImageView7;
    private ImageView dotImageView8;
    private ImageView dotImageView9;
    private ImageView dotImageView10;
    private ImageView dotImageView11;
    private ImageView dotImageView12;
    private ImageView dotImageView13;
    private ImageView dotImageView14;
    private ImageView dotImageView15;

    public HelpFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentHelpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root view go to onClick, which passes them to onClickTitleBar.
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.side_menu9, null);

        mPager = binding.pager;
        // The page fragments are managed through this fragment's child fragment manager, so they
        // go with it.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);

        dotImageView1 = binding.dotImageView1;
        dotImageView2 = binding.dotImageView2;
        dotImageView3 = binding.dotImageView3;
        dotImageView4 = binding.dotImageView4;
        dotImageView5 = binding.dotImageView5;
        dotImageView6 = binding.dotImageView6;
        dotImageView7 = binding.dotImageView7;
        dotImageView8 = binding.dotImageView8;
        dotImageView9 = binding.dotImageView9;
        dotImageView10 = binding.dotImageView10;
        dotImageView11 = binding.dotImageView11;
        dotImageView12 = binding.dotImageView12;
        dotImageView13 = binding.dotImageView13;
        dotImageView14 = binding.dotImageView14;
        dotImageView15 = binding.dotImageView15;

        // Highlight the dot of the selected page
        ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Every dot is first reset to the plain drawable, so only one dot is dark after
                // any page change.
                dotImageView1.setImageResource(R.drawable.bottombar_dot);
                dotImageView2.setImageResource(R.drawable.bottombar_dot);
                dotImageView3.setImageResource(R.drawable.bottombar_dot);
                dotImageView4.setImageResource(R.drawable.bottombar_dot);
                dotImageView5.setImageResource(R.drawable.bottombar_dot);
                dotImageView6.setImageResource(R.drawable.bottombar_dot);
                dotImageView7.setImageResource(R.drawable.bottombar_dot);
                dotImageView8.setImageResource(R.drawable.bottombar_dot);
                dotImageView9.setImageResource(R.drawable.bottombar_dot);
                dotImageView10.setImageResource(R.drawable.bottombar_dot);
                dotImageView11.setImageResource(R.drawable.bottombar_dot);
                dotImageView12.setImageResource(R.drawable.bottombar_dot);
                dotImageView13.setImageResource(R.drawable.bottombar_dot);
                dotImageView14.setImageResource(R.drawable.bottombar_dot);
                dotImageView15.setImageResource(R.drawable.bottombar_dot);

                // The selected index maps to the dot numbered index + 1. For example, index 4
                // darkens dotImageView5. An index outside 0 to 14 leaves every dot plain.
                if (index == 0) {
                    dotImageView1.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 1) {
                    dotImageView2.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 2) {
                    dotImageView3.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 3) {
                    dotImageView4.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 4) {
                    dotImageView5.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 5) {
                    dotImageView6.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 6) {
                    dotImageView7.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 7) {
                    dotImageView8.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 8) {
                    dotImageView9.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 9) {
                    dotImageView10.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 10) {
                    dotImageView11.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 11) {
                    dotImageView12.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 12) {
                    dotImageView13.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 13) {
                    dotImageView14.setImageResource(R.drawable.bottombar_dot_black);
                } else if (index == 14) {
                    dotImageView15.setImageResource(R.drawable.bottombar_dot_black);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        // setOnPageChangeListener holds a single listener, so a later call would replace this one.
        mPager.setOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void onClick(View view) {
        onClickTitleBar(view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding when the fragment is destroyed.
        binding = null;
    }

    /**
     * A simple pager adapter that represents 15 HelpPageFragment objects, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * FragmentStatePagerAdapter keeps only nearby pages alive and saves the state of pages it
         * removes. Each page is rebuilt through getItem when it is needed again.
         */
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is passed on as the page number, which HelpPageFragment maps to an
            // image.
            return HelpPageFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
