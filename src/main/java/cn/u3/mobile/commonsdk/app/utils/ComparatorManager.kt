/*
 * Comparison helpers returning -1, 0 or 1, or a code difference, for sort callbacks. By default
 * the String and Long versions and the Int version put larger values first, while isReverse or
 * comparatorReverse give ascending order.
 */
package cn.u3.mobile.commonsdk.app.utils

object ComparatorManager {
    /**
     * 字符串比较
     */
    fun comparator(isReverse: Boolean = false, value1: String, value2: String): Int {
        // Default is descending: "b" vs "a" gives -1, so "b" sorts first; with isReverse it gives
        // 1.
        if (value1.compareTo(value2) > 0) {
            return if (isReverse) {
                1
            } else {
                -1
            }
        } else if (value1.compareTo(value2) == 0) {
            return 0
        } else {
            return if (isReverse) {
                -1
            } else {
                1
            }
        }
    }

    /**
     * 数字比较
     */
    fun comparator(isReverse: Boolean = false, value1: Long, value2: Long): Int {
        if (value1 > value2) {
            return if (isReverse) {
                1
            } else {
                -1
            }
        } else if (value1 == value2) {
            return 0
        } else {
            return if (isReverse) {
                -1
            } else {
                1
            }
        }
    }

    /**
     * 大的排前面
     */
    fun comparator(value1: Int, value2: Int): Int {
        return if (value1 > value2) {
            -1
        } else if (value1 < value2) {
            1
        } else {
            0
        }
    }

    //特殊字符比较
    fun comparatorHex(isReverse: Boolean, value1: String, value2: String): Int {
        //A-Z 65~90, a-z 97~122
        val code1 = ("" + value1[0]).uppercase().hashCode()
        // A one-character String's hashCode equals its char code, so these are the codes of the
        // uppercased first characters; value1 and value2 must not be empty.
        val code2 = ("" + value2[0]).uppercase().hashCode()

        var isLetter1 = code1 in 65..90
        var isLetter2 = code2 in 65..90

        // Letters come before other characters unless reversed, e.g. "b" (66) sorts before "1"
        // (49).
        if (isLetter1 && !isLetter2) return if (isReverse) 1 else -1
        if (!isLetter1 && isLetter2) return if (isReverse) -1 else 1
        return if (isReverse) {
            code2 - code1
        } else {
            code1 - code2
        }
    }

    fun comparatorReverse(value1: Long, value2: Long): Int {
        return if (value1 > value2) {
            1
        } else if (value1 < value2) {
            -1
        } else {
            0
        }
    }
}
