/*
 * Callback for a Facebook login's profile fields, or its error message.
 */
package com.app.blessapp.facebook

interface OnFacebookLoginListener {
    fun onFacebookLogin(name: String, email: String, id: String, imageUrl: String, gender: String)
    fun onFacebookError(message: String)
}
