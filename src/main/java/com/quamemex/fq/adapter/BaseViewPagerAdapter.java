/*
 * Serves a list of fragments, with optional tab titles, to a ViewPager through
 * FragmentStatePagerAdapter. The page count is cached from the list size whenever a list is set,
 * and each set calls notifyDataSetChanged so the pager reads the new count.
 */
package com.quamemex.fq.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Cached list length, read by getCount; later changes made directly to the same list are not
     * counted until setFragments is called again.
     */
    private Integer size;
    private List<String> titles;
    private List<Fragment> fragments;

    public BaseViewPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        size = fragments.size();
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    public BaseViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<String> titles, List<Fragment> fragments) {
        super(fm, behavior);
        this.titles = titles;
        size = fragments.size();
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments) {
        size = fragments.size();
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given it needs an entry at every fragment index; without titles every tab
        // gets an empty title.
        return null != titles ? titles.get(position) : "";
    }

    @Override
    public int getCount() {
        return null == size ? 0 : size;
    }
}
