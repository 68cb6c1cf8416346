/*
 * A content-type function that returns null for any item and ignores its argument.
 */
package com.project.toko.daoScreen.presentation_layer

object FavoriteNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
