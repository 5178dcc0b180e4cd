/*
 * Exposes a bound TypeEqualityChecker as a two-argument Kotlin function: invoke casts both
 * arguments to Region2 and forwards them, through check, to equalTypes on the receiver given to
 * the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

// Function reference to TypeEqualityChecker.equalTypes on the bound receiver.
public final class EqualTypesFunction extends FunctionReferenceAdapter implements Function2 {
    public EqualTypesFunction(Object typeEqualityChecker) {
        super(2, typeEqualityChecker, TypeEqualityChecker.class, "equalTypes", "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z", 0);
    }

    public final Boolean check(Region2 first, Region2 second) {
        return ((TypeEqualityChecker) this.receiver).equalTypes(first, second);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // An argument that is not a Region2 makes this cast throw ClassCastException before the
        // checker runs.
        return this.check((Region2) first, (Region2) second);
    }
}
