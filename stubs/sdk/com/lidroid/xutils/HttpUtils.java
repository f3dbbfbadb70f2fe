/*
 * Stand-in for xUtils 2: HttpUtils.download, a real HTTP download (HttpURLConnection) on a
 * background thread, with its callbacks on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Saves url to target. autoResume: continue a partial target file with a Range request.
     * autoRename: use the file name from the response's Content-Disposition, in target's folder.
     */
    public void download(final String url, final String target, final boolean autoResume,
                         final boolean autoRename, final RequestCallBack<File> callback) {
        // Unlike xUtils, whose download returns an HttpHandler that can stop it, this returns
        // nothing, so a started download cannot be cancelled.
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    File file = new File(target);
                    File dir = file.getAbsoluteFile().getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long done = autoResume && file.exists() ? file.length() : 0;
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    if (done > 0) {
                        conn.setRequestProperty("Range", "bytes=" + done + "-");
                    }
                    int code = conn.getResponseCode();
                    if (code >= 300) {
                        throw new HttpException("HTTP " + code + " " + conn.getResponseMessage(), null);
                    }
                    // A plain 200 reply to a Range request starts over. With 4000 bytes on disk
                    // and a 200 reply, done becomes 0, the file is overwritten rather than
                    // appended, and total is the full content length.
                    if (code != HttpURLConnection.HTTP_PARTIAL) {
                        done = 0;
                    }
                    long length = conn.getContentLengthLong();
                    final long total = length < 0 ? -1 : length + done;
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file, done > 0);
                    try {
                        byte[] buf = new byte[8192];
                        long last = 0;
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            if (now - last >= 100) {
                                last = now;
                                loading(callback, total, done);
                            }
                        }
                        loading(callback, total, done);
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (autoRename) {
                        Matcher m = Pattern.compile("filename=\"?([^\";/\\\\]+)")
                                .matcher(String.valueOf(conn.getHeaderField("Content-Disposition")));
                        File named = m.find() ? new File(dir, m.group(1).trim()) : file;
                        if (!named.equals(file) && file.renameTo(named)) {
                            file = named;
                        }
                    }
                    final File result = file;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new ResponseInfo<File>(result));
                        }
                    });
                } catch (Exception e) {
                    final HttpException error = e instanceof HttpException ? (HttpException) e
                            : new HttpException(e.toString(), e);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(error, error.getMessage());
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    private static void loading(final RequestCallBack<File> callback, final long total, final long current) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(total, current, false);
            }
        });
    }
}
