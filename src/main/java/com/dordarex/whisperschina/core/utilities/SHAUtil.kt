/*
 * Hashes a string's UTF-8 bytes with a MessageDigest algorithm, SHA-256 by default, and returns
 * the digest as lowercase hex.
 */
package com.dordarex.whisperschina.core.utilities

import java.security.MessageDigest

object SHAUtil {
    /**
     * 把byte[]数组转换成十六进制字符串表示形式
     */
    private fun toHex(bytes: ByteArray): String {
        // Each byte, negative ones included, becomes two hex digits, so SHA-256 yields 64
        // characters.
        return bytes.joinToString(separator = "") { "%02x".format(it) }
    }

    /**
     * @param strSrc    要加密的字符串
     * *
     * @param algorithm 加密类型
     * *
     * @throws NoSuchAlgorithmException
     * 如果MessageDigest不支持该算法，抛出异常
     */
    fun shaEncrypt(strSrc: String, algorithm: String = "SHA-256"): String {
        val md: MessageDigest = MessageDigest.getInstance(algorithm)
        md.update(strSrc.toByteArray())
        return toHex(md.digest()) //以十六进制（基数 16）编码输出hash结果
    }
}
