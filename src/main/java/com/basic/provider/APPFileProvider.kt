package com.basic.provider

import app.permission2.DialogGiftReceiverListBinding

/**
 * Declares no members of its own; all behaviour comes from the superclass.
 */
internal class APPFileProvider :DialogGiftReceiverListBinding()
