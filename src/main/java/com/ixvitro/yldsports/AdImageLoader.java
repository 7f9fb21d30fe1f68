/*
 * Loads bitmaps from files, saves bitmaps to files and starts image downloads. loadBitmap decodes
 * a file on the calling thread. saveBitmap checks and prepares the target path on the calling
 * thread, reports any problem to the SaveCallback with a numeric code, and then hands the write to
 * a BitmapSaveTask on the shared thread pool. download starts an ImageDownloadTask with this
 * loader unless pendingUrls already holds the url.
 */
package com.ixvitro.yldsports;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class AdImageLoader {

    final String tag = getClass().getSimpleName();
    ImageLoadCallback callback;
    /**
     * Urls that download checks before it starts a task; a url found here is skipped with a
     * warning.
     */
    Set pendingUrls = new HashSet();

    public AdImageLoader(ImageLoadCallback callback) {
        this.callback = callback;
    }
    
    
    /**
     * Returns null when the file is missing or is a directory, and also when BitmapFactory cannot
     * decode it.
     */
    public static Bitmap loadBitmap(File file){
    	Bitmap bitmap = null;
    	if(file.exists()&&!file.isDirectory()){
    		bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    	}
    	
		return bitmap;
    }

    /**
     * Failure codes: 4 for a directory path, 2 for an existing file without forceOverwrite, 3 when
     * delete, directory creation or file creation fails, and -1 for an IOException. On success,
     * the save task calls the callback later.
     */
    public static void saveBitmap(File file, Bitmap bitmap, SaveCallback callback, Bitmap.CompressFormat format,
            boolean forceOverwrite) {
        if (file.isDirectory()) {
            callback.onFailure(new ImageLoadError("the specified path points to a directory, should be a file")
                    .setCode(4));
        } else {
            // When forceOverwrite is true, an existing file is deleted first so that createNewFile
            // below can succeed.
            if (file.exists()) {
                if (forceOverwrite) {
                    //noinspection ResultOfMethodCallIgnored
                    if (!file.delete()) {
                        callback
                                .onFailure(new ImageLoadError(
                                        "could not delete existing file, most likely the write permission was denied")
                                        .setCode(3));
                        return;
                    }
                } else {
                    callback.onFailure(new ImageLoadError("file already exists, write operation cancelled")
                            .setCode(2));
                    return;
                }
            }

            File dir = file.getParentFile();
            // The && short-circuit means mkdirs runs only when the parent directory is missing.
            if (!dir.exists() && !dir.mkdirs()) {
                callback.onFailure(new ImageLoadError("could not create parent directory").setCode(3));
            } else {
                try {
                    if (!file.createNewFile()) {
                        callback.onFailure(new ImageLoadError("could not create file").setCode(3));
                        return;
                    }
                } catch (IOException e) {
                    callback.onFailure(new ImageLoadError(e).setCode(-1));
                    return;
                }

                // The write runs on AsyncTask's thread pool, so this method returns before the
                // file is written; the result arrives through the callback.
                new BitmapSaveTask(file, bitmap, format, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Starts downloading the image at the given url, unless a download for
     * that url is already running.
     *
     * @param url the url of an online image to download
     */
    public void download(String url, boolean rounded) {

        if (pendingUrls.contains(url)) {
            Log.w(tag, "a download for this url is already running, " +
                "no further download will be started");
            return;
        }

        // The thread pool executor lets several downloads run in parallel instead of one after
        // another.
        new ImageDownloadTask(this, url, rounded).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
