/*
 * Stand-in for the SwipeToActionLayout library (github.com.st235.swipetoactionlayout), which no
 * package registry serves: the action that a swipe reveals.
 */
package github.com.st235.swipetoactionlayout;

public class SwipeAction {
    private final CharSequence text;

    public SwipeAction(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public String toString() {
        return "SwipeAction(" + text + ")";
    }
}
