/*
 * Holds a list of items passed through ItemList.copyOf, together with a start time and an end
 * time.
 */
package app.ads;

import java.util.List;

public final class SegmentInfo {
    public final ItemList items;
    public final long startTime;
    public final long endTime;

    public SegmentInfo(List list, long startTime, long endTime) {
        this.items = ItemList.copyOf(list);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
