package com.norvavex.job.Activity.My.Model;

/**
 * An uploaded image: url to show it, file to save it as the user's picture.
 */
public class FilePicModel {
    private String url;
    private String file;

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
