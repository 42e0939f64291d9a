/*
 * Packs an ImageQuality into an Intent as a serializable extra and reads it back, returning HIGH
 * when the extra is absent.
 */
package com.melralin.setting.views

import android.content.Intent
import com.melralin.setting.models.ImageQuality

class QualityImageDialogBundle {
    fun getData(intent: Intent): ImageQuality {
        return if(intent.hasExtra(EXTRA_QUALITY_IMAGE)) intent.getSerializableExtra(EXTRA_QUALITY_IMAGE) as ImageQuality
        else ImageQuality.HIGH
    }

    fun createIntent(quality: ImageQuality): Intent {
        return Intent().apply {
            putExtra(EXTRA_QUALITY_IMAGE, quality)
        }
    }
    companion object{
        private const val EXTRA_QUALITY_IMAGE = "quality_image"
    }
}
