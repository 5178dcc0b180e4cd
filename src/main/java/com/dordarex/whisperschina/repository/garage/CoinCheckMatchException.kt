/*
 * An IllegalStateException with a fixed message for a matched user coin check.
 */
package com.dordarex.whisperschina.repository.garage

class CoinCheckMatchException : IllegalStateException("User coin check is matched")
