/*
 * An IOException subtype with no message or cause.
 */
package com.dordarex.whisperschina.network.exception

import java.io.IOException

class NoNetworkException : IOException()
