package com.personal.reliable.apps.applock.pstr.util;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Moves hidden audio files into the device's public Music folder, each under its own name, in the
 * background; then tells the listener on the main thread.
 */
public class UnhideAudioTask extends AsyncTask<String, Void, String> {
    /**
     * Called once when the task is done, with the last path moved to (null when none moved).
     */
    public interface UnhideListener {
        void onUnhidden(String filePath);
    }

    private UnhideListener listener;

    public UnhideAudioTask(UnhideListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... paths) {
        File musicFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        musicFolder.mkdirs();

        String lastPath = null;
        for (String path : paths)
        {
            File file = new File(path);
            File target = new File(musicFolder, file.getName());
            try
            {
                // Files.move also copies across storage volumes; a file of the same name already
                // in Music is not overwritten, so that file stays hidden.
                Files.move(file.toPath(), target.toPath());
                lastPath = target.getAbsolutePath();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return lastPath;
    }

    @Override
    protected void onPostExecute(String filePath) {
        listener.onUnhidden(filePath);
    }
}
