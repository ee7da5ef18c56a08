package com.mitezo.blind.date.ui.provider;

import permission.DialogGiftReceiverListBinding;

/**
 * Declares no members; all behavior comes from DialogGiftReceiverListBinding.
 */
public class EvvaNixFileProvider extends DialogGiftReceiverListBinding {
}
