package com.dalvavel.concepts.accounts

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

fun String.gravatarUrl() : String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toLowerCase(Locale.ROOT).toByteArray())
    // BigInteger drops leading zero digits, so shorter results are padded below.
    var output = BigInteger(1, digest).toString(16)
    // An MD5 hex digest is 32 characters; shorter values are padded with leading 0's
    val saltLength = 32

    if (output.length < saltLength) {
        val stringBuilder = StringBuilder()
        // Prefix with 0's
        for (i in 0 until (saltLength - output.length)) {
            stringBuilder.append("0")
        }
        stringBuilder.append(output)
        output = stringBuilder.toString()
    }
    // d=404 asks Gravatar for a 404 when no avatar exists.
    return "https://www.gravatar.com/avatar/$output?s=48&d=404"
}
