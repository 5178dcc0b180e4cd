/*
 * Keeps remote command records in memory, one per vin, in a LinkedHashMap that lives only as long
 * as this instance.
 */
package com.dordarex.whisperschina.service.wrcs

import com.dordarex.whisperschina.service.wrcs.model.CommandRecord

internal class RemoteCommandStore : IRemoteCommandStore {

    private val vehicleCommandRecords: MutableMap<String, CommandRecord> = LinkedHashMap()

    override fun saveCommandRecord(vin: String, commandRecord: CommandRecord) {
        // Saving again for the same vin replaces the earlier record.
        vehicleCommandRecords[vin] = commandRecord
    }

    override fun removeCommandRecord(vin: String) {
        vehicleCommandRecords.remove(vin)
    }

    /**
     * A null vin yields null, since save only stores non-null keys.
     */
    override fun getCommandRecordByVin(vin: String?): CommandRecord? {
        return vehicleCommandRecords[vin]
    }

    override fun clear() {
        vehicleCommandRecords.clear()
    }

}
