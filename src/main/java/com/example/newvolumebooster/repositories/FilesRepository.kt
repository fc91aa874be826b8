/*
 * Queries the device's external audio MediaStore for entries whose path ends in .mp3 and maps each
 * row into a TrackModel. Only rows whose file still exists on disk are kept. getPlaylist wraps
 * that scan in a flow that emits the whole list once and runs the query on the IO dispatcher. No
 * state is kept between calls, so each collection rescans.
 */
package com.example.newvolumebooster.repositories

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.example.newvolumebooster.models.TrackModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FilesRepository @Inject constructor(var context: Context) {

    fun getPlaylist(): Flow<List<TrackModel>> = flow { emit(loadPlaylist()) }.flowOn(Dispatchers.IO)

    private fun loadPlaylist(): List<TrackModel> {
        val audioList = ArrayList<TrackModel>()
        val mediaStoreUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST
        )

        // The "like ?" selection with "%.mp3" matches only paths ending in .mp3, and no sort order
        // is given. A null resolver or cursor yields an empty list.
        val cursor = context.contentResolver?.query(
            mediaStoreUri,
            projection,
            MediaStore.Audio.Media.DATA + " like ? ",
            arrayOf("%.mp3"),
            null,
        )

        cursor?.let {

            // Column indices follow the order of the projection above
            if (it.moveToFirst()) while (true) {
                // Column 1 is DATA, the full path; for example, /music/a/song.mp3 gives the file
                // name song.mp3.
                val filePathString: String = it.getString(1)

                // The album art URI appends ALBUM_ID (column 5) to the albumart path, while
                // fileUri appends the row id to the media URI.
                val item = TrackModel(
                    id = it.getLong(0),
                    fileName = filePathString.substring(filePathString.lastIndexOf("/") + 1),
                    artistName = it.getString(6),
                    filePath = filePathString,
                    imageUrl = ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"),
                        it.getLong(5)
                    ).toString(),
                    fileUri = ContentUris.withAppendedId(
                        mediaStoreUri, it.getLong(
                            0
                        )
                    ),
                    fileDuration = it.getLong(
                        2
                    ),
                    fileExtension = File(filePathString).extension,
                    fileSize = it.getLong(
                        4
                    ),
                    modifiedDate = it.getLong(
                        3
                    ),
                )

                // The item is built first, but rows whose file is missing from disk are not added.
                if (File(filePathString).exists()) {
                    audioList.add(item)
                }

                // An empty cursor never enters the loop because moveToFirst fails, and the loop
                // stops after the last row.
                if (!it.moveToNext()) break
            }

            it.close()
        }

        return audioList
    }

}
