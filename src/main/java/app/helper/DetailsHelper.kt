package app.helper

/** The details screens' helper: SeriesDetailsActivity holds a field of it and calls no member. */
class DetailsHelper
