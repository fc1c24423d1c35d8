/*
 * A placeholder view that inflates a single text view and fills it with the no-challenges message
 * from string resources when it is constructed.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.DummyTextBinding
import com.talrevo.alvaren.AppResources

class NoChallengesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = DummyTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.dummyText.setText(AppResources.StringIds.noChallengesMessage)
    }
}
