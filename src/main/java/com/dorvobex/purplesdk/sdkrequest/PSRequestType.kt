package com.dorvobex.purplesdk.sdkrequest

/** What a LoginRequest asks for: a login, a catalogue download, details, or TMDB data. */
enum class PSRequestType { LOGIN, FETCH_DATA, GET_DESCRIPTION, GET_TMDB_INFO, SEARCH_TMDB }
