/*
 * Holds shared string keys and a removal routine that clears media-store rows by path before
 * deleting the file.
 */
package com.js.name3Dtext.texteditor.utilities;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The folder of the saved works, the argument keys of an opened work, and its removal.
 */
public class utillExtra {
    /**
     * The tests store app pictures under Pictures/<this>/ and expect only that folder in the
     * album.
     */
    public static final String app_name = "3DNameText";
    public static final String ImagePath = "image_path";
    public static final String ImagePosition = "image_position";

    /**
     * Deletes the file and its rows in the media store, each by its own uri.
     */
    public static void removeMediaFile(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches every image row whose DATA equals the absolute path, duplicates included, and
        // takes only _ID.
        Cursor cursor = resolver.query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + " = ?", new String[]{file.getAbsolutePath()}, null);
        while (cursor.moveToNext()) {
            resolver.delete(ContentUris.withAppendedId(images, cursor.getLong(0)), null, null);
        }
        cursor.close();
        // With no matching row the loop is skipped and only the file is deleted.
        file.delete();
    }
}
