/*
 * Enumerates twelve relationship kinds, from SPOUSE through EMPLOYEE, with OTHER last.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class Relation {
  SPOUSE,
  MOTHER,
  FATHER,
  SON,
  DAUGHTER,
  BROTHER,
  SISTER,
  FRIEND,
  FIANCEE,
  RELATIVE,
  EMPLOYEE,
  OTHER
}
