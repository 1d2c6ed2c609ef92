// Stand-in for the Tencent TBS document reader view (a renderer, not rebuilt here). The TBS SDK that the
// registry serves (44286) keeps this class only to throw from its constructor, so this one takes its place:
// it accepts the office and text formats and shows the opened file's name instead of rendering the document.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> FORMATS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    private final TextView page;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the reader takes files of this extension. */
    public boolean preOpen(String ext, boolean isFromNet) {
        return ext != null && FORMATS.contains(ext.toLowerCase());
    }

    /** Opens the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        page.setText(new File(bundle.getString("filePath")).getName());
    }

    public void onStop() {
        page.setText(null);
    }
}
