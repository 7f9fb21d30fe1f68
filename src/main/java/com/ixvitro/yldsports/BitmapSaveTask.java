/*
 * Writes a bitmap to a file in the background and reports to a SaveCallback on the main thread:
 * through onPostExecute on success, or onCancelled after an IOException.
 */
package com.ixvitro.yldsports;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapSaveTask extends AsyncTask<Void, Void, Void> {
    private final File file;
    private final Bitmap bitmap;
    private final CompressFormat format;
    private final SaveCallback callback;
    private ImageLoadError error;

    BitmapSaveTask(File file, Bitmap bitmap, CompressFormat format, SaveCallback callback) {
        this.file = file;
        this.bitmap = bitmap;
        this.format = format;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // 100 is the highest quality setting; lossless formats such as PNG ignore it.
            bitmap.compress(format, 100, fileOutputStream);
        } catch (IOException e) {
            // The error is stored before the task is cancelled, so onCancelled can pass it to the
            // callback; a cancelled AsyncTask calls onCancelled instead of onPostExecute.
            error = new ImageLoadError(e).setCode(-1);
            cancel(true);
        } finally {
            if (fileOutputStream != null) {
                try {
                    // Runs on both the success and the failure path once the stream has been
                    // opened.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        callback.onSuccess();
    }

    @Override
    protected void onCancelled() {
        callback.onFailure(error);
    }
}
