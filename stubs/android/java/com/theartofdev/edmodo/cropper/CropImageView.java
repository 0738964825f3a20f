// Stand-in for Android-Image-Cropper's CropImageView enums (library not served here), written for this project.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    private CropImageView() {}

    public enum CropShape { RECTANGLE, OVAL }

    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }
}
