package com.project.toko.core.di

import javax.inject.Inject

/**
 * The app's Application class, named in the manifest; MalApiModule takes it as its context.
 */
class Application @Inject constructor() : android.app.Application()
