package com.quamemex.fq.http;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart/form-data body of an upload: every file goes under the form field "file",
 * with its own name as file name.
 */
public class MultipartBuilder {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public static MultipartBody filesToMultipartBody(File... files) {
        return filesToMultipartBody(Arrays.asList(files));
    }

    public static MultipartBody filesToMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            RequestBody body = RequestBody.create(OCTET_STREAM, file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        return builder.build();
    }
}
