/*
 * Kotlin function object that converts a SourceItem through ItemMappers.map; the single shared
 * INSTANCE can be reused.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ToItemMapper implements Function1 {
    public static final ToItemMapper INSTANCE = new ToItemMapper();

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a SourceItem fails here with ClassCastException.
        SourceItem item = (SourceItem) obj;
        return ItemMappers.map(item);
    }
}
