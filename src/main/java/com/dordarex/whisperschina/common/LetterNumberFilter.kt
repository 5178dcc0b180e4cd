/*
 * Limits typed text to ASCII letters and digits, and optionally Chinese characters too. filter is
 * called with each inserted chunk. A chunk made only of letters and digits is accepted unchanged.
 * Any other chunk is either rejected whole or, with supportChinese, cut down to its allowed
 * characters using isChinese.
 */
package com.dordarex.whisperschina.common

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * support letter and number, can also support Chinese.(default is not support Chinese)
 */
class LetterNumberFilter(private val supportChinese: Boolean = false) : InputFilter {
    /**
     * isChinese refuses these punctuation characters even when their Unicode block would pass.
     */
    private val chineseParam = charArrayOf(
        '」',
        '，',
        '。',
        '？',
        '…',
        '：',
        '～',
        '【',
        '＃',
        '、',
        '％',
        '＊',
        '＆',
        '＄',
        '（',
        '‘',
        '’',
        '“',
        '”',
        '『',
        '〔',
        '｛',
        '【',
        '￥',
        '￡',
        '‖',
        '〖',
        '《',
        '「',
        '》',
        '〗',
        '】',
        '｝',
        '〕',
        '』',
        '”',
        '）',
        '！',
        '；',
        '—'
    )

    private fun isChinese(c: Char): Boolean {
        chineseParam.forEach {
            if (it == c) {
                return false
            }
        }
        val ub = Character.UnicodeBlock.of(c)
        return (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        val pattern = Pattern.compile("^[A-Za-z0-9]+$")
        return when {
            pattern.matcher(source.toString()).matches() -> source
            else -> {
                if (supportChinese && source.isNotEmpty()) StringBuilder().apply {
                    source.indices.forEach { index ->
                        val char = source[index]
                        // Example with supportChinese: "ab中，1" fails the full match, then keeps a,
                        // b, 中 and 1 and drops the listed fullwidth comma, giving "ab中1"; without
                        // supportChinese the whole chunk becomes "".
                        if (isChinese(char) || pattern.matcher(char.toString()).matches()) {
                            append(char)
                        }
                    }
                } else ""
            }
        }
    }
}
