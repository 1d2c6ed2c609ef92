/*
 * Builds one ViewPager page per VideoAnswerQuestionBean: the page shows the question image,
 * reveals one option button per option parsed from the bean's option string, and reports taps on
 * the options and on the answer text to OnItemAnswerClickListener. The pages are the inflated
 * views themselves, and getItemPosition returns POSITION_NONE, so setVideoAnswerQuestionBeans
 * makes the pager rebuild every page.
 */
package com.quamemex.fq.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.VideoAnswerQuestionBean;
import com.quamemex.fq.bean.VideoOptionBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.GsUtils;

import java.util.List;

public class VideoAnswerViewPageAdapter extends PagerAdapter {

    private OnItemAnswerClickListener onItemAnswerClickListener;

    private Context context;
    private List<VideoAnswerQuestionBean> videoAnswerQuestionBeans;

    public VideoAnswerViewPageAdapter(Context context, List<VideoAnswerQuestionBean> list) {
        this.context = context;
        videoAnswerQuestionBeans = list;
    }

    @Override
    public int getCount() {
        return videoAnswerQuestionBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        VideoAnswerQuestionBean videoAnswerQuestionBean = videoAnswerQuestionBeans.get(position);
        String opInfo = videoAnswerQuestionBean.getOption();

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_video_answer, container, false);
        ImageView ivA = view.findViewById(R.id.iv_answer_a);
        ImageView ivB = view.findViewById(R.id.iv_answer_b);
        ImageView ivC = view.findViewById(R.id.iv_answer_c);
        ImageView ivD = view.findViewById(R.id.iv_answer_d);
        ImageView ivE = view.findViewById(R.id.iv_answer_e);

        ImageView rlRoot = view.findViewById(R.id.rl_root);
        TextView tvAnswer = view.findViewById(R.id.tv_answer);

        // The question image is loaded into the root ImageView.
        GlideUtils.loadImageView(context, videoAnswerQuestionBean.getImgUrl(), rlRoot);

        // The six views are always passed in the same order, A to E and then tvAnswer, so index 5
        // wires the answer text and the index given to the listener names the view that was
        // tapped.
        onClickListener(0, ivA, ivB, ivC, ivD, ivE, tvAnswer);
        onClickListener(1, ivA, ivB, ivC, ivD, ivE, tvAnswer);
        onClickListener(2, ivA, ivB, ivC, ivD, ivE, tvAnswer);
        onClickListener(3, ivA, ivB, ivC, ivD, ivE, tvAnswer);
        onClickListener(4, ivA, ivB, ivC, ivD, ivE, tvAnswer);
        onClickListener(5, ivA, ivB, ivC, ivD, ivE, tvAnswer);

        // The option string is parsed into a list whose size decides how many of A to E become
        // visible: three options show A, B and C, while D and E keep their layout visibility. A
        // null or empty list changes nothing.
        List<VideoOptionBean> videoOptionArr = GsUtils.getInstance().StringToClass(opInfo, VideoOptionBean.class);
        if (videoOptionArr != null && videoOptionArr.size() > 0) {
            setAnswerSize(videoOptionArr.size(), ivA, ivB, ivC, ivD, ivE);
        }

        container.addView(view);
        return view;
    }

    /**
     * Makes views[0] through views[size - 1] visible in order; it never hides any.
     */
    public void setAnswerSize(int size, View... views) {
        for (int i = 0; i < size; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so new data replaces the old pages.
        return POSITION_NONE;
    }

    private void onClickListener(int position, View... views) {
        views[position].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set; the listener receives all six views so
                // it can update the whole page.
                if (onItemAnswerClickListener != null) {
                    detailSelect();
                    onItemAnswerClickListener.ItemClick(position, views);
                }
            }
        });
    }

    private void detailSelect() {
    }

    public void setOnItemAnswerClickListener(OnItemAnswerClickListener onItemAnswerClickListener) {
        this.onItemAnswerClickListener = onItemAnswerClickListener;
    }

    public void setVideoAnswerQuestionBeans(List<VideoAnswerQuestionBean> videoAnswerQuestionBeans) {
        this.videoAnswerQuestionBeans = videoAnswerQuestionBeans;
        notifyDataSetChanged();//告诉数据改变了，再刷新
    }

    public interface OnItemAnswerClickListener {
        void ItemClick(int position, View... views);
    }
}
