/*
 * Kinds of playlist; XSTREAM is ConnectionInfoModel's default playlistType.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSPlaylistType { XSTREAM, M3U, ONESTREAM }
