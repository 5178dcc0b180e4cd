/*
 * Parcelable city record that can nest child cities, forming a tree, and is compared and hashed by
 * code and name only.
 */
package com.dordarex.whisperschina.service.cwus.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
data class City(
    val adminCode: String,
    val code: String,
    val name: String,
    val cityPrefix: String?,
    val enName: String?,
    /** Each subset is parcelled through [CityParceler]. */
    val subsets: List<@WriteWith<CityParceler> City>
): Parcelable {
    /**
     * Two cities are equal when code and name match, whatever their adminCode, prefix, English
     * name or subsets; for a non-City, super.equals gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is City) {
            this.code == other.code && this.name == other.name
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes the same two fields equals compares, so equal cities always share a hash.
     */
    override fun hashCode(): Int {
        return code.hashCode() + name.hashCode() * 37
    }

    /**
     * Gives only the name, so string output shows no codes.
     */
    override fun toString(): String {
        return name
    }

    companion object
}
