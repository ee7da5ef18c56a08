package com.mitezo.blind.date.constant

/**
 * Kinds of account, by the user's type: matchmakers (type 2) host the rooms and see the pages
 * members see.
 */
enum class AccountType(val accountType: Int) {
    MATCHMAKER(2)
}
