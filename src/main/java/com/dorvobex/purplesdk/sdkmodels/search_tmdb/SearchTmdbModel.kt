package com.dorvobex.purplesdk.sdkmodels.search_tmdb

/** The reply of a TMDB search; no caller reads a field of it. */
class SearchTmdbModel
