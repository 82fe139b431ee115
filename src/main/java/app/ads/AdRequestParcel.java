/*
 * Holds the values of one ad request and writes them into a Parcel in the safe-parcel layout,
 * where each value sits under its own numbered field id between an opening object header and its
 * finish. The constructor copies its arguments into final fields, replacing a null excludedIds or
 * keywords with an empty list. writeToParcel then emits the fields in ascending id order. The ids
 * are not contiguous: 17, 22 to 24, 32, 38 and 62 are never written. CREATOR rebuilds instances on
 * the reading side, so the ids and value types written here have to match what it reads.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import a4.DeviceInfo;
import app.ads.client.AdRequestInfo;
import app.ads.client.AdSizeInfo;
import app.ads.client.RequestOptions;
import v4.SafeParcelableBase;

public final class AdRequestParcel
  extends SafeParcelableBase
{
  /**
   * Parcelable.Creator the Android framework uses to rebuild instances from a Parcel; any change
   * to the ids or value types in writeToParcel has to be mirrored there.
   */
  public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
  public final String adUnitId;
  public final int adFormat;
  public final float aspectRatio;
  public final boolean allowsCookies;
  public final String callingPackage;
  public final int cacheSize;
  /**
   * Raw list that writeToParcel casts element by element to Integer and unboxes, so any other
   * element type or a null element fails while writing.
   */
  public final List countryIds;
  public final String contentUrl;
  public final String dynamicTag;
  public final float density;
  public final Bundle deviceExtras;
  public final int deviceOrientation;
  /**
   * Never null: either the shared empty list or a read-only view of the caller's list, so later
   * changes the caller makes to that list still show up here.
   */
  public final List excludedIds;
  public final String languageCode;
  public final long lastUpdated;
  public final boolean isCached;
  public final boolean isLoggable;
  public final boolean isPersonalized;
  public final boolean isPreloaded;
  public final boolean isRefreshing;
  public final boolean isTestMode;
  /**
   * Written as a string list under id 60; stored exactly as passed, with no null check and no
   * copy.
   */
  public final ArrayList preloadedIds;
  public final String sessionToken;
  public final String serverName;
  public final List slotIds;
  public final String rewardName;
  public final int versionCode;
  public final Bundle mediationExtras;
  public final int sdkVersion;
  public final boolean shouldRetry;
  public final long timeoutMs;
  public final String placement;
  public final AdSizeInfo adSizeInfo;
  public final AdRequestInfo adRequestInfo;
  public final DeviceInfo deviceInfo;
  public final ApplicationInfo applicationInfo;
  public final PackageInfo packageInfo;
  public final int maxAdCount;
  public final int minAdCount;
  public final String mediationId;
  public final String requestId;
  public final String mediaType;
  public final boolean useNative;
  public final Bundle nativeBundle;
  /**
   * Same rule as excludedIds: never null, and otherwise a read-only view over the caller's list.
   */
  public final List keywords;
  public final String regionCode;
  public final int retryDelay;
  public final String mediationTag;
  public final List tagList;
  public final Bundle userBundle;
  public final VideoOptions videoOptions;
  public final String vendorId;
  public final VideoConfig videoConfig;
  public final String rtbCode;
  public final String scheduleTag;
  public final RequestOptions requestOptions;
  public final Bundle requestExtras;
  public final Bundle debugBundle;
  
  /**
   * Assigns each parameter to the field of the same name. The parameter order largely follows the
   * write ids, except isRefreshing, which is taken after aspectRatio but written under id 40.
   * slotIds, countryIds, tagList and preloadedIds are stored as given and may be null.
   */
  public AdRequestParcel(int versionCode, Bundle requestExtras, AdSizeInfo adSizeInfo, AdRequestInfo adRequestInfo, String adUnitId, ApplicationInfo applicationInfo, PackageInfo packageInfo, String requestId, String callingPackage, String mediationTag, DeviceInfo deviceInfo, Bundle deviceExtras, int adFormat, List slotIds, Bundle mediationExtras, boolean isTestMode, int deviceOrientation, int sdkVersion, float density, String rtbCode, long timeoutMs, String rewardName, List keywords, String contentUrl, VideoConfig videoConfig, List excludedIds, long lastUpdated, String placement, float aspectRatio, boolean isRefreshing, int maxAdCount, int minAdCount, boolean isPersonalized, String vendorId, String mediaType, boolean allowsCookies, int cacheSize, Bundle userBundle, String sessionToken, RequestOptions requestOptions, boolean useNative, Bundle nativeBundle, String serverName, String dynamicTag, String mediationId, boolean isLoggable, List countryIds, String regionCode, List tagList, int retryDelay, boolean shouldRetry, boolean isCached, boolean isPreloaded, ArrayList preloadedIds, String scheduleTag, VideoOptions videoOptions, String languageCode, Bundle debugBundle)
  {
    this.versionCode = versionCode;
    this.requestExtras = requestExtras;
    this.adSizeInfo = adSizeInfo;
    this.adRequestInfo = adRequestInfo;
    this.adUnitId = adUnitId;
    this.applicationInfo = applicationInfo;
    this.packageInfo = packageInfo;
    this.requestId = requestId;
    this.callingPackage = callingPackage;
    this.mediationTag = mediationTag;
    this.deviceInfo = deviceInfo;
    this.deviceExtras = deviceExtras;
    this.adFormat = adFormat;
    this.slotIds = slotIds;
    // A null list becomes the immutable empty list, so id 30 is written from a real list even when
    // the caller passed nothing.
    if (excludedIds == null) {
      this.excludedIds = Collections.emptyList();
    } else {
      this.excludedIds = Collections.unmodifiableList(excludedIds);
    }
    this.mediationExtras = mediationExtras;
    this.isTestMode = isTestMode;
    this.deviceOrientation = deviceOrientation;
    this.sdkVersion = sdkVersion;
    this.density = density;
    this.rtbCode = rtbCode;
    this.timeoutMs = timeoutMs;
    this.rewardName = rewardName;
    if (keywords == null) {
      this.keywords = Collections.emptyList();
    } else {
      this.keywords = Collections.unmodifiableList(keywords);
    }
    this.contentUrl = contentUrl;
    this.videoConfig = videoConfig;
    this.lastUpdated = lastUpdated;
    this.placement = placement;
    this.aspectRatio = aspectRatio;
    this.isRefreshing = isRefreshing;
    this.maxAdCount = maxAdCount;
    this.minAdCount = minAdCount;
    this.isPersonalized = isPersonalized;
    this.vendorId = vendorId;
    this.mediaType = mediaType;
    this.allowsCookies = allowsCookies;
    this.cacheSize = cacheSize;
    this.userBundle = userBundle;
    this.sessionToken = sessionToken;
    this.requestOptions = requestOptions;
    this.useNative = useNative;
    this.nativeBundle = nativeBundle;
    this.serverName = serverName;
    this.dynamicTag = dynamicTag;
    this.mediationId = mediationId;
    this.isLoggable = isLoggable;
    this.countryIds = countryIds;
    this.regionCode = regionCode;
    this.tagList = tagList;
    this.retryDelay = retryDelay;
    this.shouldRetry = shouldRetry;
    this.isCached = isCached;
    this.isPreloaded = isPreloaded;
    this.preloadedIds = preloadedIds;
    this.scheduleTag = scheduleTag;
    this.videoOptions = videoOptions;
    this.languageCode = languageCode;
    this.debugBundle = debugBundle;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Opens the outer object header. The returned position goes to finishObjectHeader at the end,
    // so every field write has to happen between these two calls.
    int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    // The version code goes first under id 1, and the rest follow in ascending id order.
    SafeParcelWriter.writeInt(parcel, 1, versionCode);
    SafeParcelWriter.writeBundle(parcel, 2, requestExtras);
    SafeParcelWriter.writeParcelable(parcel, 3, adSizeInfo, flags);
    SafeParcelWriter.writeParcelable(parcel, 4, adRequestInfo, flags);
    SafeParcelWriter.writeString(parcel, 5, adUnitId);
    SafeParcelWriter.writeParcelable(parcel, 6, applicationInfo, flags);
    SafeParcelWriter.writeParcelable(parcel, 7, packageInfo, flags);
    SafeParcelWriter.writeString(parcel, 8, requestId);
    SafeParcelWriter.writeString(parcel, 9, callingPackage);
    SafeParcelWriter.writeString(parcel, 10, mediationTag);
    SafeParcelWriter.writeParcelable(parcel, 11, deviceInfo, flags);
    SafeParcelWriter.writeBundle(parcel, 12, deviceExtras);
    SafeParcelWriter.writeInt(parcel, 13, adFormat);
    SafeParcelWriter.writeStringList(parcel, 14, slotIds);
    SafeParcelWriter.writeBundle(parcel, 15, mediationExtras);
    SafeParcelWriter.writeBoolean(parcel, 16, isTestMode);
    // Id 17 is not written; the orientation goes under 18.
    SafeParcelWriter.writeInt(parcel, 18, deviceOrientation);
    SafeParcelWriter.writeInt(parcel, 19, sdkVersion);
    SafeParcelWriter.writeFloat(parcel, 20, density);
    SafeParcelWriter.writeString(parcel, 21, rtbCode);
    // Ids 22 to 24 are not written; the timeout goes under 25.
    SafeParcelWriter.writeLong(parcel, 25, timeoutMs);
    SafeParcelWriter.writeString(parcel, 26, rewardName);
    SafeParcelWriter.writeStringList(parcel, 27, keywords);
    SafeParcelWriter.writeString(parcel, 28, contentUrl);
    SafeParcelWriter.writeParcelable(parcel, 29, videoConfig, flags);
    SafeParcelWriter.writeStringList(parcel, 30, excludedIds);
    SafeParcelWriter.writeLong(parcel, 31, lastUpdated);
    // Id 32 is not written.
    SafeParcelWriter.writeString(parcel, 33, placement);
    SafeParcelWriter.writeFloat(parcel, 34, aspectRatio);
    SafeParcelWriter.writeInt(parcel, 35, maxAdCount);
    SafeParcelWriter.writeInt(parcel, 36, minAdCount);
    SafeParcelWriter.writeBoolean(parcel, 37, isPersonalized);
    // Id 38 is not written. isRefreshing follows under 40, even though the constructor takes it
    // earlier.
    SafeParcelWriter.writeString(parcel, 39, vendorId);
    SafeParcelWriter.writeBoolean(parcel, 40, isRefreshing);
    SafeParcelWriter.writeString(parcel, 41, mediaType);
    SafeParcelWriter.writeBoolean(parcel, 42, allowsCookies);
    SafeParcelWriter.writeInt(parcel, 43, cacheSize);
    SafeParcelWriter.writeBundle(parcel, 44, userBundle);
    SafeParcelWriter.writeString(parcel, 45, sessionToken);
    SafeParcelWriter.writeParcelable(parcel, 46, requestOptions, flags);
    SafeParcelWriter.writeBoolean(parcel, 47, useNative);
    SafeParcelWriter.writeBundle(parcel, 48, nativeBundle);
    SafeParcelWriter.writeString(parcel, 49, serverName);
    SafeParcelWriter.writeString(parcel, 50, dynamicTag);
    SafeParcelWriter.writeString(parcel, 51, mediationId);
    SafeParcelWriter.writeBoolean(parcel, 52, isLoggable);
    List ids = countryIds;
    // A null countryIds writes nothing for id 53, not even a header, so the reading side finds the
    // field absent.
    if (ids != null)
    {
      // Integer list field written by hand: count followed by each value
      int listHeader = SafeParcelWriter.beginObjectHeader(parcel, 53);
      int size = ids.size();
      // Example: a list holding 5 and 9 writes 2, then 5, then 9 as plain ints inside the id-53
      // header.
      parcel.writeInt(size);
      for (int index = 0; index < size; index++) {
        parcel.writeInt((Integer) ids.get(index));
      }
      // Closes the id-53 header before the next field starts.
      SafeParcelWriter.finishObjectHeader(parcel, listHeader);
    }
    SafeParcelWriter.writeString(parcel, 54, regionCode);
    SafeParcelWriter.writeStringList(parcel, 55, tagList);
    SafeParcelWriter.writeInt(parcel, 56, retryDelay);
    SafeParcelWriter.writeBoolean(parcel, 57, shouldRetry);
    SafeParcelWriter.writeBoolean(parcel, 58, isCached);
    SafeParcelWriter.writeBoolean(parcel, 59, isPreloaded);
    SafeParcelWriter.writeStringList(parcel, 60, preloadedIds);
    SafeParcelWriter.writeString(parcel, 61, scheduleTag);
    // Id 62 is not written.
    SafeParcelWriter.writeParcelable(parcel, 63, videoOptions, flags);
    SafeParcelWriter.writeString(parcel, 64, languageCode);
    SafeParcelWriter.writeBundle(parcel, 65, debugBundle);
    // Closes the outer header opened at the start; nothing written after this belongs to the
    // object.
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
