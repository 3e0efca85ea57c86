/*
 * Plain holder of one media-store image row's columns, filled through setters.
 */
package com.js.name3Dtext.texteditor.Album3DName;

/**
 * One image row of Album3DNameQuery.
 */
public class Album3DNameModelClass {
    private String _ID;
    private String TITLE;
    /**
     * File path of the image; the adapter loads it and passes it on as the opened work's path.
     */
    private String DATA;
    private String DISPLAY_NAME;

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public void setDISPLAY_NAME(String DISPLAY_NAME) {
        this.DISPLAY_NAME = DISPLAY_NAME;
    }
}
