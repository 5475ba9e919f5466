/*
 * Collects independent string and number helpers: emoji stripping for an EditText, array joining,
 * numeric-format checks, seconds-to-minutes text, path splitting, substring position search and
 * byte-size formatting. clearEmojiCharacter relies on isEmojiCharacter, and each is* check reports
 * false when its parse fails and tryCatchError runs the error block.
 */
package cn.u3.mobile.commonsdk.app.ext

import android.widget.EditText
import cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils
import java.text.DecimalFormat

/**
 * 描述 字符串相关的扩展函数
 *
 */
/**
 * 清除EditText中输入的emoji表情字符
 *
 * @param editText 需要重新设置文本的输入框
 * @return 过滤后的字符串
 */
fun String.clearEmojiCharacter(editText: EditText): String {
    // An empty string is returned as is and the EditText is left untouched.
    if (this == "") {
        return this
    }
    var isChanged = false
    var newText = ""
    val cs = this.toCharArray()
    // Works per UTF-16 char, keeping only NUL, tab, LF, CR and chars in 0x20..0xD7FF or
    // 0xE000..0xFFFD. Any other char counts as emoji, including each surrogate half and other
    // control chars, so both halves of a supplementary character are dropped.
    cs.forEach { c ->
        val isEmoji = isEmojiCharacter(c)
        if (!isEmoji) { //如果不是emoji表情字符
            newText += c
        } else {
            isChanged = true //标记有过过滤
        }
    }
    // The EditText is rewritten only when something was removed, and the cursor is then placed
    // after the last char.
    if (isChanged) { //有过过滤
        //重新设置过滤后的字符串
        editText.setText(newText)
        val length = newText.length
        editText.setSelection(length) //重新设置光标位置
    }
    return newText
}

/**
 * 判断是否是Emoji表情
 *
 * @param codePoint 要判断的字符
 * @return 是否是Emoji表情
 */
fun isEmojiCharacter(codePoint: Char) = !(
        codePoint.toInt() == 0x0 || codePoint.toInt() == 0x9 || codePoint.toInt() == 0xA
                || codePoint.toInt() == 0xD || codePoint.toInt() in 0x20..0xD7FF
                || codePoint.toInt() in 0xE000..0xFFFD ||
                codePoint.code in 0x10000..0x10FFFF)

/**
 * 数组使用分隔符转字符串
 *
 * @param delimiter   分隔符
 *
 * @return 数组转字符串
 */
fun Array<String>.toDelimiterString(delimiter: String): String {
    val buffer = StringBuffer()
    // Appends a delimiter after every element, then strips the last one. For example, ["a","b"]
    // with "," gives "a,b," and then "a,b".
    for (s: String in this) {
        buffer.append(s).append(delimiter)
    }
    // 去掉末尾多余的分隔符（空数组没有）
    return buffer.toString().removeSuffix(delimiter)
}

/**
 * 判断是否为Int
 *
 * @return 是否为Int
 */
fun String.isInt(): Boolean {
    // Stays true unless the parse fails and the error block clears it.
    var result = true
    tryCatchError(this, {
        Integer.parseInt(this)
    }, {
        result = false
    })
    return result
}

/**
 * 判断是否为Double
 *
 * @return 是否为Double
 */
fun String.isDouble(): Boolean {
    var result = true
    tryCatchError(this, {
        java.lang.Double.parseDouble(this)
    }, {
        result = false
    })
    return result
}

/**
 * 判断是否为Float
 *
 * @return 是否为Float
 */
fun String.isFloat(): Boolean {
    var result = true
    tryCatchError(this, {
        java.lang.Float.parseFloat(this)
    }, {
        result = false
    })
    return result
}

/**
 * 判断是否为Long
 *
 * @return 是否为Long
 */
fun String.isLong(): Boolean {
    var result = true
    tryCatchError(this, {
        java.lang.Long.parseLong(this)
    }, {
        result = false
    })
    return result
}

/**
 * 将秒数转换为分钟，Int类型
 *
 * @return 时长分钟样式
 */
fun Int.toSecond(delimiter: String): String {
    // For example, 125 with ":" gives m=2 and s=5, which becomes "2:05".
    val m: Int = this / 60
    val s: Int = this % 60
    return "$m$delimiter${DecimalFormat("00").format(s)}"
}

/**
 * 将路径转换为名字
 *
 * @return 文件名字
 */
fun String.path2Name(): String {
    if (this.isEmpty()) {
        return ""
    }
    // With no "/", lastIndexOf returns -1, so the whole string comes back. "a/b.txt" gives
    // "b.txt".
    return substring(lastIndexOf("/") + 1)
}

/**
 * 将路径转换为后缀类型
 *
 * @return 文件类型
 */
fun String.path2Suffix(): String {
    if (this.isEmpty() || !this.contains(".")) {
        return ""
    }
    // The result keeps the dot, so "a/b.txt" gives ".txt".
    return substring(lastIndexOf("."))

}

/**
 * 将路径转换为文件夹路径
 *
 * @return 文件的上一级的文件夹路径
 */
fun String.path2Directory(): String {
    if (this.isEmpty() || !this.contains("/")) {
        return ""
    }
    // Keeps the trailing slash, so "a/b.txt" gives "a/".
    return substring(0, lastIndexOf("/") + 1)
}

/**
 * 将路径转换为文件夹名称
 *
 * @return 文件所在文件夹的名称
 */
fun String.path2Folder(): String {
    if (this.isEmpty()) {
        return ""
    }
    // 以 / 将文件路径分割成数组
    val splitPath = this.split("/")
    // "a/b/c.txt" splits into [a, b, c.txt] and gives "b".
    return if (splitPath.size > 1) {
        // 如果长度大于1,path中存在 / ,取出文件夹名称
        splitPath[splitPath.size - 2]
    } else {
        // 如果长度不大于1,path中不存在 / ,无法进行文件夹名称获取
        "未知文件"
    }
}

/**
 * 寻找字符串中某个字符串的位置
 *
 * @param str         要寻找的字符串
 * @param scale       位置, 默认第一个
 *
 * @return 位置数
 */
fun String.indexOfLength(str: String, scale: Int = 1): Int {
    var index = 0
    var number = -1
    // Compares single chars with str, so a str longer than one char never matches and the result
    // is -1. Otherwise it returns the 1-based position of the scale-th match: "a,b,c" with "," and
    // scale 2 gives 4.
    for (i: Int in 0..this.length-1) {
        val char = this[i].toString()
        if (char == str) {
            ++index
            if (index == scale) {
                number = i + 1
                break
            } else {
                number = -1
            }
        } else {
            number = -1
        }
    }
    return number
}

/**
 * 寻找字符串中某个字符串的位置
 *
 * @param str         要寻找的字符串
 * @param scale       位置, 默认第一个
 *
 * @return 位置数
 */
fun String.indexOfSecond(str: String, scale: Int = 1): Int {
    var index = 0
    var number = -1
    for (i: Int in 0..this.length-1) {
        // Near the end the window is cut short, so it cannot equal a longer str. Matches may
        // overlap: "aaa" with "aa" and scale 2 gives 0-based index 1.
        val c = this.substring(i, (str.length + i).coerceAtMost(this.length))
        if (c == str) {
            ++index
            if (index == scale) {
                number = i
                break
            } else {
                number = -1
            }
        } else {
            number = -1
        }
    }
    return number
}

/**
 * String?是否存在值
 *
 * @return 是否存在值
 */
fun String?.isNotNullOrEmpty(): Boolean {
    if (this != null && this.isNotEmpty()) {
        return true
    }
    return false
}

/**
 * 文件大小转换
 *
 * @param precision 保留位数
 *
 * @return 合适单位的文件大小
 */
fun Long.byte2Size(precision: Int = 2): String {
    return FileOpenUtils.byte2FitMemorySize(this@byte2Size, precision)
}
