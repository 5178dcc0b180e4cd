/*
 * Reports whether a Flexibility value is anything other than INFLEXIBLE; the getClass call throws
 * on null input.
 */
package unnamed;

public abstract class FlexibilityUtils {
    public static final boolean isFlexible(Flexibility flexibility) {
        flexibility.getClass();
        return flexibility != Flexibility.INFLEXIBLE;
    }
}
