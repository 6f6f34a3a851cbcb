// Stand-in for the image picker library's com.imagepicker.FilePickUtils (not served): picks an image
// with the platform's camera (MediaStore.ACTION_IMAGE_CAPTURE) or gallery (ACTION_GET_CONTENT) and
// gives the caller a path to a copy of it in the app's cache directory. No cropping is offered.
// The camera's picture is the small one it returns in the result (no FileProvider is declared).
package com.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePickUtils implements LifeCycleCallBackManager {
    private static final String TAG = "FilePickUtils";

    public interface OnFileChoose {
        void onFileChoose(String filePath, int requestCode);
    }

    private final Activity activity;
    private final OnFileChoose onFileChoose;
    /** Request codes of picks started here and not yet answered; -1 when none. */
    private int cameraRequestCode = -1;
    private int galleryRequestCode = -1;

    /** Only stores its arguments, so it may be built while the activity is being constructed. */
    public FilePickUtils(Activity activity, OnFileChoose onFileChoose) {
        this.activity = activity;
        this.onFileChoose = onFileChoose;
    }

    public LifeCycleCallBackManager getCallBackManager() {
        return this;
    }

    /** Opens the camera, first asking for the camera permission if it is not granted. */
    public void requestImageCamera(int requestCode, boolean allowCrop, boolean isFixedRatio) {
        cameraRequestCode = requestCode;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public void requestImageGallery(int requestCode, boolean allowCrop, boolean isFixedRatio) {
        galleryRequestCode = requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, requestCode);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app handles " + intent.getAction(), e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != cameraRequestCode) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        } else {
            cameraRequestCode = -1;
        }
    }

    /** Handles only the request codes of picks started here; everything else is ignored. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean camera = requestCode == cameraRequestCode;
        if (!camera && requestCode != galleryRequestCode) {
            return;
        }
        if (camera) {
            cameraRequestCode = -1;
        } else {
            galleryRequestCode = -1;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = null;
        try {
            if (data.getData() != null) {
                path = copy(data.getData());
            } else if (camera && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                path = save((Bitmap) data.getExtras().get("data"));
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Could not read the picked image", e);
        }
        if (path != null && onFileChoose != null) {
            onFileChoose.onFileChoose(path, requestCode);
        }
    }

    private File newFile(String extension) {
        File dir = new File(activity.getCacheDir(), "picked_images");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "." + extension);
    }

    private String copy(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String type = null;
        try {
            type = activity.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // no provider answers for the type; the copy below still reads the stream
        }
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = newFile(extension != null ? extension : "jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private String save(Bitmap bitmap) throws IOException {
        File file = newFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }
}
