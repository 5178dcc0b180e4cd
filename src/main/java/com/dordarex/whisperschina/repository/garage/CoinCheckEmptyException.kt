/*
 * An IllegalStateException with a fixed message for an empty user coin check.
 */
package com.dordarex.whisperschina.repository.garage

class CoinCheckEmptyException : IllegalStateException("User coin check is empty")
