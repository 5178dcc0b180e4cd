/*
 * Stand-in for the SwipeToActionLayout library (github.com.st235.swipetoactionlayout): what the
 * layout reports about its menu.
 */
package github.com.st235.swipetoactionlayout;

import android.view.View;

public interface SwipeMenuListener {
    void onClosed(View view);

    void onOpened(View view);

    /** The row was swiped past most of its width: the quick action's request. */
    void onFullyOpened(View view, SwipeAction quickAction);

    void onActionClicked(View view, SwipeAction action);
}
