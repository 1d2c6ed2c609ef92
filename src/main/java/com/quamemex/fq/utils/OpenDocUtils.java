/*
 * Fetches the document at a url into a "doc" folder of the cache, naming the file after the url so
 * a later request for the same url finds it. A non-empty cached copy is handed over without any
 * network call; otherwise an OkHttp GET is enqueued on the shared client. The body is streamed
 * into a sibling ".tmp" file and renamed onto the target only once fully written. The outcome is
 * posted through the main-thread Handler.
 */
package com.quamemex.fq.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quamemex.fq.app.AppUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a document (handout, PDF, Office file) into the app's cache so a viewer can open it. A
 * document already fetched is handed over at once. Callbacks run on the main thread: onStart,
 * then onData with the file when it is there, and always onFinish.
 */
public class OpenDocUtils {

    /**
     * One client for every download, so requests share OkHttp's connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp calls onFailure and onResponse on its own threads; listener calls are posted through
     * this Handler to reach the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DownDocListener {
        void onStart();

        void onData(File file);

        void onFinish();
    }

    public static void downDocFile(String url, DownDocListener listener) {
        if (listener == null) return;
        listener.onStart();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("文件地址为空");
            listener.onFinish();
            return;
        }
        File dir = new File(FileUtils.getCacheDir(AppUtils.getmInstance().getContext()), "doc");
        if (!dir.exists()) dir.mkdirs();
        final File target = new File(dir, fileName(url));
        // A zero-length file is not taken as cached, so it is fetched again.
        if (target.exists() && target.length() > 0) {
            listener.onData(target);
            listener.onFinish();
            return;
        }
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    ToastUtils.show("文件下载失败");
                    listener.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                // Writing to ".tmp" and renaming only on completion keeps a half-written file from
                // passing the length check above on a later call.
                File temp = new File(target.getPath() + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                        // A failed rename counts as a failed download.
                        ok = temp.renameTo(target);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                // Drops the partial or unrenamed temp file so it does not linger in the cache.
                if (!ok) temp.delete();
                final boolean success = ok;
                MAIN.post(() -> {
                    if (success) {
                        listener.onData(target);
                    } else {
                        ToastUtils.show("文件下载失败");
                    }
                    listener.onFinish();
                });
            }
        });
    }

    /**
     * A stable name for the url, keeping its extension (viewers pick the format by it).
     */
    private static String fileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        String extension = "";
        int dot = path.lastIndexOf('.');
        // The extension is kept only when its dot lies after the last slash and it has at most 6
        // characters including the dot: ".../b.pdf?x=1" gives ".pdf", while ".../v1.2/file" gives
        // none.
        if (dot >= 0 && dot > path.lastIndexOf('/') && path.length() - dot <= 6) {
            extension = path.substring(dot);
        }
        // The hash covers the whole url, query included, so the same path with a different query
        // is stored as a separate file.
        return Integer.toHexString(url.hashCode()) + extension;
    }
}
