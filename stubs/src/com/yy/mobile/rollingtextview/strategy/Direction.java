/*
 * Stand-in for the RollingTextView library (com.yy.mobile.rollingtextview), which no package
 * registry serves: the direction in which a changed character rolls.
 */
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
