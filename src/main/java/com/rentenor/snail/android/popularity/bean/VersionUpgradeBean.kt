/*
 * Holds five immutable values; isUpdate and forced are typed Int rather than Boolean.
 */
package com.rentenor.snail.android.popularity.bean

data class VersionUpgradeBean(
    val isUpdate: Int,
    val newVersion: String,
    val forced: Int,
    val pkgUrl: String,
    val updateDescription: String
)
