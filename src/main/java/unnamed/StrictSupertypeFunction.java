/*
 * Exposes a bound TypeChecks as a two-argument Kotlin function: invoke casts both arguments to
 * Region2 and passes them, with the constructor's receiver as first argument, to the static
 * TypeChecks.isStrictSupertype.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

// Function reference to TypeChecks.isStrictSupertype on the bound receiver.
public final class StrictSupertypeFunction extends FunctionReferenceAdapter implements Function2 {
    public StrictSupertypeFunction(Object typeChecks) {
        super(2, typeChecks, TypeChecks.class, "isStrictSupertype", "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z", 0);
    }

    public final Boolean check(Region2 first, Region2 second) {
        return TypeChecks.isStrictSupertype((TypeChecks) this.receiver, first, second);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // An argument that is not a Region2 makes this cast throw ClassCastException before
        // isStrictSupertype is called.
        return this.check((Region2) first, (Region2) second);
    }
}
