/*
 * Three nullable counters defaulting to zero, so an omitted count reads 0.
 */
package com.app.blessapp.model.bean

data class FriendBean(
    var follower_count:Int ? =0,
    var following_count:Int ? =0,
    var connection_count:Int ? =0
)
