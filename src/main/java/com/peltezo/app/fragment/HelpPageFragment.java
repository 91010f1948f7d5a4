/*
 * Shows one tutorial image as a single page of the help pager. The page number stored in the
 * arguments picks which of the fifteen drawables is shown.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.peltezo.app.R;
import com.peltezo.app.databinding.HelpItemBinding;

public class HelpPageFragment extends Fragment implements View.OnClickListener {

    private HelpItemBinding binding;

    /**
     * Page number from the arguments, read in onCreate and used in onViewCreated to choose the
     * image.
     */
    int mNum;
    boolean showWelcome;

    /**
     * Create a new instance of HelpPageFragment, providing "num"
     * as an argument.
     */
    public static Fragment newInstance(int num) {
        Fragment f = new HelpPageFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        // Kept in the arguments so the page number survives when the system recreates the
        // fragment.
        args.putInt("num", num);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the page number defaults to 1, which shows the second tutorial image.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = HelpItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView tutorialImageView = binding.tutorialImageView;

        // Page n shows image n + 1. For example, page 0 shows tutorial_01 and page 14 shows
        // tutorial_15. Any other number leaves the image view with the layout's own source.
        if (mNum == 0) {
            tutorialImageView.setImageResource(R.drawable.tutorial_01);
        } else if (mNum == 1) {
            tutorialImageView.setImageResource(R.drawable.tutorial_02);
        } else if (mNum == 2) {
            tutorialImageView.setImageResource(R.drawable.tutorial_03);
        } else if (mNum == 3) {
            tutorialImageView.setImageResource(R.drawable.tutorial_04);
        } else if (mNum == 4) {
            tutorialImageView.setImageResource(R.drawable.tutorial_05);
        } else if (mNum == 5) {
            tutorialImageView.setImageResource(R.drawable.tutorial_06);
        } else if (mNum == 6) {
            tutorialImageView.setImageResource(R.drawable.tutorial_07);
        } else if (mNum == 7) {
            tutorialImageView.setImageResource(R.drawable.tutorial_08);
        } else if (mNum == 8) {
            tutorialImageView.setImageResource(R.drawable.tutorial_09);
        } else if (mNum == 9) {
            tutorialImageView.setImageResource(R.drawable.tutorial_10);
        } else if (mNum == 10) {
            tutorialImageView.setImageResource(R.drawable.tutorial_11);
        } else if (mNum == 11) {
            tutorialImageView.setImageResource(R.drawable.tutorial_12);
        } else if (mNum == 12) {
            tutorialImageView.setImageResource(R.drawable.tutorial_13);
        } else if (mNum == 13) {
            tutorialImageView.setImageResource(R.drawable.tutorial_14);
        } else if (mNum == 14) {
            tutorialImageView.setImageResource(R.drawable.tutorial_15);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding when the fragment is destroyed.
        binding = null;
    }

    @Override
    public void onClick(View view){}
}
