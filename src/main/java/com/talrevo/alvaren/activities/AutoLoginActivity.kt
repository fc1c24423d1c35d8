/*
 * Activity that only inflates the auto-login layout on creation and adds no behaviour of its own.
 */
package com.talrevo.alvaren.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talrevo.alvaren.AppResources

class AutoLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.activityAutoLogin) // Set the layout for auto-login
    }
}
