package com.dorvobex.purplesdk.sdkmodels

/**
 * Common type of the rows that lists mix (channels, movies, series, headers). It holds no field,
 * so it adds no column to the entities.
 */
open class BaseModel
