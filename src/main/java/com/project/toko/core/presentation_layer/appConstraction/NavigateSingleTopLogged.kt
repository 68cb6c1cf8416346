/*
 * Navigation options that always set launchSingleTop and log the Screen.Nothing route at debug
 * level, whatever the destination.
 */
package com.project.toko.core.presentation_layer.appConstraction

import android.util.Log

import androidx.navigation.NavOptionsBuilder

import com.project.toko.core.presentation_layer.navigation.Screen

val NavigateSingleTopLogged:NavOptionsBuilder.() -> Unit = {
    this.launchSingleTop = true
    Log.d("last stack membor",Screen.Nothing.route)
}
