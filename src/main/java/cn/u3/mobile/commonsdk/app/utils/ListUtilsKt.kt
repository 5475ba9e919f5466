@file:JvmName("ListUtilsKt")

package cn.u3.mobile.commonsdk.app.utils

/**
 * 分页数据
 * @param list
 * @param page
 * @param size
 */
fun <T> listPage(list: List<T>?, page: Int, size: Int): List<T> {
    // page counts from zero. With 5 items and size 4, page 1 returns index 4 only. If page*size
    // equals the list size, the result is an empty sublist.
    return when {
        //没有数据 返回空数据
        list.isNullOrEmpty() -> emptyList<T>()
        //分页的位置 大于 数据的长度 则无数据 返回空集合
        size * page > list.size -> emptyList<T>()
        else -> {
            //判断 最后读取的一页 列表内容 可能不足一页的数据 比如5条， 一页为4
            when {
                //最后一页不足一页时 截取到列表末尾
                list.size >= size * page && list.size <= (page + 1) * size -> list.subList(size * page, list.size)
                //否则截取完整的一页
                else -> list.subList(size * page, (page + 1) * size)
            }
        }
    }
}
