// Stand-in for the ImagePicker library's ImagePicker builder (not served here): written from its
// only caller, EditProfileActivity.kt (ImagePicker.with(activity).set...().setRequestCode(100)
// .start(), then onActivityResult(100, RESULT_OK, data) reading
// data.getParcelableArrayListExtra<Image>("ImagePickerImages") and images[0].path as a file path).
//
// Works on Android's own API: start() opens the system picker (ACTION_GET_CONTENT, "image/*")
// through the activity's ActivityResultRegistry, copies the one picked image into a local file
// (cacheDir/<savePath>/), and hands the caller's onActivityResult the request code it chose plus an
// Intent whose "ImagePickerImages" extra holds a one-Image list — the shape the caller parses. No
// activity of its own, so nothing has to be added to the manifest. The look-and-feel setters
// (colours, titles, folder mode, camera button, keep-screen-on) and multiple mode, which the app
// sets off, are accepted and ignored: the system picker has its own UI.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImagePicker {

    /** Result extra holding an ArrayList of {@link Image}; the key EditProfileActivity reads. */
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    private static final String TAG = "ImagePicker";
    private static final AtomicInteger LAUNCHES = new AtomicInteger();

    private ImagePicker() {
    }

    public static Builder with(ComponentActivity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final ComponentActivity activity;
        private String savePath = "imagepicker";
        private int requestCode = 100;

        Builder(ComponentActivity activity) {
            this.activity = activity;
        }

        public Builder setToolbarColor(String color) {
            return this;
        }

        public Builder setStatusBarColor(String color) {
            return this;
        }

        public Builder setToolbarTextColor(String color) {
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            return this;
        }

        public Builder setProgressBarColor(String color) {
            return this;
        }

        public Builder setBackgroundColor(String color) {
            return this;
        }

        public Builder setCameraOnly(boolean cameraOnly) {
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            return this;
        }

        public Builder setFolderMode(boolean folderMode) {
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setFolderTitle(String title) {
            return this;
        }

        public Builder setImageTitle(String title) {
            return this;
        }

        public Builder setDoneTitle(String title) {
            return this;
        }

        /** Name of the folder (under the app's cache directory) the picked images are copied to. */
        public Builder setSavePath(String savePath) {
            if (savePath != null && !savePath.trim().isEmpty()) {
                this.savePath = savePath.trim();
            }
            return this;
        }

        public Builder setAlwaysShowDoneButton(boolean alwaysShowDoneButton) {
            return this;
        }

        /** Request code passed back to the activity's onActivityResult. */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setKeepScreenOn(boolean keepScreenOn) {
            return this;
        }

        public void start() {
            final ComponentActivity host = activity;
            final int code = requestCode;
            final String folder = savePath;
            @SuppressWarnings("unchecked")
            final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
            String key = "ImagePicker#" + code + "#" + LAUNCHES.incrementAndGet();
            holder[0] = host.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(),
                    (ActivityResult result) -> {
                        holder[0].unregister();
                        onPicked(host, code, folder, result);
                    });

            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                holder[0].launch(getContent);
            } catch (ActivityNotFoundException noPicker) {
                Log.w(TAG, "No app can pick images", noPicker);
                holder[0].unregister();
            }
        }
    }

    private static void onPicked(ComponentActivity activity, int requestCode, String folder,
                                 ActivityResult result) {
        Intent returned = result.getData();
        Image image = result.getResultCode() != Activity.RESULT_OK || returned == null
                || returned.getData() == null ? null : copyPicked(activity, returned.getData(), folder);
        if (image == null) {
            deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        ArrayList<Image> images = new ArrayList<>();
        images.add(image);
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_IMAGES, images);
        deliver(activity, requestCode, Activity.RESULT_OK, data);
    }

    /**
     * Calls the activity's own onActivityResult with the caller's request code, as if the picker
     * had been started with it. onActivityResult is protected, hence the reflective call; it
     * dispatches to the activity's override.
     */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Cannot deliver the picked images", e);
        }
    }

    /** A local file of the picked image: its own path for a file URI, else a copy; null if none. */
    private static Image copyPicked(Context context, Uri uri, String folder) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new Image(new File(uri.getPath()).getAbsolutePath());
        }
        File dir = new File(context.getCacheDir(), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "Cannot create " + dir);
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + fileName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("No stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Cannot copy " + uri, e);
            //noinspection ResultOfMethodCallIgnored
            out.delete();
            return null;
        }
        return new Image(out.getAbsolutePath());
    }

    /** Display name of the content (made safe for a file name), with an extension from its type. */
    private static String fileName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(
                uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Providers without OpenableColumns: fall back to the URI.
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "image";
        }
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.lastIndexOf('.') <= 0) {
            String type = context.getContentResolver().getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            name = name + "." + (ext == null ? "jpg" : ext);
        }
        return name;
    }
}
