/*
 * Robolectric tests of the album screen, driven through real media-store rows and files. Each test
 * inserts PNGs with addPicture and builds Album3DNameMyWork with or without storage permission
 * through start. It then taps grid rows with open and checks the opened Fragment3DNameShareDelete,
 * its share, delete and back buttons, and the permission paths. The main looper is idled after
 * each action so posted work and fragment transactions finish before the assertions run.
 */
package com.js.name3Dtext.texteditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.js.name3Dtext.texteditor.Activities.Album3DNameMyWork;
import com.js.name3Dtext.texteditor.Album3DName.Album3DNameQuery;
import com.js.name3Dtext.texteditor.Fragments.Fragment3DNameShareDelete;
import com.js.name3Dtext.texteditor.utilities.utillExtra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Album3DNameMyWorkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Album3DNameMyWork activity;

    @Test
    public void listShowsOnlyTheAppFolderInTwoColumns() throws Exception {
        // Two pictures in the app folder and one elsewhere; only the first two must reach the
        // grid.
        addPicture(utillExtra.app_name, "first.png");
        addPicture(utillExtra.app_name, "second.png");
        addPicture("Other", "third.png");
        start(true);
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.findViewById(R.id.directory_empty).getVisibility());
        assertFalse(activity.progress_dialog.isShowing());

        // A fresh query checks that getAllImages closes its private cursor, read through
        // reflection by the field name "cursor"; renaming that field breaks this test.
        Album3DNameQuery query = new Album3DNameQuery(app);
        query.getAllImages();
        Field cursor = Album3DNameQuery.class.getDeclaredField("cursor");
        cursor.setAccessible(true);
        assertTrue(((Cursor) cursor.get(query)).isClosed());
    }

    @Test
    public void emptyFolderShowsEmptyText() {
        // No pictures at all, so the empty text shows and the grid hides.
        start(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.directory_empty).getVisibility());
        assertEquals(View.GONE, grid().getVisibility());
        assertFalse(activity.progress_dialog.isShowing());
    }

    @Test
    public void deniedClosesLoadingAndForeverDeniedOffersSettings() {
        // Rationale allowed means an ordinary denial: the loading dialog must close and no other
        // dialog may appear after it.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        start(false);
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertFalse(activity.progress_dialog.isShowing());
        assertEquals(activity.progress_dialog, ShadowDialog.getLatestDialog());

        // No rationale after a denial is the "don't ask again" case, where a dialog must offer the
        // app's details page in Settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // A second start builds a new activity, replacing the field.
        start(false);
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertFalse(activity.progress_dialog.isShowing());
        AlertDialog settingsDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settingsDialog.isShowing());
        settingsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the click's handling runs before the started activity is read.
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void tappedPictureOpensWithItsPathAndPosition() throws Exception {
        addPicture(utillExtra.app_name, "first.png");
        addPicture(utillExtra.app_name, "second.png");
        start(true);
        Fragment opened = open(1);
        // Relies on the query listing rows in the same order as the grid.
        assertEquals(new Album3DNameQuery(app).getAllImages().get(1).getDATA(),
                opened.getArguments().getString(utillExtra.ImagePath));
        assertEquals(1, opened.getArguments().getInt(utillExtra.ImagePosition));
        // The opened view must show an image, so the path was loaded.
        assertNotNull(((ImageView) opened.getView().findViewById(R.id.image_events)).getDrawable());
    }

    @Test
    public void shareSendsThePictureThroughAChooser() throws Exception {
        addPicture(utillExtra.app_name, "first.png");
        start(true);
        open(0).getView().findViewById(R.id.share_press).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must open through the resolver and decode to a bitmap.
        try (InputStream in = app.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }

        // Back closes the opened picture; then its file is deleted without touching the media
        // store, so its row still lists it.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(new File(new Album3DNameQuery(app).getAllImages().get(0).getDATA()).delete());
        open(0).getView().findViewById(R.id.share_press).performClick();
        // Sharing a missing file must start nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesFileRowAndGridItem() throws Exception {
        addPicture(utillExtra.app_name, "first.png");
        addPicture(utillExtra.app_name, "second.png");
        start(true);
        Fragment opened = open(0);
        File file = new File(opened.getArguments().getString(utillExtra.ImagePath));
        assertTrue(file.exists());
        // Deleting must remove the file, its row, the grid item and the opened fragment's
        // back-stack entry.
        opened.getView().findViewById(R.id.delete_press).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(1, new Album3DNameQuery(app).getImagesCount());
        assertEquals(1, grid().getAdapter().getItemCount());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backClosesThePictureThenLeavesTheAlbum() throws Exception {
        addPicture(utillExtra.app_name, "first.png");
        start(true);
        // The in-fragment back button removes the picture but leaves the album running.
        open(0).getView().findViewById(R.id.back_press).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.frame));
        assertFalse(activity.isFinishing());

        // Opening twice stacks two entries; each system back pops only the top one.
        open(0);
        Fragment second = open(0);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) != second);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.frame));
        // With no picture open, the album's own back button finishes the activity.
        activity.findViewById(R.id.album_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Inserts a row whose RELATIVE_PATH puts the picture under Pictures/<folder>/, then writes an
     * 8 by 8 magenta PNG through the row's uri.
     */
    private void addPicture(String folder, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folder + "/");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Permission is granted before the activity is built, so its first check already sees it;
     * setup runs create, start and resume, and the idle lets posted loading work finish.
     */
    private void start(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(Album3DNameMyWork.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Replays the last recorded permission request to the activity with a single result, as the
     * system would.
     */
    private void answerPermission(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks the bound holder at position; the holder must be laid out, otherwise
     * findViewHolderForAdapterPosition returns null. The idle commits the fragment transaction
     * before the frame is read.
     */
    private Fragment open(int position) {
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        Fragment opened = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(opened instanceof Fragment3DNameShareDelete);
        return opened;
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.album_list);
    }
}
