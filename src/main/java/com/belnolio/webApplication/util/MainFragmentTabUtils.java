/*
 * Keeps a bottom RadioGroup and a list of fragments in step. A checked button becomes an index,
 * the buttons are recolored, and the fragment at that index is added to the container if needed
 * and shown, while the others are hidden. currentTabIndex is shared by the checked-change handler,
 * setIndexSelected and changeColor, and the order of children in the group must match the order of
 * the fragment list.
 */
package com.belnolio.webApplication.util;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belnolio.comon.util.AppUtil;
import com.belnolio.webApplication.R;

import java.util.List;

public class MainFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {
    private FragmentManager fragmentManager;

    private List<Fragment> fragments;

    private RadioGroup radioGroup;

    private int currentTabIndex;

    public MainFragmentTabUtils(RadioGroup radioGroupNav, List<Fragment> fragments, FragmentManager fm) {
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.radioGroup = radioGroupNav;
        // From here on every check in the group, including those made through setIndex, goes
        // through onCheckedChanged.
        radioGroupNav.setOnCheckedChangeListener(this);
    }

    /**
     * 主界面切换底部tab事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Four ids map to indexes 0 to 3; any other id leaves currentTabIndex as it was, so the
        // previous tab is shown again.
        switch (checkedId) {
            case R.id.activity_main_1:
                currentTabIndex = 0;
                break;
            case R.id.activity_main_2:
                currentTabIndex = 1;
                break;
            case R.id.activity_main_3:
                currentTabIndex = 2;
                break;
            case R.id.activity_main_5:
                currentTabIndex = 3;
                break;

        }

        // Every child is cast to RadioButton, so any other view type in the group throws
        // ClassCastException.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            if (i == currentTabIndex) {
                radioButton.setTextColor(AppUtil.getApplicationContext().getResources().getColor(R.color.color_orange_f7));
            } else {
                radioButton.setTextColor(AppUtil.getApplicationContext().getResources().getColor(R.color.color_gray_8e));
            }
        }
        setIndexSelected(currentTabIndex);
    }

    public void setIndex(int index) {

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            // Checking a button inside a RadioGroup notifies the group, so fragments are switched
            // through onCheckedChanged, not here.
            rb.setChecked(i == index);
        }

    }

    public void setIndexSelected(int index) {
        this.currentTabIndex = index;
        // Hide, add and show are three separate transactions committed in that order;
        // commitAllowingStateLoss lets them go through even after state has been saved.
        hideAllFragment(fragmentManager);
        addFragment(fragmentManager, fragments.get(currentTabIndex), "fragment" + currentTabIndex);
        showFragment(fragmentManager, fragments.get(currentTabIndex));
    }

    private void showFragment(FragmentManager fm, Fragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    private void addFragment(FragmentManager fm, Fragment fragment, String tag) {
        // isAdded covers this instance, while the tag check, "fragment" plus the index such as
        // "fragment2", catches a fragment already registered under that tag.
        // executePendingTransactions flushes earlier commits, such as the hide, before this add.
        if (!fragment.isAdded() && fm.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            fm.executePendingTransactions();
            ft.add(R.id.fl_home_container, fragment, tag);
            ft.commitAllowingStateLoss();
        }
    }

    private void hideAllFragment(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isHidden() && fragment.isAdded()) {
                ft.hide(fragment);

            }
        }
        ft.commitAllowingStateLoss();
    }

    public void changeColor(boolean isWhite) {
        // Only tab 0 gets a white or black bar; any other tab resets the background to white and
        // leaves the text colors alone.
        if (currentTabIndex == 0) {
            if (isWhite) {
                setTabColor(R.color.white);
            } else {
                setTabColor(R.color.black);
            }
        } else {
            radioGroup.setBackgroundColor(AppUtil.getApplicationContext().getResources().getColor(R.color.white));
        }
    }

    private void setTabColor(int color) {
        radioGroup.setBackgroundColor(AppUtil.getApplicationContext().getResources().getColor(color));
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            // Child 0 is drawn orange because this is reached only while tab 0 is current.
            if (i == 0) {
                radioButton.setTextColor(AppUtil.getApplicationContext().getResources().getColor(R.color.color_orange_f7));
            } else {
                radioButton.setTextColor(AppUtil.getApplicationContext().getResources().getColor(R.color.color_gray_8e));
            }
        }
    }
}
