/*
 * Mutable category holder whose equality and hash depend on categoryId alone.
 */
package app.category

class CategoryModel{
    var categoryId:Int=0
    var title:String?=null
    var subtitle:String?=null
    var count:Int=0
    var items: MutableList<Any> =ArrayList()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryModel

        // Title, count and items are ignored, so models sharing an id collapse in sets and map
        // keys.
        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        return categoryId
    }
}
