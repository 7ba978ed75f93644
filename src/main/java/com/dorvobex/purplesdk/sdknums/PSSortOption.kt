package com.dorvobex.purplesdk.sdknums

/** The names are the literals that the DAO queries compare the bound sort option with. */
enum class PSSortOption { DEFAULT, RECENTLY_ADDED, RELEASE_DATE, AtoZ, ZtoA, RATING }
