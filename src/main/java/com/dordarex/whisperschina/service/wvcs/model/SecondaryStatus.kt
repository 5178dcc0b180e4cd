/*
 * Enumerates eight secondary statuses, and their declaration order fixes each ordinal.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class SecondaryStatus {
  COMMISSION,
  ORDERED,
  FROZEN,
  WAIT_ASSEMBLY,
  SURFACE,
  MARRIAGE,
  ASSEMBLY,
  TRANSIT
}
