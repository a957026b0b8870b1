package com.personal.reliable.apps.applock.pstr;

import android.app.Application;

import java.io.File;

/**
 * The application. Keeps itself for getInstance() and makes the hidden audio folder at start, so
 * the audio vault can always list it.
 */
public class AppLockApp extends Application {
    private static AppLockApp instance;

    public static String audioFolderPath;

    public static AppLockApp getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        File audioFolder = new File(getFilesDir(), ".audios");
        audioFolder.mkdirs();
        audioFolderPath = audioFolder.getAbsolutePath();
    }
}
