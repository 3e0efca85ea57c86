/*
 * Attaches the stickers menu to a view. For each sticker category chosen, it makes the matching
 * RecyclerView on the Last_activity instance visible. None of the cases hides another list, so
 * several can be visible after repeated choices.
 */
package com.js.name3Dtext.texteditor.Menus;

import android.annotation.SuppressLint;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;

import com.js.name3Dtext.texteditor.Last_activity;
import com.js.name3Dtext.texteditor.R;

public class Stickers_Menu {
    View menuView;

    public Stickers_Menu(View view) {
        menuView = view;
    }

    //add stickers menu
    public void addStickers_Menu() {
        // The menu resource and anchor view go to Last_activity.createMenu, which receives this
        // class's callback for item selections.
        Last_activity.getInstance().createMenu(R.menu.stickers_menu, menuView, new MenuCallback());
    }

    class MenuCallback implements MenuBuilder.Callback {

        @SuppressLint("WrongConstant")
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Each case touches one public RecyclerView field of the activity; an ID with no case
            // changes nothing but is still reported as handled below.
            switch (item.getItemId()) {
                case R.id.option_banners:
                    Last_activity.getInstance().BannerRecylerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.option_border:
                    Last_activity.getInstance().BorderRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.option_flowers:
                    Last_activity.getInstance().FlowersRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.option_hearts:
                    Last_activity.getInstance().HeartsRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.option_others:
                    Last_activity.getInstance().OthersRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case R.id.option_smilyes:
                    Last_activity.getInstance().SmiliesRecyclerView.setVisibility(View.VISIBLE);
                    break;

            }
            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }

}
