package com.landavik.kankan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file to <external storage>/download/<saveDir>/<fileName>; the listener is called off the main thread.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient mClient = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(Context context, String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/download/" + saveDir);
                try (Response res = response;
                     InputStream is = res.body().byteStream();
                     FileOutputStream fos = openFile(res, dir, fileName)) {
                    long total = res.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess();
            }
        });
    }

    private static FileOutputStream openFile(Response response, File dir, String fileName) throws IOException {
        if (!response.isSuccessful() || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new IOException("download failed: " + response.code());
        }
        return new FileOutputStream(new File(dir, fileName));
    }
}
