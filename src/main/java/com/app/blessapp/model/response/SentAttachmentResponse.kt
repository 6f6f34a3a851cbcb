/*
 * Carries a message, an error string and a SentAttachmentBean as immutable data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.SentAttachmentBean

data class SentAttachmentResponse(
    val message: String,
    val data: SentAttachmentBean,
    val error: String
)
