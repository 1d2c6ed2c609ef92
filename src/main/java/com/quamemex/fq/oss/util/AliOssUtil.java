/*
 * Downloads and uploads question-bank data through the OSS client, building a fresh client from
 * the temporary credentials in a QuestionPowerBean on each call. Both directions first derive an
 * object key into the shared storagePath field, then run one transfer that blocks on
 * waitUntilFinished while holding the instance lock, so other calls cannot overwrite storagePath
 * mid-transfer. A download reads the whole object into memory, optionally AES-decrypts it and
 * passes the text to a DownLoadListener. An upload writes the JSON text to a cache file that
 * mirrors the key's directories, then puts that file. Failed transfers are also reported through
 * SingleHttp.postOssError with the key.
 */
package com.quamemex.fq.oss.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.quamemex.fq.bean.QuestionPowerBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.DownLoadListener;
import com.quamemex.fq.listener.UploadListener;
import com.quamemex.fq.utils.AESOperator;
import com.quamemex.fq.utils.StringUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AliOssUtil {

    /**
     * Shared timeout and retry settings, created once in init and handed to every OSSClient built
     * later, so init must run before any transfer.
     */
    private  ClientConfiguration conf ;

    private Context context;

    /**
     * Local root for upload copies; saveFile appends the key's directory part directly to it.
     */
    private String saveDirPath;

    private int historyVersion=1;

    public AliOssUtil(Context context){

        this.context=context;

        init();
    }

    /**
     * Runs from the constructor, so conf and saveDirPath are ready before either public transfer
     * method can be called.
     */
    private  void init(){
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("http://*.*.*.*:*/sts/getsts");

        //该配置类如果不设置，会有默认配置，具体可看该类
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2);
        //打开调试日志
        OSSLog.enableLog();

         // The path depends on the app's external cache directory being available when the object
         // is constructed.
         saveDirPath=context.getExternalCacheDir().getAbsoluteFile()+File.separator+ Config.QUESTION_DOWN_DIR;
    }

    /**
     * The key is chosen in this order: a prefix ending in "png" is used as is; otherwise a
     * non-empty historyId gives prefix+historyId+".png"; otherwise "report_" prefixes get version
     * numbers. With prefix "a/report_", version 3: learnVersion 0 gives "a/report_3.png",
     * learnVersion 2 gives "a/course_2/report_3.png".
     */
    public  void downFile(QuestionPowerBean questionPowerBean,String downPathPrefix,String encryptedkey,DownLoadListener downLoadListener,Integer version,String historyId,int learnVersion){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks the same monitor as the synchronized uploadFile, so downloads and uploads
                // run one at a time and storagePath keeps its value until the blocking transfer
                // returns.
                synchronized (AliOssUtil.this) {
                try {


                // The client is rebuilt on every call so each download uses the credentials
                // carried by this bean.
                OSSCredentialProvider credentialProvider=new OSSStsTokenCredentialProvider(questionPowerBean.getAccessKeyId(),questionPowerBean.getAccessKeySecret(),questionPowerBean.getSecurityToken());

                OSS oss = new OSSClient(context, questionPowerBean.getEndpoint(), credentialProvider,conf);

                    storagePath="";

                     LogUtils.e( "jsonString**********beforePath" ,downPathPrefix);



                    LogUtils.e( "jsonString**********afterPath" ,"aaabbcccc"+storagePath);

                    if(!downPathPrefix.endsWith("png")){
                        if(!TextUtils.isEmpty(historyId)){
                            storagePath=downPathPrefix+historyId+".png";
                        }else {
                            if(downPathPrefix.contains("report_")){
                                if(learnVersion==0){

                                    // Unboxing version throws if it is null; the catch below only
                                    // prints the trace, so the listener then gets no callback.
                                    storagePath=downPathPrefix+version.intValue()+".png";
                                }else {
                                    // Drops "report_" from the prefix and re-adds it under a
                                    // course_ folder, so the report file nests inside a per-course
                                    // directory.
                                    storagePath=downPathPrefix.replace("report_","");
                                    storagePath=storagePath+"course_"+learnVersion+ File.separator+"report_"+version.intValue()+".png";
                                }
                            }else {
                                storagePath=downPathPrefix+version.intValue()+".png";
                            }

                        }
                    }else {
                        storagePath=downPathPrefix;

                    }
                    LogUtils.e("jsonString storagePath=",storagePath);
                    // An empty key is reported as success with null data rather than as a failure.
                    if(TextUtils.isEmpty(storagePath)){
                        if(downLoadListener!=null){
                            LogUtils.e( "jsonString*****" ,"******88888888"+storagePath);
                            downLoadListener.downLoadSuccess(null);
                        }
                        return;
                    }else{
                        downFile(questionPowerBean,oss,encryptedkey,downLoadListener);
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
                }
            }
        }).start();

    }

    private String storagePath;

    /**
     * Reads the key from storagePath, which the caller must set first; it blocks until the
     * asynchronous get completes.
     */
    private  void  downFile(final QuestionPowerBean questionPowerBean, OSS oss, final String encryptedkey, final DownLoadListener downLoadListener){
        LogUtils.e("sendStatClassuploadVersionPath  downLoad=====", "storagePath   " + storagePath);


        GetObjectRequest get = new GetObjectRequest(questionPowerBean.getBucketName(), storagePath);


        Map<String, String> headers = new HashMap<>();
        // Asking for an uncompressed response keeps the content length equal to the bytes the
        // success handler reads into its buffer.
        headers.put("Accept-Encoding","identity");
        headers.put("device","android");
        get.setRequestHeaders(headers);
        // 设置返回的CRC需要校验
        get.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置下载进度回调
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
               long i= currentSize*100/totalSize;
            }
        });


        OSSLog.logDebug("asyncGetObject");
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                LogUtils.e("QuesitonFileUtil","downloadFileSuccess   ");
                long length = result.getContentLength();

                // The buffer is sized from the reported content length cast to int, and the loop
                // below fills it fully, since one read may return fewer bytes than asked.
                byte[] buffer = new byte[(int) length];
                int readCount = 0;
                try {
                    while (readCount < length) {
                        int read = result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                        if (read < 0) {
                            // A stream that ends before length bytes arrive is turned into an
                            // exception, so the catch reports it as a 402 failure.
                            throw new IOException("unexpected end of stream");
                        }
                        readCount += read;
                    }
                } catch (Exception e) {
                    OSSLog.logInfo(e.toString());
                    if(downLoadListener!=null){
                        downLoadListener.ondownFail("402","402",e.toString());
                    }
                    return;
                } finally {
                    try {
                        result.getObjectContent().close();
                    } catch (IOException e) {
                        OSSLog.logInfo(e.toString());
                    }
                }

                // Decodes with the platform default charset before any decryption.
                String serverResult= new String(buffer);

                if(!TextUtils.isEmpty(encryptedkey)){
                    serverResult=        AESOperator.getInstance().decrypt(serverResult,encryptedkey,"utf-8");

                    // An empty result from decrypt is treated as a failed decryption and reported
                    // with code 301.
                    if(TextUtils.isEmpty(serverResult)){
                        if(downLoadListener!=null){
                            downLoadListener.ondownFail("301","301","解密错误");
                        }
                        return;
                    }
                }

                if(downLoadListener!=null){

                    LogUtils.e("serverResult*****1111111111111111",""+serverResult);

                    downLoadListener.downLoadSuccess(serverResult);
                }

            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // Stays empty if neither exception is set, and that empty message is still posted
                // below.
                String errorMessage="";
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    errorMessage=clientExcepion.toString();

                        if(downLoadListener!=null){
                            downLoadListener.ondownFail("402","402",errorMessage);
                        }

                } else if (serviceException != null) {
                    // 服务异常
                    String statusCode=""+serviceException.getStatusCode();
                    // Service failures pass the HTTP status and the service error code to the
                    // listener, unlike the fixed "402" used for client-side errors.
                    String errorCode=""+serviceException.getErrorCode();
                    Log.e("okHttpDownloaErrorCode", serviceException.getErrorCode());
                    Log.e("okHttpDownloaRequestId", serviceException.getRequestId());
                    Log.e("okHttpDownloaHostId", serviceException.getHostId());
                    Log.e("okHttpDownloaRawMessage", serviceException.getRawMessage());

                    errorMessage=serviceException.toString();
                    if(downLoadListener!=null){
                        downLoadListener.ondownFail(statusCode,errorCode,errorMessage);
                    }
                }
                // Runs after either branch, sending the current key and message to the server's
                // error log.
                SingleHttp.getInstance().postOssError(storagePath, errorMessage, new SingleHttp.OnLoadingListener<Object>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(Object result) {
                        Log.e( " oss error =",result.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
        // Blocks the calling worker thread, which keeps the instance lock held until this transfer
        // finishes.
        task.waitUntilFinished();
    }


    /**
     * Writes the message to a new file under "/sdcard/题库" named by the current time to the second;
     * two calls in the same second write to the same file, and the second replaces the first's
     * content.
     */
    public void logMessage(String message){

        LogUtils.e("题库message"+storagePath,message);

        LogUtils.e("fileInput**","1111111111111111111111111111");

        try {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            File file = new File("/sdcard/题库");
             /*判断文件夹是否存在,如果不存在就创建文件夹*/
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File("/sdcard/题库/"+formatter.format(new Date())+".txt");



            // The stream is only closed on the success path; on a write error the catch logs and
            // returns.
            OutputStream fileOutput = new FileOutputStream(file);

            fileOutput.write(message.getBytes());

            fileOutput.close();
            LogUtils.e("fileInput**","22222222222222222222222");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("fileInput**","3333333333333333333");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("fileInput**","4444444444444444444444");
        }


    }


    /**
     * Each line is appended with a line separator before it, so a non-empty result starts with a
     * separator and an empty or unreadable file gives "". On a read error, the text read so far is
     * returned.
     */
    private String readContent(String path) {
        File file = new File(path);
        // 每次读取前，初始化StringBuilder
        StringBuilder content = new StringBuilder();

        try {
            BufferedReader in = new BufferedReader(new FileReader(file));
            String line;
            while ((line = in.readLine()) != null) {
                // 每读取一行，在前面拼接一个换行符，这样最后就不会是一行字符了
                content.append(System.lineSeparator()+line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * 上传文件
     */
    public synchronized void uploadFile(QuestionPowerBean questionPowerBean,String uploadVersionPath,String jsonToString,UploadListener uploadListener,int historyVersion,String history_id,int learnVersion) {
        OSSCredentialProvider credentialProvider=new OSSStsTokenCredentialProvider(questionPowerBean.getAccessKeyId(),questionPowerBean.getAccessKeySecret(),questionPowerBean.getSecurityToken());

        OSS oss = new OSSClient(context, questionPowerBean.getEndpoint(), credentialProvider,conf);
         LogUtils.e("sendStatClass jsonToString********************",jsonToString);
        if(!TextUtils.isEmpty(history_id)){
            storagePath=uploadVersionPath+history_id+".png";
        }else {
            if(uploadVersionPath.contains("report_")){
                if(learnVersion==0){
                    storagePath=uploadVersionPath+historyVersion+".png";
                }else {
                    storagePath=uploadVersionPath.replace("report_","");
                    storagePath=storagePath+"course_"+learnVersion+ File.separator+"report_"+historyVersion+".png";
                }
            }else {
                storagePath=uploadVersionPath+historyVersion+".png";
            }
        }

        LogUtils.e( "sendStatClassuploadVersionPath  savePath=====  ","storagePath  "+storagePath);
        String savePath = saveFile(jsonToString);

        if(StringUtil.isEmpty(savePath)){
            if(uploadListener!=null){
                uploadListener.uploadFail("3001","文件路径创建失败");
            }
            return;
        }

        uploadFile(questionPowerBean,oss, savePath,uploadListener,historyVersion, history_id);

        Log.d("doesObjectExist", "object does not exist.");
    }


    /**
     * Splits storagePath at its last separator. For "a/course_2/report_3.png" the directory is
     * "a/course_2" and the name "report_3.png", giving
     * saveDirPath+"a/course_2"+separator+"report_3.png". A key without a separator yields an empty
     * directory part, so the file goes straight under saveDirPath. Any exception returns null.
     */
    private String saveFile(String jsonToString){

       try{

        int fileNameIndex=storagePath.lastIndexOf(File.separator);

        String fileName =      storagePath.substring(fileNameIndex+1);
        String dirName=      storagePath.substring(0,fileNameIndex);

        String saveDir =  saveDirPath+dirName;

         File file = new File( saveDir);

         /*判断文件夹是否存在,如果不存在就创建文件夹*/
         if (!file.exists()) {
             file.mkdirs();
         }

          String savefilePath=   saveDir+File. separator+fileName;


        File saveFile=new File(savefilePath);

        OutputStream fileOutput = new FileOutputStream(saveFile);

        try {
        // Encodes with the platform default charset; the inner finally closes the stream even if
        // the write fails.
        fileOutput.write(jsonToString.getBytes());
        } finally {
        fileOutput.close();
        }

        return savefilePath;
    }catch (Exception e){
           OSSLog.logInfo(e.toString());
           return null;
       }

    }

    private void getAuthor(){

    }

    /**
     * Puts the local file at filePath under the key in storagePath and blocks until the
     * asynchronous put finishes; version and history_id are only echoed back on success.
     */
    private void uploadFile(QuestionPowerBean questionPowerBean,OSS oss, String filePath,UploadListener uploadListener,int version,String history_id) {



        PutObjectRequest put = new PutObjectRequest(questionPowerBean.getBucketName(), storagePath, filePath);

        // 异步上传时可以设置进度回调

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });



        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());


                if(uploadListener!=null){

                    LogUtils.e( "sendStatClass","uploadSuccess");
                    uploadListener.uploadSuccess(version,history_id);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Client errors fill this only when a listener exists, so without one the error
                // report below receives null.
                String errorMessage=null;
                LogUtils.e( "sendStatClass","upLoadError") ;
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();

                    if(uploadListener!=null){
                        errorMessage=clientExcepion.getMessage();
                        uploadListener.uploadFail("402",errorMessage);
                    }
                } else if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());

                    // The raw service message is forwarded to the listener together with the
                    // service error code.
                    errorMessage=serviceException.getRawMessage();
                    if(uploadListener!=null){
                        uploadListener.uploadFail(serviceException.getErrorCode(),errorMessage);
                    }
                }
                SingleHttp.getInstance().postOssError(storagePath, errorMessage, new SingleHttp.OnLoadingListener<Object>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(Object result) {
                        Log.e( " oss error =",result.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
        task.waitUntilFinished(); // 等待任务完成

    }

}
