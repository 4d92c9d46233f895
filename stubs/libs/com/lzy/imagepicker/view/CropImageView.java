// Stand-in for the ImagePicker library (not served by the registry): only what this app calls.
package com.lzy.imagepicker.view;

/** Holds the crop frame shapes; this stand-in does no cropping. */
public class CropImageView {

    public enum Style { RECTANGLE, CIRCLE }
}
