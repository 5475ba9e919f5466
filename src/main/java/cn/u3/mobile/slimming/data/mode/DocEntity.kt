/*
 * Document file record that adds an index letter to BaseFile.
 */
package cn.u3.mobile.slimming.data.mode

/** 文档 */
class DocEntity : BaseFile() {
    var firstLetter: String = ""
}
