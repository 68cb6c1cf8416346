package com.project.toko.daoScreen.presentation_layer

object ItemsNoContentType : (Any?) -> Nothing? {
    /**
     * Always null, so every item has the same content type.
     */
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
