package unnamed;

import android.text.StaticLayout;

/**
 * Applies settings to a {@link StaticLayout.Builder} before the layout is built.
 */
public interface LayoutBuilderConfigurer {
  /**
   * Returns nothing, so every change must be made in place on the passed builder.
   */
  void configure(StaticLayout.Builder builder);
}
