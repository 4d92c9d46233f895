package com.norvavex.job.Activity.Index.Model;

import java.util.List;

/**
 * The banner answer, parsed whole: data is the list of image URLs.
 */
public class BannerModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
