package com.quamemex.fq

/**
 * The build's facts, written by hand (there is no Gradle build here). MyApp reads it with
 * `BuildConfig.apply { ... }`, so it is an object. VERSION_CODE and VERSION_NAME match
 * android:versionCode / android:versionName of the manifest.
 */
object BuildConfig {
    const val DEBUG = false
    const val APPLICATION_ID = "com.quamemex.fq"
    const val BUILD_TYPE = "release"
    const val FLAVOR = ""
    const val VERSION_CODE = 1
    const val VERSION_NAME = "1.0.0"
}
