package app.ads;

/**
 * Media made available as several streams.
 */
public interface MediaPeriod extends LoadableSource {

    /**
     * Prepares the period.
     *
     * @param callback A callback to receive updates from the period.
     * @param positionUs The position in microseconds to start loading media from.
     */
    void prepare(PrepareCallback callback, long positionUs);

    /**
     * Reports an error that keeps the period from being prepared, if there is one.
     */
    void maybeThrowPrepareError();

    /**
     * Returns the track groups of the period.
     */
    TrackGroupList getTrackGroups();

    /**
     * Returns the next timestamp at which a discontinuity occurs, in microseconds.
     */
    long readDiscontinuity();

    /**
     * Attempts to seek to the specified position in microseconds.
     *
     * @param positionUs The seek position.
     * @return The actual position to which the period was able to seek.
     */
    long seekToPosition(long positionUs);

    /**
     * Adjusts a requested seek position to an actual seek position.
     *
     * @param positionUs    The requested seek position in microseconds.
     * @param parameters    Parameters that control how the seek is performed.
     * @return The actual position to which the period will seek.
     */
    long getAdjustedSeekPosition(long positionUs, SeekOptions parameters);

    /**
     * Returns the buffered position in microseconds.
     */
    @Override
    long getBufferedPosition();

    /**
     * Returns the next load position.
     */
    @Override
    long getNextLoadPosition();

    /**
     * Attempts to continue loading.
     *
     * @param loadingInfo Information about the current load.
     * @return True if progress was made. False otherwise.
     */
    @Override
    boolean continueLoading(LoadRequest loadingInfo);

    /**
     * Indicates whether the period is currently loading data.
     *
     * @return Whether the period is currently loading data.
     */
    @Override
    boolean isLoading();

    /**
     * Updates the media period with the given load position.
     *
     * @param loadPositionUs The absolute time of the next load, in microseconds.
     */
    @Override
    void updateLoadPosition(long loadPositionUs);

    /**
     * Discards buffered media up to the specified position.
     *
     * @param positionUs The position in microseconds.
     */
    void discardBuffer(long positionUs);

    /**
     * Selects tracks for use.
     *
     * @param selections The track selections.
     * @param mayRetainStreamFlags Whether each selection may be made without resetting its stream.
     * @param streams The current streams corresponding to the {@code selections}.
     * @param streamResetFlags Indicates whether the corresponding streams have been reset.
     * @param positionUs The current playback position in microseconds.
     * @return The actual position in microseconds at which the selection was applied.
     */
    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, MediaStream[]
      streams, boolean[] streamResetFlags, long positionUs);
}
