/*
 * Adapts a StateHolder into a Kotlin Function0: every invoke forwards the held owner to
 * StateHolder.produceValue and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class StateInvoker implements Function0 {
    public final StateHolder owner;

    public StateInvoker(StateHolder stateHolder) {
        this.owner = stateHolder;
    }

    @Override
    public Object invoke() {
        return StateHolder.produceValue(this.owner);
    }
}
