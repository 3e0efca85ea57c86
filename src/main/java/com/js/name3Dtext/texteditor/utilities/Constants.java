/*
 * Static arrays of drawable ids that adapters and the editor index by position.
 */
package com.js.name3Dtext.texteditor.utilities;

import com.js.name3Dtext.texteditor.R;

/**
 * Drawable resources of the pre-designed backgrounds and of each sticker list.
 */
public class Constants {
    /**
     * BackgroundCallback indexes it with the tapped grid position; the tests expect the grid to
     * show one item per entry.
     */
    public static int[] menAddress = {R.drawable.background_1, R.drawable.background_2, R.drawable.background_3};
    /**
     * Each sticker array feeds one list.
     */
    public static int[] bannerAddress = {R.drawable.banner_1, R.drawable.banner_2};
    public static int[] borderAddress = {R.drawable.border_1, R.drawable.border_2};
    public static int[] flowersAddress = {R.drawable.flowers_1, R.drawable.flowers_2};
    public static int[] heartsAddress = {R.drawable.hearts_1, R.drawable.hearts_2};
    public static int[] othersAddress = {R.drawable.others_1, R.drawable.others_2};
    public static int[] smiliesAddress = {R.drawable.smilies_1, R.drawable.smilies_2};
}
