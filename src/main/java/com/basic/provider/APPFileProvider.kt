/*
 * Declares an internal FileProvider subclass that adds no behavior of its own.
 */
package com.basic.provider

import androidx.core.content.FileProvider

internal class APPFileProvider :FileProvider()
