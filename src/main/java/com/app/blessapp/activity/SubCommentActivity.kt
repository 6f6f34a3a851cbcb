/*
 * Shows the activity_sub_comment layout and nothing more; it has no state or logic of its own.
 */
package com.app.blessapp.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.app.blessapp.R

class SubCommentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_comment)
    }
}
