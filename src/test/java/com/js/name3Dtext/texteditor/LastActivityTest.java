/*
 * Robolectric tests of the editor screen, acting as a user would. setUp builds a resumed
 * Last_activity and idles the main looper. choose taps a button and then an item of the popup menu
 * it shows, and pickColor taps a row of the latest list dialog. Results are read back from the
 * views: backgroundPixel samples the background's top-left pixel, text returns the editor's
 * EditText, and stickerLists returns the six public lists.
 */
package com.js.name3Dtext.texteditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.js.name3Dtext.texteditor.Adapters.BannerRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.BorderRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.FlowersRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.HeartsRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.OthersRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.SmiliesRecAdapter;
import com.js.name3Dtext.texteditor.Dialogs.privacy_dialog;
import com.js.name3Dtext.texteditor.utilities.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LastActivityTest {
    private Last_activity activity;

    @Before
    public void setUp() {
        // setup runs create, start and resume; the idle lets the privacy dialog fragment get
        // shown.
        activity = Robolectric.buildActivity(Last_activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsEditorWithHiddenStickerListsAndPrivacyDialog() {
        // onCreate must have stored this screen as the static instance.
        assertSame(activity, Last_activity.getInstance());
        // Expected first pixel of the default background.
        assertEquals(0xFF90CAF9, backgroundPixel());
        assertEquals(activity.getString(R.string.default_text), text().getText().toString());
        for (RecyclerView list : stickerLists()) {
            assertEquals(View.GONE, list.getVisibility());
        }
        assertTrue(privacyDialog().isShowing());
    }

    @Test
    public void privacyDialogAcceptDetailsAndDecline() {
        android.app.AlertDialog dialog = privacyDialog();
        // The details link must start a view intent; the positive button then closes the dialog
        // without leaving.
        dialog.findViewById(R.id.detail_click).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second setUp gives a fresh activity and dialog for the decline path.
        setUp();
        privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPictureBecomesBackgroundAndCancelKeepsIt() {
        choose(R.id.background_button, R.id.camera_menu);
        // Reads the camera request the menu started so its result can be delivered for the same
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The extra key is "data", where onActivityResult expects the camera's Bitmap.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertEquals(Color.RED, backgroundPixel());

        choose(R.id.background_button, R.id.camera_menu);
        request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with no Intent must leave the red background.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Color.RED, backgroundPixel());
    }

    @Test
    public void galleryPickBecomesBackground() throws Exception {
        choose(R.id.background_button, R.id.gallery_menu);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // 1 is Last_activity.GALLERY_REQUEST, the only code onActivityResult treats as a gallery
        // pick.
        assertEquals(1, request.requestCode);
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // The picked image is a green PNG written to the cache dir and returned as a file uri in
        // the result's data.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Color.GREEN, backgroundPixel());
    }

    @Test
    public void tappedPreDesignedBackgroundBecomesBackground() {
        choose(R.id.background_button, R.id.pre_designed_menu);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The grid is the first child of the AlertDialog's custom-view container, where setView
        // placed it.
        RecyclerView backgrounds = (RecyclerView) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(Constants.menAddress.length, backgrounds.getAdapter().getItemCount());
        // Position 1 maps to the second entry of Constants.menAddress; the tap must set that
        // background and close the dialog.
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Expected first pixel of that second background.
        assertEquals(0xFFFFCC80, backgroundPixel());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachStickerOptionShowsItsOwnList() {
        int[] options = {R.id.option_banners, R.id.option_border, R.id.option_flowers, R.id.option_hearts,
                R.id.option_others, R.id.option_smilyes};
        Class<?>[] adapters = {BannerRecAdapter.class, BorderRecAdapter.class, FlowersRecAdapter.class,
                HeartsRecAdapter.class, OthersRecAdapter.class, SmiliesRecAdapter.class};
        int[][] arrays = {Constants.bannerAddress, Constants.borderAddress, Constants.flowersAddress,
                Constants.heartsAddress, Constants.othersAddress, Constants.smiliesAddress};
        RecyclerView[] lists = stickerLists();
        // Each option must show its own list while the next one stays hidden, with the right
        // adapter type and one item per drawable.
        for (int i = 0; i < options.length; i++) {
            choose(R.id.stickers_button, options[i]);
            assertEquals(View.VISIBLE, lists[i].getVisibility());
            // The last list has no successor to check.
            if (i + 1 < lists.length) {
                assertEquals(View.GONE, lists[i + 1].getVisibility());
            }
            assertSame(adapters[i], lists[i].getAdapter().getClass());
            assertTrue(arrays[i].length >= 2);
            assertEquals(arrays[i].length, lists[i].getAdapter().getItemCount());
        }
    }

    @Test
    public void chosenColorBecomesTextColor() {
        choose(R.id.textstyle_button, R.id.addcolor_text);
        // Row 2 of the color list must parse to red, and row 4 in the shadow test to blue.
        pickColor(2);
        assertEquals(Color.RED, text().getCurrentTextColor());
    }

    @Test
    public void chosenColorBecomesTextShadow() {
        choose(R.id.textstyle_button, R.id.addshades_text);
        pickColor(4);
        assertEquals(Color.BLUE, text().getShadowColor());
        // A positive radius confirms a shadow layer was set, not just a color.
        assertTrue(text().getShadowRadius() > 0);
    }

    /** Opens the menu of the button and picks the item through the popup, as a user's tap does. */
    private void choose(int buttonId, int itemId) {
        // Clicks the button; the idle lets its listener show the popup.
        activity.findViewById(buttonId).performClick();
        shadowOf(getMainLooper()).idle();
        // The popup is a ListView inside the latest popup window; every row whose menu item id
        // matches is clicked.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
            }
        }
        // Idle so the menu callback's work, such as a started dialog or request, finishes.
        shadowOf(getMainLooper()).idle();
    }

    private void pickColor(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps the given row of the latest dialog's list, which is the color picker just shown.
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    private android.app.AlertDialog privacyDialog() {
        // privacy_dialog is found by its TAG; its dialog is a framework AlertDialog, not the
        // support one.
        return (android.app.AlertDialog) ((privacy_dialog) activity.getSupportFragmentManager()
                .findFragmentByTag(privacy_dialog.TAG)).getDialog();
    }

    private int backgroundPixel() {
        ImageView background = activity.findViewById(R.id.background_image);
        // Works only when the drawable is a BitmapDrawable; otherwise the cast throws.
        return ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private EditText text() {
        return activity.findViewById(R.id.current_text);
    }

    private RecyclerView[] stickerLists() {
        // Order matches the option and adapter arrays of eachStickerOptionShowsItsOwnList.
        return new RecyclerView[]{activity.BannerRecylerView, activity.BorderRecyclerView, activity.FlowersRecyclerView,
                activity.HeartsRecyclerView, activity.OthersRecyclerView, activity.SmiliesRecyclerView};
    }
}
