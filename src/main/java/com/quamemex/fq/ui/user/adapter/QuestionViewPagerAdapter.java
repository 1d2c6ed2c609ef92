package com.quamemex.fq.ui.user.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.ui.question.fragment.PracticeDetailFragment;

import java.util.List;

/**
 * One page for each question, drawn from a smaller pool of fragments that is reused in a cycle.
 */
public class QuestionViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<PracticeDetailFragment> fragmentList;
    private List<QuestionsBean> questionsBeans;

    public QuestionViewPagerAdapter(FragmentManager fm, List<PracticeDetailFragment> fragmentList, List<QuestionsBean> questionsBeans) {
        super(fm);
        this.fragmentList = fragmentList;

        this.questionsBeans = questionsBeans;
    }

    @Override
    public Fragment getItem(int position) {
        // Page p uses fragment p % n, so with 3 fragments page 4 gets fragment 1. The same
        // instance can serve several pages, unless it is still added for another page, when a new
        // one is made instead; the pool must not be empty.
        PracticeDetailFragment fragment = fragmentList.get(position % fragmentList.size());
        if (fragment.isAdded()) {
            fragment = new PracticeDetailFragment();
        }
        fragment.setQuestionsBean(questionsBeans.get(position));
        return fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return questionsBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the fragment's class name, picked with the same modulo as getItem.
        int index = position % fragmentList.size();
        return fragmentList.get(index).getClass().getSimpleName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be recreated after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // No fragment state is saved, and restoreState ignores what it is given, so pages always
        // start fresh.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }
}
