// Stand-in for Android-Image-Cropper's CropImage (library not served here), written for this project.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Starts CropImageActivity, which hands back a copy of the source image uncropped. */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_TITLE = "CROP_IMAGE_EXTRA_TITLE";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {}

    public static ActivityBuilder activity(Uri uri) { return new ActivityBuilder(uri); }

    /** The result of a crop, or null when the intent carries none. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : data.getParcelableExtra(EXTRA_RESULT);
        return uri == null ? null : new ActivityResult(uri);
    }

    /**
     * The library's ActivityResult also carries an error, a success flag and the crop geometry;
     * this one holds only the output Uri, so a failed copy appears as a null result rather than as
     * a result with an error.
     */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) { this.uri = uri; }

        public Uri getUri() { return uri; }
    }

    /** Collects the crop options; only the source and the title affect this stand-in. */
    public static final class ActivityBuilder {
        private final Uri source;
        CharSequence title;
        float initialCropWindowPaddingRatio = 0.1f;
        CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        boolean allowFlipping = true, fixAspectRatio;
        CharSequence cropMenuCropButtonTitle;
        int requestedWidth, requestedHeight;
        CropImageView.RequestSizeOptions requestSizeOptions = CropImageView.RequestSizeOptions.NONE;

        ActivityBuilder(Uri source) { this.source = source; }

        public ActivityBuilder setInitialCropWindowPaddingRatio(float ratio) { initialCropWindowPaddingRatio = ratio; return this; }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) { cropShape = shape; return this; }

        public ActivityBuilder setAllowFlipping(boolean allow) { allowFlipping = allow; return this; }

        public ActivityBuilder setFixAspectRatio(boolean fix) { fixAspectRatio = fix; return this; }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence t) { cropMenuCropButtonTitle = t; return this; }

        public ActivityBuilder setActivityTitle(CharSequence t) { title = t; return this; }

        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions options) {
            requestedWidth = width;
            requestedHeight = height;
            requestSizeOptions = options;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_TITLE, title);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
