/*
 * Recycle-bin categories 0–3. of throws NoSuchElementException for any other number.
 */
package cn.u3.mobile.slimming.data.source

/**
 * 回收站的分类，顺序与回收站的选项卡（R.array.slimming_recycle）一致
 */
enum class RecycleType(val type: Int) {
    Photo(0),
    Video(1),
    Audio(2),
    File(3);

    companion object {
        fun of(type: Int) = values().first { it.type == type }
    }
}
