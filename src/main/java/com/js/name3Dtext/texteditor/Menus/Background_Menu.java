/*
 * Attaches the background menu to a given view through Last_activity's createMenu. It maps the
 * three choices to actions: camera capture, picking an image from the gallery, or a dialog of
 * pre-designed backgrounds.
 */
package com.js.name3Dtext.texteditor.Menus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;

import com.js.name3Dtext.texteditor.Last_activity;
import com.js.name3Dtext.texteditor.R;

public class Background_Menu {
    Context context;
    View menuView;
    Activity activity;

    public Background_Menu(View view, Context c, Activity act) {
        this.menuView = view;
        this.activity = act;

    }

    public void AddBackground_Menu() {
        // A new callback is created on each call, and every choice acts through the Last_activity
        // instance.
        Last_activity.getInstance().createMenu(R.menu.background_menu, menuView, new MenuCallback());
    }

    class MenuCallback implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.camera_menu:

                    Last_activity.getInstance().loadCamera();
                    break;
                case R.id.gallery_menu:
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");

                    // The picker is started from the stored activity, so the result comes back to
                    // that activity's onActivityResult with GALLERY_REQUEST as its request code.
                    activity.startActivityForResult(photoPickerIntent, Last_activity.GALLERY_REQUEST);
                    break;
                case R.id.pre_designed_menu:
                    Last_activity.getInstance().showBackPagerDialog();
                    break;
            }

            // Returning true reports every item, including unmatched ones, as handled.
            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }
}
