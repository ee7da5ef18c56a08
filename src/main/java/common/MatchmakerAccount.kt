package common

import com.mitezo.blind.date.constant.AccountType

/**
 * The name a chat shows for a user: a matchmaker account (type 2) is named by its role, 红娘 for a
 * woman and 月老 for a man, before its nick; any other account shows its nick.
 */
fun applyMatchmakerAccount(nick: String?, type: Int, gender: Int): String {
    if (type != AccountType.MATCHMAKER.accountType) return nick ?: ""
    return (if (gender == 1) "月老" else "红娘") + (nick ?: "")
}
