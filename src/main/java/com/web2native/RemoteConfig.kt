/*
 * Parses the app's JSON config into a start URL and nullable feature sections. Each section has an
 * enabled flag, nested settings and data sections, and a raw item list.
 */
package com.web2native

import org.json.JSONObject

class RemoteConfig(json: JSONObject) {
    val url: String = json.optString("url")
    val backgroundService = section(json, "backgroundService")
    val secondaryNavigation = section(json, "secondaryNavigation")
    val admob = section(json, "admob")
    val floatingButton = section(json, "floatingButton")
    val connect = section(json, "connect")
    val bottomNavigation = section(json, "bottomNavigation")
    val metaAds = section(json, "metaAds")
}

class Section(json: JSONObject) {
    val enabled = json.optBoolean("enabled")
    val settings = section(json, "settings")
    val data = section(json, "data")
    val items = json.optJSONArray("items")?.let { array -> List(array.length()) { array.get(it) } }
}

/**
 * Gives null when the key is absent or is not a JSON object.
 */
fun section(json: JSONObject, name: String) = json.optJSONObject(name)?.let(::Section)
