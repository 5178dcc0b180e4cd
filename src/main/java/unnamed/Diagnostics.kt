package unnamed

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import timber.log.Timber

/** Reports a branch that the data should never reach. */
object ErrorHelper {
    fun onUnexpectedBranch() = Timber.e("unexpected branch")
}

/** Fails a broken state check, as check() and error() do. */
object CoroutineStateErrors {
    @JvmStatic
    fun fail(message: String): Unit = throw IllegalStateException(message)
}

/** Logs that a receiver can't do the job: the receiver followed by the message. */
object ContextWarnings {
    fun warn(receiver: Any?, message: String) = Timber.w("$receiver$message")
}

object WtfLogger {
    fun wtf(context: Any?, message: String) = Timber.wtf("$context$message")
}

/** Logs a message followed by the value it is about. */
fun e(message: String, value: Any?) = Timber.e("$message$value")

object StringConcat {
    fun concat(text: String, value: Any?): String = text + value
}

/** The load status that a request ends in. */
class LoadStatusHolder {
    var status: ViewLoadStatus = ViewLoadStatus.IDLE
}

/** A failed API call with its HTTP or business code. */
class ApiException(val code: Int, message: String? = null) : Exception(message)
