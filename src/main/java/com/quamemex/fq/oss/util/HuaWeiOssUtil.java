/*
 * Moves text payloads to and from an OBS object-storage bucket, under keys built from a path
 * prefix plus a history id or a version number. downFile saves its arguments into fields, derives
 * storagePath and starts DownloadTask. That task reads the object on a background thread,
 * AES-decrypts it when a key is given, keeps a copy under the app's files directory and reports to
 * the DownLoadListener on the main thread. uploadHuaWeiFile derives the key the same way, writes
 * the content to a file under the external cache directory with saveFile and then puts that file
 * with uploadFile on the calling thread. Both paths share the config, obsClient and storagePath
 * fields, and the constructor's init call must come first because it builds config and
 * saveDirPath.
 */
package com.quamemex.fq.oss.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.quamemex.fq.bean.QuestionPowerBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.DownLoadListener;
import com.quamemex.fq.listener.UploadListener;
import com.quamemex.fq.utils.AESOperator;
import com.quamemex.fq.utils.StringUtil;
import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.exception.ObsException;
import com.obs.services.model.ObsObject;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HuaWeiOssUtil {
    /**
     * Created anew by each download task and each upload and closed when that operation ends; the
     * field holds whichever client was made last.
     */
    private ObsClient obsClient;
    private ObsConfiguration config;
    private Context context;
    private String saveDirPath;
    private DownLoadListener downLoadListener;
    private QuestionPowerBean questionPowerBean;
    private String encryptedkey;
    private String downPathPrefix;
    private int historyVersion = 1;//历史版本默认为1
    private int learnVersion;//课程id
    /**
     * Object key for the current operation; every downFile and uploadHuaWeiFile call rebuilds it,
     * and DownloadTask, uploadFile and saveFile read it later.
     */
    private String storagePath;
    private Integer version;
    private String historyId;
    /**
     * Credentials passed, together with config, to every ObsClient this class creates.
     */
    private  String ak = "YOUR_ACCESS_KEY";
    private String sk = "YOUR_SECRET_KEY";

    private int type = 0;

    /**
     * Failure details filled by DownloadTask and passed to ondownFail; nothing clears them after a
     * success, but onPostExecute reads them only when the result is null.
     */
    private String stateCode = null;
    private String errorCode = null;
    private String errorMessage = null;


    public HuaWeiOssUtil(Context context) {
        this.context = context;
        init();
    }

    /**
     * 初始化华为传输配置  如请求connectTimeout，socketTimeout自定义超时时间
     */
    private void init() {
        // The endpoint is not set here; downFile and uploadHuaWeiFile set it from the bean each
        // time, before any client is built from this config.
        config = new ObsConfiguration();
        // These timeouts are in milliseconds, so both allow 50 seconds.
        config.setSocketTimeout(50000);
        config.setConnectionTimeout(50000);
        // With no retries, the first failed request surfaces straight away as an ObsException.
        config.setMaxErrorRetry(0);
        // Root for the upload files written by saveFile, which appends the key's directory part
        // directly to this string.
        saveDirPath = context.getExternalCacheDir().getAbsoluteFile() +
                File.separator + Config.QUESTION_DOWN_DIR;
    }

    /**
     * 下载文件
     *
     * @param questionPowerBean
     * @param downPathPrefix    前缀
     * @param encryptedkey      加密key
     * @param downLoadListener  下载后回调
     * @param version           版本
     * @param historyId         历史id
     * @param learnVersion      课程版本id (根据是否是空处理共用题库提取文件夹)
     */
    public void downFile(QuestionPowerBean questionPowerBean, String downPathPrefix, String encryptedkey, DownLoadListener downLoadListener, Integer version, String historyId, int learnVersion) {
        // This must happen before the task runs, because DownloadTask builds its client from this
        // shared config.
        config.setEndPoint(questionPowerBean.getEndpoint());
        this.questionPowerBean = questionPowerBean;
        this.downPathPrefix = downPathPrefix;
        this.encryptedkey = encryptedkey;
        this.downLoadListener = downLoadListener;
        this.version = version;
        this.historyId = historyId;
        this.learnVersion = learnVersion;

        storagePath = "";
        LogUtils.e("jsonString**********beforePath", downPathPrefix);
        LogUtils.e("jsonString**********afterPath", "aaabbcccc" + storagePath);

        // A prefix ending in png is already a full key and is used as is; otherwise the key is the
        // prefix plus the history id or the version, with a .png suffix.
        if (!downPathPrefix.endsWith("png")) {
            if (!TextUtils.isEmpty(historyId)) {
                storagePath = downPathPrefix + historyId + ".png";
            } else {
                // Course reports move into a per-course folder: prefix stat/report_, version 3 and
                // learnVersion 12 give stat/course_12/report_3.png, while learnVersion 0 gives
                // stat/report_3.png. replace removes every report_ in the prefix, not only the
                // last one.
                if (downPathPrefix.contains("report_")) {
                    if (learnVersion == 0) {
                        // version is unboxed here, so this branch needs a non-null version.
                        storagePath = downPathPrefix + version.intValue() + ".png";
                    } else {
                        storagePath = downPathPrefix.replace("report_", "");
                        storagePath = storagePath + "course_" + learnVersion + File.separator + "report_" + version.intValue() + ".png";
                    }

                } else {
                    storagePath = downPathPrefix + version.intValue() + ".png";
                }
            }
        } else {
            storagePath = downPathPrefix;
        }
        LogUtils.e("jsonString storagePath=", storagePath);


        // An empty key skips the network and reports success with null content.
        if (TextUtils.isEmpty(storagePath)) {
            if (downLoadListener != null) {
                LogUtils.e("jsonString*****", "******88888888" + storagePath);
                downLoadListener.downLoadSuccess(null);
            }
            return;
        }
        // AsyncTask runs doInBackground off the main thread and then runs onPostExecute on it.
        new DownloadTask().execute();
    }

    /**
     * Reads questionPowerBean, storagePath, encryptedkey and downLoadListener from the outer
     * instance when it runs, so it uses the values of the latest downFile call at that moment.
     */
    class DownloadTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Each download gets a fresh client, and the finally block closes it on every outcome.
            obsClient = new ObsClient( ak, sk, config);
            ObsObject obsObject = null;
            InputStream input = null;
            String serverResult = null;
            ByteArrayOutputStream bos = null;
            try {
                obsObject = obsClient.getObject(questionPowerBean.getBucketName(), storagePath);

                Log.i("GetObject", "Object content:");
                //获取对象内容流
                input = obsObject.getObjectContent();
                //获取文件数据流
                Log.i("GetObject", "Object content:");
                bos = new ByteArrayOutputStream();
                byte[] data = new byte[1024];
                int len = 0;
                // Copies the object stream in 1 KB chunks until read returns -1, so the whole
                // object is held in memory.
                while ((len = input.read(data)) != -1) {
                    bos.write(data, 0, len);
                }
                // Decodes with the platform default charset, which is UTF-8 on Android.
                serverResult = new String(bos.toByteArray());

                Log.i("GetObject", serverResult);
                bos.close();
                input.close();

                // Decryption runs only when a key was given. An empty decrypt result counts as
                // failure with code 301, and the null return routes the task to ondownFail.
                if (!TextUtils.isEmpty(encryptedkey)) {
                    AESOperator aesOperator = AESOperator.getInstance();
                    serverResult = aesOperator.decrypt(serverResult, encryptedkey, "utf-8");
                    if (TextUtils.isEmpty(serverResult)) {
                        stateCode = "301";
                        errorCode = "301";
                        errorMessage = "解密错误";
                        return null;
                    }
                }

                // Writes the final text, decrypted when a key was given, to a timestamped file
                // before returning it.
                logMessage(serverResult);

                // With no listener the result is dropped; onPostExecute then returns early anyway.
                if (downLoadListener != null) {
                    LogUtils.e("serverResult*****1111111111111111", serverResult + "");
                    return serverResult;
                } else {
                    return null;
                }

            } catch (ObsException e) {
                // Records the HTTP response code and the OBS error fields for ondownFail, then
                // reports the failed key and message to the server through SingleHttp. The outcome
                // of that report does not affect the listener.
                stateCode = e.getResponseCode() + "";
                errorCode = e.getErrorCode();
                errorMessage = e.getErrorMessage();
                Log.e("ObsException=", e.getMessage());
                SingleHttp.getInstance().postOssError(storagePath, e.getErrorMessage(), new SingleHttp.OnLoadingListener<Object>() {
                    @Override
                    public void onFinish(Object bean) {
                        Log.e(" oss error =", bean.toString() + "");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                return null;
            } catch (Exception e) {
                // Any other exception in the try block, such as a stream read error, is reported
                // with the fixed code 1001 and the exception's message.
                stateCode = "1001";
                errorCode = "1001";
                errorMessage = e.getMessage();
                Log.e("Exception=", e.getMessage());
                return null;
            } finally {
                //关闭客户端
                if (obsClient != null) {
                    try {
                        // An IOException on close is swallowed, so closing cannot replace the
                        // result already chosen.
                        obsClient.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(String serverResult) {
            // Without a listener neither callback runs.
            if (downLoadListener == null) {
                return;
            }
            // Here a null result always means failure, so the recorded codes are passed on.
            if (serverResult != null) {
                downLoadListener.downLoadSuccess(serverResult);
            } else {
                downLoadListener.ondownFail(stateCode, errorCode, errorMessage);
            }
        }


        /**
         * Saves the text in the 题库 folder under the app's private files directory, named by the
         * current time to the second. A second call within the same second overwrites the first
         * file. Errors are only logged and leave the download result unaffected.
         */
        public void logMessage(String serverResult) {
            LogUtils.e("题库message" + storagePath, serverResult);
            LogUtils.e("fileInput**", "1111111111111111111111111111");
            FileOutputStream fileOutput = null;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                File root = new File(context.getFilesDir(), "题库");
                if (!root.exists()) {
                    root.mkdirs();
                }

                final File file = new File(root, simpleDateFormat.format(new Date()) + ".txt");
                fileOutput = new FileOutputStream(file);//获取到一个文件
                fileOutput.write(serverResult.getBytes());//写入字节
                fileOutput.close();
                LogUtils.e("fileInput**", "22222222222222222222222");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                LogUtils.e("fileInput**", "3333333333333333333");
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e("fileInput**", "4444444444444444444444");
            }
        }

    }


    /**************************************************华为云上传**********************************************************************/

    public void uploadHuaWeiFile(QuestionPowerBean questionPowerBean, String downPathPrefix, String content, UploadListener uploadListener, int version, String historyId, int learnVersion) {
        config.setEndPoint(questionPowerBean.getEndpoint());
        // The client is created before saveFile, which is why the failure branch below closes it.
        obsClient = new ObsClient(ak, sk, config);
        LogUtils.e("sendStatClass jsonToString********************", content);
        if (!TextUtils.isEmpty(historyId)) {
            storagePath = downPathPrefix + historyId + ".png";
        } else {
            if (downPathPrefix.contains("report_")) {
                if (learnVersion == 0) {
                    storagePath = downPathPrefix + version + ".png";
                } else {
                    storagePath = downPathPrefix.replace("report_", "");
                    storagePath = storagePath + "course_" + learnVersion + File.separator + "report_" + version + ".png";
                }
            } else {
                storagePath = downPathPrefix + version + ".png";
            }
        }
        LogUtils.e("sendStatClassuploadVersionPath  savePath=====  ", "storagePath  " + storagePath);
        //储存到数据流中
        String savePath = saveFile(content);
        // If the local file could not be written, reports 3001 and ends without contacting the
        // bucket.
        if (StringUtil.isEmpty(savePath)) {
            if (null != uploadListener) {
                uploadListener.uploadFail("3001", "文件路径创建失败");
            }
            closeObsClient();
            return;
        }
        // uploadFile reads storagePath, so this call must follow the key derivation above.
        uploadFile(questionPowerBean, savePath, uploadListener, version, historyId);
        Log.d("doesObjectExist", "object does not exist.");
    }

    private void uploadFile(QuestionPowerBean questionPowerBean, String savePath, UploadListener uploadListener, int version, String historyId) {
        // Uploads the file written by saveFile to the key derived in uploadHuaWeiFile.
        PutObjectRequest request = new PutObjectRequest(questionPowerBean.getBucketName(), storagePath);
        request.setFile(new File(savePath));
        // 设置上传进度条的 progressListener
        request.setProgressListener(new ProgressListener() {
            @Override
            public void progressChanged(ProgressStatus status) {
                // 获取上传平均速率
                Log.i("PutObject", "AverageSpeed:" + status.getAverageSpeed());
                // 获取上传进度百分比
                Log.i("PutObject", "TransferPercentage:" + status.getTransferPercentage());

            }
        });
        // Progress callbacks are spaced by 1024 × 1024 = 1,048,576 transferred bytes.
        request.setProgressInterval(1024 * 1024L);
        try {
            obsClient.putObject(request);
            if (uploadListener != null) {
                LogUtils.e("sendStatClass", "uploadSuccess");
                // Success is reported with the same version and history id the caller passed in.
                uploadListener.uploadSuccess(version, historyId);
            }
        } catch (ObsException e) {
            String errorMessage = null;
            if (uploadListener != null) {
                errorMessage = e.getErrorMessage();
                uploadListener.uploadFail("402", errorMessage);
            }
            SingleHttp.getInstance().postOssError(storagePath, errorMessage, new SingleHttp.OnLoadingListener<Object>() {
                @Override
                public void onFinish(Object bean) {
                    Log.e(" oss error =", bean.toString() + "");
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {

                }
            });
            Log.e("Exception=", e.toString());
        } finally {
            closeObsClient();
        }
    }

    /**
     * Closes the current client if there is one and ignores close errors; the upload's success,
     * failure and early-exit paths all use it.
     */
    private void closeObsClient() {
        if (obsClient != null) {
            try {
                obsClient.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Writes the content to saveDirPath plus the key's folder and file name, and returns that
     * path, or null on any exception. For the key stat/course_12/report_3.png the last separator
     * sits at index 14, giving folder stat/course_12 and file report_3.png. A key with no
     * separator makes substring(0, -1) throw, so null comes back and the caller reports 3001.
     */
    private String saveFile(String serverResult) {
        FileOutputStream fileOutput = null;
        String filePath = null;
        try {
            int index = storagePath.lastIndexOf(File.separator);
            String fileNamePre = storagePath.substring(index + 1);
            String savePathPre = storagePath.substring(0, index);
            String tempFilesPath = saveDirPath + savePathPre;
            File file = new File(tempFilesPath);
            if (!file.exists()) {
                // If the folders cannot be made, opening the stream below throws and the method
                // returns null.
                file.mkdirs();
            }
            filePath = tempFilesPath + File.separator + fileNamePre;
            file = new File(filePath);
            fileOutput = new FileOutputStream(file);//获取到一个文件
            // Overwrites any earlier file at this path, using the platform default charset.
            fileOutput.write(serverResult.getBytes());//写入字节
            fileOutput.close();

        } catch (Exception e) {
            Log.e("Exception", e.toString());
            return null;
        }
        return filePath;
    }


}
