package friendmessage

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider

/**
 * The image message provider the chat screen uses in place of the IM kit's.
 */
class ImageMessageProvider : ImageMessageItemProvider()
