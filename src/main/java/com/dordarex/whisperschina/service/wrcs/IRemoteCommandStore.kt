/*
 * Defines a per-vin store of CommandRecord with save, remove, lookup (which accepts a null vin)
 * and clear-all operations.
 */
package com.dordarex.whisperschina.service.wrcs

import com.dordarex.whisperschina.service.wrcs.model.CommandRecord

internal interface IRemoteCommandStore {

    fun saveCommandRecord(vin: String, commandRecord: CommandRecord)

    fun removeCommandRecord(vin: String)

    fun getCommandRecordByVin(vin: String?): CommandRecord?

    fun clear()

}
