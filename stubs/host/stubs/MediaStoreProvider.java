// Stand-in for Android's media store, which nothing answers under Robolectric: registered for the
// authority "media" by whatever runs the app, it answers image queries from the picture files
// under external storage, with the DATA and _ID columns, the "DATA like ?" selection, newest first.
// It also answers the platform's "scan_file" call, which turns a camera request's file:// output
// into a content Uri for apps that target an SDK before 30.
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ArrayList<File> pictures = new ArrayList<File>();
        collect(Environment.getExternalStorageDirectory(), pictures);
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // Any non-null selection is read as a LIKE on the path; the real provider runs it as SQL.
        Pattern like = selection == null ? null : likePattern(selectionArgs[0]);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File picture : pictures) {
            String path = picture.getAbsolutePath();
            if (like != null && !like.matcher(path).matches()) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = MediaStore.Images.Media.DATA.equals(projection[c]) ? path : (Object) id(path);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static long id(String path) {
        return path.hashCode() & 0x7fffffffL;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        if ("scan_file".equals(method)) {
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(arg)));
        }
        return out;
    }

    private static void collect(File dir, ArrayList<File> pictures) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, pictures);
            } else if (file.getName().matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)")) {
                pictures.add(file);
            }
        }
    }

    /** SQL LIKE: % is any run of characters, _ one character, letters match in either case. */
    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (String part : like.split("(?<=[%_])|(?=[%_])")) {
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
