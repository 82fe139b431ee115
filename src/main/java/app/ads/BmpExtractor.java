/*
 * Extracts BMP images by passing every Extractor call unchanged to one ImageExtractorDelegate
 * built for the image/bmp type, so all reading, seeking and sniffing behaviour lives in that
 * delegate.
 */
package app.ads;

import java.util.List;

public final class BmpExtractor
  implements Extractor
{
  public final ImageExtractorDelegate bmpFormat;
  
  public BmpExtractor()
  {
    bmpFormat = new ImageExtractorDelegate(16973, 2, "image/bmp");
  }
  
  @Override
  public final List getSniffFailureDetails()
  {
    // No sniff failure details are ever given; this always returns the shared empty list.
    return ArrayImmutableList.EMPTY;
  }
  
  @Override
  public final void init(ExtractorOutput output)
  {
    bmpFormat.init(output);
  }
  
  @Override
  public final int read(ExtractorInput input, PositionHolder positionHolder)
  {
    return bmpFormat.read(input, positionHolder);
  }
  
  @Override
  public final void seek(long position, long timeUs)
  {
    bmpFormat.seek(position, timeUs);
  }
  
  @Override
  public final boolean sniff(ExtractorInput input)
  {
    return bmpFormat.sniff(input);
  }
}
