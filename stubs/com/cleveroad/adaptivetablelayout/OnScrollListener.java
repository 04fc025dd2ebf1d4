// Stand-in for com.cleveroad.adaptivetablelayout.OnScrollListener: the library isn't served here
// (and the published one has no such listener). Written from the app's listener.
package com.cleveroad.adaptivetablelayout;

/**
 * Told when a scroll of the table reaches one of its edges.
 */
public interface OnScrollListener {

    void onReachRight();

    void onReachLeft();

    void onReachTop();

    void onReachBottom();
}
