/*
 * Stores user presets as one JSON array string under the key "presets" in a private
 * SharedPreferences file. Each change reads the whole list, edits it in memory and writes it all
 * back through Gson. Deleting and renaming match names without regard to case.
 */
package com.brisania.equalizer

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import java.util.ArrayList

import org.json.JSONArray

class PresetDb(context: Context) {
    private var db: SharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.pref_db),
            Context.MODE_PRIVATE
        )

    fun saveNewPreset(m: PresetModel) {
        val presetList = this.getPresetList()
        presetList.add(m)
        savePresetList(presetList)
    }

    private fun savePresetList(list: ArrayList<PresetModel>) {
        val data = Gson().toJson(list)
        this.db.edit().putString("presets", data.toString()).apply()
    }

    fun getPresetList(): ArrayList<PresetModel> {
        val list = ArrayList<PresetModel>()
        // A missing key and an empty string both give an empty list. Otherwise each array element
        // is turned back into text and parsed on its own into a PresetModel.
        val data = db.getString("presets", "")
        if (data != null && data.isNotEmpty()) {
            val gson = Gson()
            val jsonArray = JSONArray(data)
            val count = jsonArray.length()
            for (i in 0 until count) {
                list.add(gson.fromJson(jsonArray.get(i).toString(), PresetModel::class.java))
            }
        }
        return list
    }

    fun deletePreset(m: PresetModel) {
        val presetList = this.getPresetList()
        val count = presetList.size
        for (index in 0 until count) {
            // Only the first case-insensitive match is removed, so deleting "Rock" also removes a
            // stored "rock". With no match, the list is saved back unchanged.
            if (presetList[index].name.lowercase() == m.name.lowercase()) {
                presetList.removeAt(index)
                break
            }
        }
        savePresetList(presetList)
    }

    fun editPreset(m: PresetModel, newName: String) {
        val presetList = getPresetList()
        val count = presetList.size
        for (index in 0 until count) {
            if (presetList[index].name.lowercase() == m.name.lowercase()) {
                presetList[index].name = newName
                break
            }
        }
        savePresetList(presetList)
    }
}
