/*
 * Reads a filter flag plus age and gender strings from the launching intent, places age and gender
 * in a `HashTagVO`, and shows a `HashTagFragment` built from the flag and that object in the
 * framehashTag container.
 */
package com.pridalio.comico.th.hashtag.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melralin.common.extension.applyStatusBar
import com.melralin.common.extension.replaceFragment
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.pridalio.comico.th.R
import com.pridalio.comico.th.hashtag.model.HashTagVO

class HashTagActivity : AppCompatActivity() {

    companion object{
        /**
         * Intent extra keys that callers must use when starting this activity.
         */
        const val HASH_TAG_FILTER = "hash_tag_filter"
        const val HASH_TAG_AGE = "enum_hash_tag_age"
        const val HASH_TAG_GENDER = "enum_hash_tag_gender"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hash_tag)
        applyStatusBar(this)

        // A missing flag reads as false, and a missing age or gender reads as an empty string.
        val intent_hash_tag = intent.getBooleanExtra(HashTagActivity.HASH_TAG_FILTER, false)
        val intent_age = intent.getStringExtra(HashTagActivity.HASH_TAG_AGE).defaultEmpty()
        val intent_gender = intent.getStringExtra(HashTagActivity.HASH_TAG_GENDER).defaultEmpty()
        val vo = HashTagVO().apply {
            setAge(intent_age)
            setGender(intent_gender)
        }

        val hashFragment = HashTagFragment.newInstance(intent_hash_tag, vo)
        replaceFragment(hashFragment, R.id.framehashTag)
    }


}
