/*
 * Stand-in for the RollingTextView library (com.yy.mobile.rollingtextview), which no package
 * registry serves: how a changed character rolls to its new value. SameDirectionAnimation always
 * rolls the given way through the character's order, wrapping round at its end.
 */
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    public final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    public static Strategy SameDirectionAnimation(Direction direction) {
        return new Strategy(direction);
    }
}
