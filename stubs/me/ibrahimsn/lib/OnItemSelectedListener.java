// Stand-in for SmoothBottomBar's listener (the library is not served here), written from the
// app's callers.
package me.ibrahimsn.lib;

/**
 * Told the position of the item the user taps on a SmoothBottomBar.
 */
public interface OnItemSelectedListener {
    void onItemSelect(int pos);
}
