// Stand-in for the ImagePicker library (not served by the registry): only what this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image, identified by its file path. */
public class ImageItem implements Serializable {

    public String path;
}
