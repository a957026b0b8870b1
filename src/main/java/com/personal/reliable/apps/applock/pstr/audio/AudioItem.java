package com.personal.reliable.apps.applock.pstr.audio;

/**
 * One file in the hidden audio folder.
 */
public class AudioItem {
    private String path;

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }
}
