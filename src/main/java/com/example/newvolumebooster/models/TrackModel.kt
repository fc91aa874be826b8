/*
 * Holds one audio track's identity and file details as mutable, mostly nullable fields; only id is
 * required, and viewType defaults to 0.
 */
package com.example.newvolumebooster.models

import android.net.Uri

data class TrackModel(
    var id: Long,
    var fileName: String? = null,
    var artistName: String? = null,
    var filePath: String? = null,
    var fileUri: Uri? = null,
    var imageUrl: String? = null,
    var modifiedDate: Long? = null,
    var fileExtension: String? = null,
    var fileDuration: Long? = null,
    var fileSize: Long? = null,
    var viewType: Int = 0
)
