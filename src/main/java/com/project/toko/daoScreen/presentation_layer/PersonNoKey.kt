/*
 * Returns null for whatever item it receives.
 */
package com.project.toko.daoScreen.presentation_layer

private object PersonNoKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
