/*
 * Splits text into fixed-size chunks whose offsets map one to one onto the text.
 */
package app.ads;

public final class ChunkBoundaryFinder extends ChunkIterator
{

    public ChunkBoundaryFinder(ChunkSplitter input, CharSequence content) {
        super(input, content);
    }

    @Override
    public int toOriginalOffset(int chunkOffset) {
        return chunkOffset;
    }

    // Chunks have a fixed length of 4000 characters; -1 means no further boundary.
    @Override
    public int nextChunkEnd(int chunkStart) {
        CharSequence local = this.text;
        // For text of length 10000, starts 0 and 4000 give 4000 and 8000. Start 8000 gives -1,
        // because 12000 is not less than 10000.
        if (chunkStart + 4000 < local.length()) {
            return chunkStart + 4000;
        } else {
            return -1;
        }
    }
}
