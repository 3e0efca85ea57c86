/*
 * Attaches the color_styles menu to a view and forwards its two choices, text color and text
 * shadow, to the current Last_activity instance.
 */
package com.js.name3Dtext.texteditor.Menus;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;

import com.js.name3Dtext.texteditor.Last_activity;
import com.js.name3Dtext.texteditor.R;

public class TextStyle_Menus {
    View menuView;
    public TextStyle_Menus(View view) {
        menuView=view;
    }
    public void AddTextStyle_Menu() {

        Last_activity.getInstance().createMenu(R.menu.color_styles,menuView,new MenuCallback());
    }
    class MenuCallback implements MenuBuilder.Callback{

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Only these two IDs act; any other item does nothing, yet true is returned, so the
            // menu treats it as handled.
            switch (item.getItemId())
            {
                case R.id.addcolor_text:

                    Last_activity.getInstance().changeCurrentTextColor();
                    break;
                case R.id.addshades_text:
                    Last_activity.getInstance().changeCurrentTextShadow();
                    break;
            }


            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }
}
