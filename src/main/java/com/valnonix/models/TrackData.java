/*
 * Bundles one renderer's track-selection state from an ExoPlayer mapped track info into public
 * mutable fields: its disabled flag, its selection overrides, and its adaptive and
 * multiple-override options.
 */
package com.valnonix.models;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Collections;
import java.util.List;

import androidx.annotation.Nullable;

public class TrackData {
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public int rendererIndex;
    public boolean isDisabled;
    public List<DefaultTrackSelector.SelectionOverride> overrides;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public int trackType;

    public TrackData(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled,
                     @Nullable DefaultTrackSelector.SelectionOverride override, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, int trackType){
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        // A null override gives an empty list and any other gives a one-element list, so overrides
        // is non-null after construction and holds at most one entry. Both lists are unmodifiable,
        // so adding to them throws, and a new list must be assigned instead.
        this.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
        this.allowAdaptiveSelections = allowAdaptiveSelections;
        this.allowMultipleOverrides = allowMultipleOverrides;
        this.trackType = trackType;
    }
}
