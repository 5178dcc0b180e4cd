package com.dordarex.whisperschina.model.bean

data class Hobby(
    val name: String,
    val image: Int,
    var isSelected: Boolean = false
) {
    // Hobbies are equal by name only; selection state and image are ignored
    override fun equals(other: Any?): Boolean {
        if (other is Hobby) {
            return this.name == other.name
        }
        return super.equals(other)
    }

    /**
     * Hashing the name alone matches equals, so toggling isSelected never changes the hash.
     */
    override fun hashCode(): Int {
        return this.name.hashCode()
    }
}
