/*
 * Callback turning one ClassId item into an ActivityConversationBinding.
 */
package app.listener;

import util.ClassId;

public interface ItemConverter {
    ActivityConversationBinding convert(ClassId item);
}
