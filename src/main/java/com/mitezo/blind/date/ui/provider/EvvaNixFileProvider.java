package com.mitezo.blind.date.ui.provider;

import androidx.core.content.FileProvider;

/**
 * Declares no members; all behavior comes from FileProvider.
 */
public class EvvaNixFileProvider extends FileProvider {
}
