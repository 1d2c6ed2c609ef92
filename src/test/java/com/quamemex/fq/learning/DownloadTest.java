package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.database.db.AliDownLoadDb;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.databinding.ItemVideoDownBinding;
import com.quamemex.fq.ui.download.fragment.VideoDownDialogFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

import java.util.List;

/**
 * Job 67: 下载 on a course's detail opens the download sheet with its lessons; the Aliyun downloader (a stand-in here)
 * answers that downloading is not supported, the row shows the failure and nothing is stored as downloaded.
 */
public class DownloadTest extends LearnTestBase {

    static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The first row's binding, the list laid out so it has one. */
    static ItemVideoDownBinding row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ItemVideoDownBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(row);
        return row;
    }

    @Test
    public void lessonDownloadFailsVisiblyAndIsNotMarkedDownloaded() {
        login(USER);
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        FragmentActivity detail = next(FragmentActivity.class);
        waitText(detail, "课程目录");
        click(textView(detail.getWindow().getDecorView(), "下载"));
        waitFor(() -> fragment(detail, VideoDownDialogFragment.class) != null
                && fragment(detail, VideoDownDialogFragment.class).getView() != null);
        RecyclerView list = find(fragment(detail, VideoDownDialogFragment.class).getView(), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        click(row(list).allBg);
        waitFor(() -> !AliDownLoadDb.getInstance().resourceDao().loadResourcesByCategoryId("0000000000000000000000000000c102").isEmpty()
                && AliDownLoadDb.getInstance().resourceDao().loadResourcesByCategoryId("0000000000000000000000000000c102").get(0).getDownStatus() == 4);
        List<NewAliVodDownloadResource> stored = AliDownLoadDb.getInstance().resourceDao().loadResourcesByCategoryId("0000000000000000000000000000c102");
        assertEquals(1, stored.size());
        assertEquals("video download is not available", stored.get(0).getErrMsg());
        // the row shows the failure, not the done mark
        waitFor(() -> row(list).tvError.getVisibility() == View.VISIBLE);
        ItemVideoDownBinding row = row(list);
        assertTrue(row.imgDone.getVisibility() != View.VISIBLE);
    }
}
