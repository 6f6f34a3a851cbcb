/*
 * Shows one chat image, using the "imageUrl" extra appended to ApiConstant.BASE_IMAGE_URL and
 * loaded into imgSendOpen.
 */
package com.app.blessapp.activity

import android.os.Bundle

import com.app.blessapp.R
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.utils.loadImage
import kotlinx.android.synthetic.main.activity_zoom_photo_chat.*

class ZoomPhotoChatActivity : BaseActivity() {


    var fileUrl: String? = null

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun initControl() {

        fileUrl = intent.getStringExtra("imageUrl")
        imgSendOpen.loadImage(ApiConstant.BASE_IMAGE_URL + fileUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_photo_chat)
        // Must follow setContentView, because imgSendOpen resolves from the inflated layout.
        initControl()
    }


}
