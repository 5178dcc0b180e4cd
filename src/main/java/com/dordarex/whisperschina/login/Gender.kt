/*
 * Two gender values, male and female, named in lower case.
 */
package com.dordarex.whisperschina.login

enum class Gender {
    /**MALE*/
    male,

    /**FEMALE*/
    female
}
