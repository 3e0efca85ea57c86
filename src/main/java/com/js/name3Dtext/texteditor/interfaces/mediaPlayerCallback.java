/*
 * One-method listener carrying a tapped row's position back to its host.
 */
package com.js.name3Dtext.texteditor.interfaces;

/**
 * Tells the screen that opened a pre-designed list which row the user tapped.
 */
public interface mediaPlayerCallback {
    void photoPosition(int position);
}
