/*
 * Answers codec queries by passing count and per-index lookups to the platform list, while both
 * playback checks give fixed answers.
 */
package app.ads;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Wraps the MediaCodecList API.
 */
public final class MediaCodecListHelper implements CodecListSource {

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // Valid indices run from zero to getCodecCount() minus one.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isSecurePlaybackSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Ignores the capabilities and returns true only for the exact pair secure-playback and
        // video/avc; for example, video/hevc gives false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean isTunneledPlaybackSupported(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public boolean hasSecureDecoderOverride() {
        return false;
    }
}
