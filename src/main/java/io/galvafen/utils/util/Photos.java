/*
 * Starts camera, gallery and system-crop activities whose results return to onActivityResult under
 * fixed request codes, and decodes, rotates, saves and locates the images they produce. Capture
 * and crop write into a file the caller names, while a gallery pick returns a content Uri. The
 * decoders read the image bounds first, choose a power-of-two sample size against a size cap, then
 * decode again; getRegularBitmap also turns the result upright from EXIF. getRealPathFromUri maps
 * file, document and content Uris to a path through the media store's data column.
 */
package io.galvafen.utils.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Camera, gallery and crop intents, and bitmap decoding and saving.
 * Results come back to onActivityResult with the request codes below.
 */
public final class Photos {

    /**
     * These are private, so a caller's onActivityResult compares requestCode against the same
     * numbers the method comments give.
     */
    private static final int REQUEST_CODE_CAMERA = 666;
    private static final int REQUEST_CODE_GALLERY = 333;
    private static final int REQUEST_CODE_CROP = 999;

    /**
     * Bound for compressBitmap and getRegularBitmap.
     */
    private static final int REGULAR_WIDTH = 720;
    private static final int REGULAR_HEIGHT = 1280;

    /**
     * Bound for getSmallBitmap.
     */
    private static final int SMALL_WIDTH = 480;
    private static final int SMALL_HEIGHT = 800;

    private Photos() {
    }

    /**
     * Starts the camera writing into filePath (request code 666) and returns that file.
     */
    public static File takePhoto(Activity activity, String filePath) {
        // prepareFile only creates missing parent directories so the camera app has somewhere to
        // write; the returned File is how the caller finds the photo once the result arrives.
        File file = prepareFile(filePath);
        activity.startActivityForResult(captureIntent(file), REQUEST_CODE_CAMERA);
        return file;
    }

    /**
     * Starts the camera writing into filePath (request code 666) and returns that file.
     */
    public static File takePhoto(Fragment fragment, String filePath) {
        File file = prepareFile(filePath);
        // Started from the fragment, so the result reaches the fragment's own onActivityResult.
        fragment.startActivityForResult(captureIntent(file), REQUEST_CODE_CAMERA);
        return file;
    }

    /**
     * Opens the gallery (request code 333); the picked image's Uri is the result's data.
     */
    public static void pickPhoto(Activity activity) {
        activity.startActivityForResult(pickIntent(), REQUEST_CODE_GALLERY);
    }

    /**
     * Opens the gallery (request code 333); the picked image's Uri is the result's data.
     */
    public static void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), REQUEST_CODE_GALLERY);
    }

    /**
     * Starts the system crop of src into a size x size JPEG at outPath (request code 999) and
     * returns the output file, which exists once the crop has succeeded.
     */
    public static File cropPhoto(Activity activity, Uri src, String outPath, int size) {
        // Unlike takePhoto, no parent directories of outPath are created here.
        File out = new File(outPath);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect with outputX and outputY both set to size asks for a square; for example,
        // size 300 requests 300x300.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        // Asks the crop activity to write into EXTRA_OUTPUT rather than return the bitmap inside
        // the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Lets the crop activity read src when it is a content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
        return out;
    }

    public static File cropPhoto(Activity activity, File src, String outPath, int size) {
        return cropPhoto(activity, Uri.fromFile(src), outPath, size);
    }

    /**
     * Decodes the image behind the Uri, downsampled to about 720x1280; null if unreadable.
     */
    public static Bitmap compressBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the header into outWidth and outHeight; it allocates no
            // pixels.
            options.inJustDecodeBounds = true;
            // A missing or unopenable Uri throws FileNotFoundException, which the catch below
            // turns into null.
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                close(in);
            }
            options.inSampleSize = sampleSize(options, REGULAR_WIDTH, REGULAR_HEIGHT);
            // Resetting the flag makes the second pass decode pixels; the stream is opened again
            // below because the first one was read and closed.
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            try {
                // Returns null if the data cannot be decoded as an image.
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                close(in);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap as JPEG into file and returns file. A null bitmap or file writes nothing.
     */
    public static File seveBitmapFile(Bitmap bitmap, File file) {
        // A null bitmap or file returns file unchanged, which may be null.
        if (bitmap == null || file == null) {
            return file;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Always JPEG at quality 90, whatever extension the file name has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            // A write failure is only printed, and file is returned either way.
            e.printStackTrace();
        } finally {
            close(out);
        }
        return file;
    }

    /**
     * Decodes the file downsampled to about 720x1280 and turned upright by its EXIF orientation.
     */
    public static Bitmap getRegularBitmap(String path) {
        Bitmap bitmap = decodeFile(path, REGULAR_WIDTH, REGULAR_HEIGHT);
        if (bitmap == null) {
            return null;
        }
        // Zero covers both an upright image and an unreadable EXIF block.
        int degree = readDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // A quarter turn swaps the sides, so a 1500x2000 decode becomes 2000x1500; filtering
        // smooths the rotated pixels.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled only when createBitmap made a new bitmap, since recycling the
        // returned one would leave the caller an unusable bitmap.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Decodes the file downsampled to about 480x800.
     */
    public static Bitmap getSmallBitmap(String path) {
        // No EXIF rotation is applied here, unlike getRegularBitmap.
        return decodeFile(path, SMALL_WIDTH, SMALL_HEIGHT);
    }

    /**
     * File path behind a file:// or content:// Uri (media store and document Uris); null if
     * none is known.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris also use the content scheme, so they are checked first and resolved
        // through their document id instead of a direct query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Any other content Uri is queried directly for its data column.
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        // For the external storage provider, a document id such as primary:DCIM/x.jpg maps to the
        // external storage directory plus /DCIM/x.jpg; ids on other volumes return null.
        if ("com.android.externalstorage.documents".equals(authority)) {
            // "primary:DCIM/x.jpg"
            String[] split = docId.split(":");
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // "image:42"
            String[] split = docId.split(":");
            // For the media provider, the part after the colon is used as the row id in the
            // external images table.
            return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // This is the media store column that holds a file path.
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
        // A provider that returns no cursor gives null.
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read; an empty result or a missing column gives null.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
            return null;
        } finally {
            // The cursor is closed on every path, including the early returns.
            cursor.close();
        }
    }

    private static File prepareFile(String filePath) {
        // Only the parent directories are made; the file itself is left for the camera app to
        // create.
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    private static Intent captureIntent(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    private static Intent pickIntent() {
        // GET_CONTENT with an image MIME type lets any app offering images answer.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        return intent;
    }

    private static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Same two-pass decode as compressBitmap; for an unreadable path outWidth is not positive,
        // so sampleSize returns 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Largest power of two that keeps both sides at or above the requested size.
     */
    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sample = 1;
        // Doubles while both halved sides still reach the bound; for 3000x4000 against 720x1280, 2
        // gives 1500x2000, which fits, but 4 gives 750x1000, below 1280, so 2 is used.
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // An image without an orientation tag reads as ORIENTATION_NORMAL, which yields 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Flipped and transposed orientations also land here and are treated as
                    // upright.
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static void close(java.io.Closeable closeable) {
        // A null stream is skipped and a failure while closing is ignored, so cleanup never
        // throws.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
