/*
 * Runs the text editor: a background ImageView, an EditText and six horizontal sticker lists built
 * in onCreate. Three buttons share one listener that opens the matching menu class. The public
 * methods here show popups, start the camera, show the pre-designed grid and pick text or shadow
 * colors. The background changes through camera and gallery results or a tap in the grid dialog.
 * getInstance returns null until an editor is created, then the newest one.
 */
package com.js.name3Dtext.texteditor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.js.name3Dtext.texteditor.Adapters.BackgroundsAdapter;
import com.js.name3Dtext.texteditor.Adapters.BannerRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.BorderRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.FlowersRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.HeartsRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.OthersRecAdapter;
import com.js.name3Dtext.texteditor.Adapters.SmiliesRecAdapter;
import com.js.name3Dtext.texteditor.Dialogs.privacy_dialog;
import com.js.name3Dtext.texteditor.Menus.Background_Menu;
import com.js.name3Dtext.texteditor.Menus.Stickers_Menu;
import com.js.name3Dtext.texteditor.Menus.TextStyle_Menus;
import com.js.name3Dtext.texteditor.interfaces.mediaPlayerCallback;
import com.js.name3Dtext.texteditor.utilities.Constants;

/**
 * The editor: the current text over a background, changed through the Background, Stickers and
 * Text style menus, which reach this screen through getInstance().
 */
public class Last_activity extends AppCompatActivity {
    // the gallery pick that Background_Menu starts
    public static final int GALLERY_REQUEST = 1;
    /**
     * Must differ from GALLERY_REQUEST, since onActivityResult tells the two results apart only by
     * this code.
     */
    static final int CAMERA_REQUEST = 2;
    /**
     * Static reference to the newest created editor, overwritten in every onCreate.
     */
    private static Last_activity instance;

    public RecyclerView BannerRecylerView, BorderRecyclerView, FlowersRecyclerView, HeartsRecyclerView,
            OthersRecyclerView, SmiliesRecyclerView;
    ImageView backgroundImage;
    EditText currentText;
    /**
     * Kept so BackgroundCallback can dismiss the grid dialog after a pick; each
     * showBackPagerDialog replaces it.
     */
    AlertDialog backPagerDialog;

    public static Last_activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_last);
        backgroundImage = findViewById(R.id.background_image);
        currentText = findViewById(R.id.current_text);

        // One listener serves all three buttons and picks the menu by the clicked view's id.
        MenuButtonListener menuButtonListener = new MenuButtonListener();
        findViewById(R.id.background_button).setOnClickListener(menuButtonListener);
        findViewById(R.id.stickers_button).setOnClickListener(menuButtonListener);
        findViewById(R.id.textstyle_button).setOnClickListener(menuButtonListener);

        // Each list gets its own adapter built over the matching drawable array in Constants.
        BannerRecylerView = setUpStickers(R.id.banner_list, new BannerRecAdapter(this, Constants.bannerAddress));
        BorderRecyclerView = setUpStickers(R.id.border_list, new BorderRecAdapter(this, Constants.borderAddress));
        FlowersRecyclerView = setUpStickers(R.id.flowers_list, new FlowersRecAdapter(this, Constants.flowersAddress));
        HeartsRecyclerView = setUpStickers(R.id.hearts_list, new HeartsRecAdapter(this, Constants.heartsAddress));
        OthersRecyclerView = setUpStickers(R.id.others_list, new OthersRecAdapter(this, Constants.othersAddress));
        SmiliesRecyclerView = setUpStickers(R.id.smilies_list, new SmiliesRecAdapter(this, Constants.smiliesAddress));

        // Only on a fresh start: after recreation the fragment manager restores a dialog fragment
        // that was showing, so showing it again would stack a second one.
        if (savedInstanceState == null) {
            new privacy_dialog().show(getSupportFragmentManager(), privacy_dialog.TAG);
        }
    }

    private RecyclerView setUpStickers(int listId, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(listId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Shows the given menu as a popup at anchorView; the chosen item goes to callback.
     */
    @SuppressLint("RestrictedApi")
    public void createMenu(int menuRes, View anchorView, MenuBuilder.Callback callback) {
        // MenuBuilder and MenuPopupHelper are restricted support-library classes, hence the lint
        // suppression.
        MenuBuilder menuBuilder = new MenuBuilder(this);
        getMenuInflater().inflate(menuRes, menuBuilder);
        menuBuilder.setCallback(callback);
        new MenuPopupHelper(this, menuBuilder, anchorView).show();
    }

    public void loadCamera() {
        // Without an output uri the camera app returns only a small thumbnail Bitmap in the
        // result's "data" extra, which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    /**
     * The camera's picture or the gallery's pick becomes the background; a cancelled one changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent also leaves the background as it is; the camera branch below needs it for
        // its extras.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CAMERA_REQUEST) {
            // Reads the Bitmap from the "data" extra; other request codes fall through both
            // branches and change nothing.
            backgroundImage.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == GALLERY_REQUEST) {
            // The gallery result carries the picked image's uri as the Intent's data.
            backgroundImage.setImageURI(data.getData());
        }
    }

    public void showBackPagerDialog() {
        // The grid is built in code, three columns wide, and used as the dialog's whole content.
        RecyclerView backgrounds = new RecyclerView(this);
        backgrounds.setLayoutManager(new GridLayoutManager(this, 3));
        // Adapter and callback share Constants.menAddress, so a tapped position indexes the same
        // array in BackgroundCallback.
        backgrounds.setAdapter(new BackgroundsAdapter(this, Constants.menAddress, new BackgroundCallback()));
        backPagerDialog = new AlertDialog.Builder(this).setTitle(R.string.pre_designed).setView(backgrounds).show();
    }

    public void changeCurrentTextColor() {
        chooseColor(R.string.color, new TextColorListener());
    }

    public void changeCurrentTextShadow() {
        chooseColor(R.string.shadow, new TextShadowListener());
    }

    /**
     * Lists the strings of R.array.text_colors; the listener gets the tapped index, which colorAt
     * maps back to a color.
     */
    private void chooseColor(int title, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setTitle(title).setItems(R.array.text_colors, listener).show();
    }

    private int colorAt(int which) {
        // Parses entry which of the same array, e.g. a tap on row 2 parses the third string;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        return Color.parseColor(getResources().getStringArray(R.array.text_colors)[which]);
    }

    class MenuButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.background_button:
                    new Background_Menu(view, Last_activity.this, Last_activity.this).AddBackground_Menu();
                    break;
                case R.id.stickers_button:
                    new Stickers_Menu(view).addStickers_Menu();
                    break;
                case R.id.textstyle_button:
                    new TextStyle_Menus(view).AddTextStyle_Menu();
                    break;
            }
        }
    }

    class BackgroundCallback implements mediaPlayerCallback {

        @Override
        public void photoPosition(int position) {
            // Example: a tap on position 1 shows background_2.
            backgroundImage.setImageResource(Constants.menAddress[position]);
            backPagerDialog.dismiss();
        }
    }

    class TextColorListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            currentText.setTextColor(colorAt(which));
        }
    }

    class TextShadowListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Shadow with radius 6 px, offset 4 px right and 4 px down, in the chosen color; the
            // text color is untouched.
            currentText.setShadowLayer(6, 4, 4, colorAt(which));
        }
    }
}
